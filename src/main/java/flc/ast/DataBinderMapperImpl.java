/*
 * Lets data binding turn an inflated layout of this app into its generated binding class. The
 * static block registers each layout once through add, which fills three tables: layout id to
 * name, layout id to factory, and root tag to layout id. getDataBinder looks the layout id up,
 * checks the root view's tag against the registered name and then runs the factory. A layout not
 * registered here yields null, so the mappers from collectDependencies can answer. getLayoutId
 * runs the tag lookup the other way.
 */
package flc.ast;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.databinding.ActivityBaseWithFragmentBindingImpl;
import flc.ast.databinding.ActivityFilterProductionBindingImpl;
import flc.ast.databinding.ActivitySelectBindingImpl;
import flc.ast.databinding.ActivityShotBindingImpl;
import flc.ast.databinding.ActivityStickerBindingImpl;
import flc.ast.databinding.Fragment2BindingImpl;
import flc.ast.databinding.FragmentEditVideoGifBindingImpl;
import flc.ast.databinding.FragmentGifRecordBindingImpl;
import flc.ast.databinding.FragmentMovingCameraBindingImpl;
import flc.ast.databinding.FragmentVipBindingImpl;
import flc.ast.databinding.FragmentLiveDetailsBindingImpl;
import flc.ast.databinding.FragmentVideoToGifBindingImpl;
import flc.ast.databinding.ItemEditPicCutBindingImpl;
import flc.ast.databinding.ItemGifBindingImpl;
import flc.ast.databinding.ItemLiveBindingImpl;
import flc.ast.databinding.ItemSelectBottomBindingImpl;
import flc.ast.databinding.ItemSelectPictureBindingImpl;
import flc.ast.databinding.ItemSelectVideoBindingImpl;
import flc.ast.databinding.ItemShotFilterBindingImpl;
import flc.ast.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lookup.BrIdLookup;

import stark.common.basic.view.StkTextView;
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
    /**
     * Keyed by the same layout ids as NAMES. Only add writes either table, so a layout has a name
     * exactly when it has a factory.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * Reverse table from a root tag such as "layout/fragment_vip_0" back to its layout id, read by
     * getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Factories written out in this block map the views themselves. mapBindings walks the root
        // and returns an array with as many slots as the count given; slot 0 belongs to the root
        // and the other slots to the tagged views. Those views are cast and passed in the order
        // the binding's constructor expects. For example, activity_filter_production asks for 4
        // slots and passes slots 1, 3 and 2.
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
        add(R.layout.fragment_moving_camera, "fragment_moving_camera", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 8, null, FragmentMovingCameraBindingImpl.viewIds);
            return bound(new FragmentMovingCameraBindingImpl(c, v, (EditText) b[3], (StkEvent1Container) b[2],
                    (FragmentContainerView) b[7], (AppCompatImageView) b[6], (AppCompatImageView) b[5],
                    (AppCompatImageView) b[1], (StkTextView) b[4]), v);
        });
        add(R.layout.fragment_vip, "fragment_vip", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 8, null, FragmentVipBindingImpl.viewIds);
            return bound(new FragmentVipBindingImpl(c, v, (StkEvent5Container) b[7], (LinearLayout) b[1],
                    (LinearLayout) b[3], (RecyclerView) b[6], (RecyclerView) b[5], (TextView) b[2]), v);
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
        add(R.layout.activity_base_with_fragment, "activity_base_with_fragment", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, ActivityBaseWithFragmentBindingImpl.viewIds);
            return bound(new ActivityBaseWithFragmentBindingImpl(c, v, (StkEvent1Container) b[1],
                    (StkEvent5Container) b[3], (FragmentContainerView) b[2]), v);
        });
        add(R.layout.activity_sticker, "activity_sticker", (c, v) -> {
            // The largest layout asks for 14 slots, but only eight of its views go to the
            // constructor.
            Object[] b = ViewDataBinding.mapBindings(c, v, 14, null, ActivityStickerBindingImpl.viewIds);
            return bound(new ActivityStickerBindingImpl(c, v, (AppCompatImageView) b[12], (AppCompatImageView) b[5],
                    (ImageViewTouch) b[1], (LinearLayout) b[3], (LinearLayout) b[4], (RecyclerView) b[13],
                    (StickerView) b[2], (TextView) b[8]), v);
        });
        // From here on, each binding class takes (component, root) straight through its
        // constructor. These entries therefore do not pass through bound.
        add(R.layout.activity_shot, "activity_shot", ActivityShotBindingImpl::new);
        add(R.layout.fragment_edit_video_gif, "fragment_edit_video_gif", FragmentEditVideoGifBindingImpl::new);
        add(R.layout.item_cut, "item_cut", ItemEditPicCutBindingImpl::new);
        add(R.layout.item_gif, "item_gif", ItemGifBindingImpl::new);
        add(R.layout.item_photo_album, "item_photo_album", ItemLiveBindingImpl::new);
        add(R.layout.item_select_bottom, "item_select_bottom", ItemSelectBottomBindingImpl::new);
        add(R.layout.item_select_picture, "item_select_picture", ItemSelectPictureBindingImpl::new);
        add(R.layout.item_select_video, "item_select_video", ItemSelectVideoBindingImpl::new);
        add(R.layout.item_shot_filter, "item_shot_filter", ItemShotFilterBindingImpl::new);
        add(R.layout.item_vip_filter, "item_vip_filter", ItemVipBindingImpl::new);
    }

    /** Finishes a binding whose views were handed to its constructor: root tag, first full pass. */
    private static ViewDataBinding bound(ViewDataBinding binding, View root) {
        // At this point the root's tag still holds "layout/<name>_0". It is cleared before
        // setRootTag stores the binding on the root, so a later lookup on that view finds the
        // binding instead of the layout tag.
        root.setTag(null);
        binding.setRootTag(root);
        // Marks every binding expression dirty, so the first executePendingBindings writes all of
        // them.
        binding.invalidateAll();
        return binding;
    }

    /**
     * Keeps the three tables in step. Registering the same layout id twice would overwrite its
     * name and factory, but the older tag would still point at that id.
     */
    private static void add(int layoutId, String name, Factory factory) {
        NAMES.put(layoutId, name);
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id with no name here is not this mapper's, so it returns null and leaves the
        // layout to another mapper.
        String name = NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        // The tag check guards the casts inside the factory, because a root inflated from another
        // layout carries a different tag. For fragment_vip only the tag "layout/fragment_vip_0"
        // passes. A missing tag throws RuntimeException, and any other tag throws
        // IllegalArgumentException.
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
        // An unknown tag and a null tag both give 0, meaning this mapper has no such layout.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Binding variable ids are named through BrIdLookup.keys; this mapper keeps no such table
        // of its own.
        return BrIdLookup.keys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The only dependency is the image-model library's mapper, which lets that library's
        // layouts resolve without entries in the static block. A new mapper object is built on
        // each call.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new com.valtaza.imgmodel.lib.DataBinderMapperImpl());
        return result;
    }
}
