package lookup;

import android.util.SparseArray;

/** Binding variable id → name (see flc.ast.BR), for DataBinderMapper.convertBrIdToString. */
public class BrIdLookup {

    public static final SparseArray<String> keys = new SparseArray<>();

    static {
        keys.put(0, "_all");
        keys.put(1, "clickListener");
        keys.put(2, "index");
        keys.put(3, "item");
        keys.put(5, "media");
    }
}
