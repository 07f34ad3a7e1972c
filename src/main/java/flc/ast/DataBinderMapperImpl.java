package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lookup.BrIdLookup;

/**
 * Maps this app's layout ids to binding classes; the image-model library's layouts are resolved
 * through collectDependencies. Each layout is one add(...) line in the static block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Creates the binding for a root view whose tag has already been checked. */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /** Layout id → layout name (the tag must be "layout/<name>_0"). */
    private static final SparseArray<String> NAMES = new SparseArray<>();
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // e.g. add(R.layout.item_gif, "item_gif", ItemGifBindingImpl::new);
    }

    private static void add(int layoutId, String name, Factory factory) {
        NAMES.put(layoutId, name);
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return FACTORIES.get(layoutId).create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this app has several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.keys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The image-model library's mapper joins here once that library compiles.
        return new ArrayList<>(1);
    }
}
