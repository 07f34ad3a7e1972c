/*
 * List adapter that stores a fixed item type and registers one ItemProvider built with itself and
 * 1. It also keeps two hash maps, the second seeded with an empty SparseArray under "select_key".
 */
package flc.ast.adapter;

import android.util.SparseArray;

import com.valtaza.usersysui.lib.vip.ItemProvider;

import flc.ast.utils.BaseCollectManager2;

import java.util.HashMap;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StkBaseAdapter<T> extends StkProviderMultiAdapter<T> {
    public BaseCollectManager2 collectManager;
    public final HashMap cacheMap;
    public final HashMap sparseArrays;
    public final int itemType;

    public StkBaseAdapter(int layout, int type) {
        super(layout);

        this.itemType = type;
        addItemProvider(new ItemProvider(this, 1));

        cacheMap = new HashMap();
        sparseArrays = new HashMap();
        sparseArrays.put("select_key", new SparseArray());
    }
}
