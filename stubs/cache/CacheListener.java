// Stand-in for a listener role of an image cache library (not served here under this name).
package cache;

/** Implemented by app.listener.ListenerHub; every callback it takes there is declared by EditListener or MediaListener. */
public interface CacheListener {
}
