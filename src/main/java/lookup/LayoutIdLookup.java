/*
 * Maps each layout's root tag to its layout id.
 */
package lookup;

import com.valtaza.imgmodel.lib.R;

import java.util.HashMap;

/** Root tag "layout/<name>_0" → layout id, for com.valtaza.imgmodel.lib.DataBinderMapperImpl.getLayoutId. */
public class LayoutIdLookup {

    /**
     * Keys end in "_0" and must match a root tag exactly; any tag not listed makes get return
     * null.
     */
    public static final HashMap<String, Integer> keys = new HashMap<>();

    static {
        keys.put("layout/activity_img_model_make_0", R.layout.activity_img_model_make);
        keys.put("layout/dialog_im_sel_pic_0", R.layout.dialog_im_sel_pic);
        keys.put("layout/dialog_im_sel_resolution_0", R.layout.dialog_im_sel_resolution);
        keys.put("layout/layout_im_replace_txt_0", R.layout.layout_im_replace_txt);
        keys.put("layout/layout_im_txt_img_title_0", R.layout.layout_im_txt_img_title);
    }
}
