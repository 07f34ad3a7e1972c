// Stand-in for a listener role of the picture selector library (not served here under this name).
package select;

/** Implemented by app.listener.ListenerHub; every callback it takes there is declared by EditListener or MediaListener. */
public interface SelectListener {
}
