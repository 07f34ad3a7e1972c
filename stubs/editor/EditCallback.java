// Stand-in for a listener role of the video editor library (not served here under this name).
package editor;

/** Implemented by app.listener.ListenerHub; every callback it takes there is declared by EditListener or MediaListener. */
public interface EditCallback {
}
