// Stand-in for the stark framework (the maker's library, not served by any registry): BaseCollectManager.
package stark.common.basic.collect;

/** Only holds the listener type; the app's BaseCollectManager2 does the collecting. */
public abstract class BaseCollectManager {

    /** Told after an item is added to or removed from a collection. */
    public interface IListener<T> {
        void onAddCollect(T item);

        void onDelCollect(T item);
    }
}
