/*
 * Maps layout resource ids of this module to Data Binding objects. A layout id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected layout string, and the matching binding class is built from the views that
 * ViewDataBinding.mapBindings collects. Tag and BR-id string lookups go through the LayoutIdLookup
 * and BrIdLookup tables, and layouts from other libraries are left to the mappers returned by
 * collectDependencies.
 */
package com.valtaza.imgmodel.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.valtaza.imgmodel.lib.core.ImgModelView;
import com.valtaza.imgmodel.lib.databinding.ActivityImgModelMakeBindingImpl;
import com.valtaza.imgmodel.lib.databinding.DialogImSelPicBindingImpl;
import com.valtaza.imgmodel.lib.databinding.DialogImSelResolutionBindingImpl;
import com.valtaza.imgmodel.lib.databinding.LayoutImReplaceTxtBinding;
import com.valtaza.imgmodel.lib.databinding.LayoutImReplaceTxtBindingImpl;
import com.valtaza.imgmodel.lib.databinding.LayoutImTxtImgTitleBinding;
import com.valtaza.imgmodel.lib.databinding.LayoutImTxtImgTitleBindingImpl;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.StkTextView;

import lookup.BrIdLookup;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYIMGMODELMAKE = 1;

  private static final int LAYOUT_DIALOGIMSELPIC = 2;

  private static final int LAYOUT_DIALOGIMSELRESOLUTION = 3;

  private static final int LAYOUT_LAYOUTIMREPLACETXT = 4;

  private static final int LAYOUT_LAYOUTIMTXTIMGTITLE = 5;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 5 matches the
   * five entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_model_make, LAYOUT_ACTIVITYIMGMODELMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_sel_pic, LAYOUT_DIALOGIMSELPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_sel_resolution, LAYOUT_DIALOGIMSELRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_replace_txt, LAYOUT_LAYOUTIMREPLACETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_txt_img_title, LAYOUT_LAYOUTIMTXTIMGTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0, so the method falls through to return null and leaves the layout to
    // another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant, and a view without it cannot be matched, so a
      // missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMGMODELMAKE: {
          if ("layout/activity_img_model_make_0".equals(tag)) {
            // mapBindings fills 9 slots with the views and included bindings it finds. Slots 3 and
            // 4 hold the included title and replace-text bindings, and the other slots are views
            // cast to the types the constructor expects.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9,
                ActivityImgModelMakeBindingImpl.sIncludes, ActivityImgModelMakeBindingImpl.sViewsWithIds);
            ActivityImgModelMakeBindingImpl binding = new ActivityImgModelMakeBindingImpl(component, view,
                (ImgModelView) bindings[6], (LayoutImReplaceTxtBinding) bindings[4],
                (LayoutImTxtImgTitleBinding) bindings[3], (RecyclerView) bindings[7],
                (TitleBar) bindings[5], (StkTextView) bindings[8]);
            // With all 64 bits set, every binding expression counts as dirty, so the first pass
            // evaluates them all.
            binding.mDirtyFlags = -1L;
            // Included bindings are registered with this parent binding so that it drives their
            // pending bindings.
            binding.setContainedBinding(binding.imTxtImgWrapper);
            binding.setContainedBinding(binding.imTxtImgTitle);
            ((LinearLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            ((FrameLayout) bindings[2]).setTag(null);
            // Attaches the binding to the root view so that DataBindingUtil.getBinding can find it
            // from that view later.
            binding.setRootTag(view);
            // Schedules the first full rebind.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the id is known but the tag string differs, for example a tag ending in
          // "_1" instead of "_0".
          throw new IllegalArgumentException("The tag for activity_img_model_make is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMSELPIC: {
          if ("layout/dialog_im_sel_pic_0".equals(tag)) {
            // This layout has no includes, so null is passed for the include table.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                DialogImSelPicBindingImpl.sViewsWithIds);
            DialogImSelPicBindingImpl binding = new DialogImSelPicBindingImpl(component, view,
                (StkTextView) bindings[3], (StkTextView) bindings[1], (StkTextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_im_sel_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMSELRESOLUTION: {
          if ("layout/dialog_im_sel_resolution_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                DialogImSelResolutionBindingImpl.sViewsWithIds);
            // Slots are passed in the order of the constructor's parameters, not in slot order.
            DialogImSelResolutionBindingImpl binding = new DialogImSelResolutionBindingImpl(component, view,
                (StkTextView) bindings[2], (StkTextView) bindings[1], (StkTextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_im_sel_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMREPLACETXT: {
          if ("layout/layout_im_replace_txt_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                LayoutImReplaceTxtBindingImpl.sViewsWithIds);
            LayoutImReplaceTxtBindingImpl binding = new LayoutImReplaceTxtBindingImpl(component, view,
                (EditText) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[3]);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_im_replace_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMTXTIMGTITLE: {
          if ("layout/layout_im_txt_img_title_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                LayoutImTxtImgTitleBindingImpl.sViewsWithIds);
            LayoutImTxtImgTitleBindingImpl binding = new LayoutImTxtImgTitleBindingImpl(component, view,
                (TextView) bindings[2], (TextView) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_im_txt_img_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty root array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of this module's layouts has several roots, so even a known id with a tagged first view
    // ends in null; the check only turns a missing tag into an error.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are mapped to layout ids through LayoutIdLookup; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever BrIdLookup holds for the id, or null when it holds nothing.
    String tmpVal = BrIdLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the mappers of the libraries this module uses, so their layouts and BR ids are
    // resolved there; the list keeps the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new com.valtaza.downloader.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }
}
