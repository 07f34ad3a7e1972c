package flc.ast;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.databinding.ActivityFilterProductionBindingImpl;
import flc.ast.databinding.ActivitySelectBindingImpl;
import flc.ast.databinding.Fragment2BindingImpl;
import flc.ast.databinding.FragmentGifRecordBindingImpl;
import flc.ast.databinding.FragmentLiveDetailsBindingImpl;
import flc.ast.databinding.FragmentVideoToGifBindingImpl;
import flc.ast.databinding.ItemGifBindingImpl;
import flc.ast.databinding.ItemLiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lookup.BrIdLookup;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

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
        add(R.layout.activity_filter_production, "activity_filter_production", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, ActivityFilterProductionBindingImpl.viewIds);
            return bound(new ActivityFilterProductionBindingImpl(c, v, (FrameLayout) b[1],
                    (AppCompatImageView) b[3], (AppCompatImageView) b[2]), v);
        });
        add(R.layout.activity_select, "activity_select", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, ActivitySelectBindingImpl.viewIds);
            return bound(new ActivitySelectBindingImpl(c, v, (AppCompatImageView) b[4], (RecyclerView) b[3],
                    (RecyclerView) b[1], (TextView) b[2]), v);
        });
        add(R.layout.fragment_2, "fragment_2", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, Fragment2BindingImpl.viewIds);
            return bound(new Fragment2BindingImpl(c, v, (StkEvent1Container) b[1], (FragmentContainerView) b[2]), v);
        });
        add(R.layout.fragment_gif_record, "fragment_gif_record", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 2, null, FragmentGifRecordBindingImpl.viewIds);
            return bound(new FragmentGifRecordBindingImpl(c, v, (RecyclerView) b[1]), v);
        });
        add(R.layout.fragment_live_details, "fragment_live_details", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 2, null, FragmentLiveDetailsBindingImpl.viewIds);
            return bound(new FragmentLiveDetailsBindingImpl(c, v, (VideoView) b[1]), v);
        });
        add(R.layout.fragment_video_to_gif, "fragment_video_to_gif", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 7, null, FragmentVideoToGifBindingImpl.sViewsWithIds);
            return bound(new FragmentVideoToGifBindingImpl(c, v, (StkEvent1Container) b[1], (StkEvent5Container) b[6],
                    (FragmentContainerView) b[5], (AppCompatImageView) b[3], (TextView) b[2], (TextView) b[4]), v);
        });
        add(R.layout.item_gif, "item_gif", ItemGifBindingImpl::new);
        add(R.layout.item_photo_album, "item_photo_album", ItemLiveBindingImpl::new);
    }

    /** Finishes a binding whose views were handed to its constructor: root tag, first full pass. */
    private static ViewDataBinding bound(ViewDataBinding binding, View root) {
        root.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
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
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new com.valtaza.imgmodel.lib.DataBinderMapperImpl());
        return result;
    }
}
