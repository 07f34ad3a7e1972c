/*
 * Checks that app and library layouts inflate into the expected generated binding classes with
 * every view field filled, and that numeric format strings contain the arguments the code passes.
 * assertBinds inflates through DataBindingUtil, checks the binding's class, checks that binding
 * the root again returns the same object, runs pending bindings and then reads each view field by
 * reflection. The string test formats each resource with sample values and counts how many of them
 * show up in the result.
 */
package flc.ast.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgmodel.lib.databinding.ActivityImgModelMakeBinding;
import com.valtaza.imgmodel.lib.databinding.DialogImSelPicBinding;
import com.valtaza.imgmodel.lib.databinding.DialogImSelResolutionBinding;
import com.valtaza.imgmodel.lib.databinding.LayoutImReplaceTxtBinding;
import com.valtaza.imgmodel.lib.databinding.LayoutImTxtImgTitleBinding;

import flc.ast.R;
import flc.ast.databinding.ActivityBaseWithFragmentBinding;
import flc.ast.databinding.ActivityFilterProductionBinding;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.databinding.ActivityShotBinding;
import flc.ast.databinding.ActivityStickerBinding;
import flc.ast.databinding.Fragment2Binding;
import flc.ast.databinding.FragmentEditVideoGifBinding;
import flc.ast.databinding.FragmentGifRecordBinding;
import flc.ast.databinding.FragmentLiveDetailsBinding;
import flc.ast.databinding.FragmentMovingCameraBinding;
import flc.ast.databinding.FragmentVideoToGifBinding;
import flc.ast.databinding.FragmentVipBinding;
import flc.ast.databinding.ItemEditPicCutBinding;
import flc.ast.databinding.ItemGifBinding;
import flc.ast.databinding.ItemLiveBinding;
import flc.ast.databinding.ItemSelectBottomBinding;
import flc.ast.databinding.ItemSelectPictureBinding;
import flc.ast.databinding.ItemSelectVideoBinding;
import flc.ast.databinding.ItemShotFilterBinding;
import flc.ast.databinding.ItemVipBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void assertBinds(int layoutId, Class<? extends ViewDataBinding> type) throws Exception {
        // Inflating with no parent and attachToRoot false returns the binding for a standalone
        // root view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        // The layout's entry name is the failure message, so a failure says which layout went
        // wrong.
        assertTrue(context.getResources().getResourceEntryName(layoutId), type.isInstance(binding));
        // DataBindingUtil.bind returns the binding already attached to a root, so getting the same
        // object back shows the binding is registered on its view.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        // The first pass may run before a row's variable is set.
        binding.executePendingBindings();
        // getDeclaredFields lists only the binding class's own fields; a generated view field is
        // null when its view is missing from the inflated layout, which the non-null check
        // catches.
        for (Field field : type.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void appLayoutsInflateThroughTheirBindings() throws Exception {
        assertBinds(R.layout.activity_filter_production, ActivityFilterProductionBinding.class);
        assertBinds(R.layout.activity_select, ActivitySelectBinding.class);
        assertBinds(R.layout.fragment_2, Fragment2Binding.class);
        assertBinds(R.layout.fragment_gif_record, FragmentGifRecordBinding.class);
        assertBinds(R.layout.fragment_live_details, FragmentLiveDetailsBinding.class);
        assertBinds(R.layout.fragment_video_to_gif, FragmentVideoToGifBinding.class);
        assertBinds(R.layout.item_gif, ItemGifBinding.class);
        assertBinds(R.layout.item_photo_album, ItemLiveBinding.class);
        assertBinds(R.layout.activity_base_with_fragment, ActivityBaseWithFragmentBinding.class);
        assertBinds(R.layout.activity_shot, ActivityShotBinding.class);
        assertBinds(R.layout.activity_sticker, ActivityStickerBinding.class);
        assertBinds(R.layout.fragment_edit_video_gif, FragmentEditVideoGifBinding.class);
        assertBinds(R.layout.fragment_moving_camera, FragmentMovingCameraBinding.class);
        assertBinds(R.layout.fragment_vip, FragmentVipBinding.class);
        assertBinds(R.layout.item_cut, ItemEditPicCutBinding.class);
        assertBinds(R.layout.item_select_bottom, ItemSelectBottomBinding.class);
        assertBinds(R.layout.item_select_picture, ItemSelectPictureBinding.class);
        assertBinds(R.layout.item_select_video, ItemSelectVideoBinding.class);
        assertBinds(R.layout.item_shot_filter, ItemShotFilterBinding.class);
        assertBinds(R.layout.item_vip_filter, ItemVipBinding.class);
    }

    @Test
    public void editorLayoutsInflateThroughTheLibraryMapper() throws Exception {
        // Library layouts must resolve through the data binding mapper of the library they come
        // from.
        assertBinds(com.valtaza.imgmodel.lib.R.layout.activity_img_model_make, ActivityImgModelMakeBinding.class);
        assertBinds(com.valtaza.imgmodel.lib.R.layout.dialog_im_sel_pic, DialogImSelPicBinding.class);
        assertBinds(com.valtaza.imgmodel.lib.R.layout.dialog_im_sel_resolution, DialogImSelResolutionBinding.class);
        assertBinds(com.valtaza.imgmodel.lib.R.layout.layout_im_replace_txt, LayoutImReplaceTxtBinding.class);
        assertBinds(com.valtaza.imgmodel.lib.R.layout.layout_im_txt_img_title, LayoutImTxtImgTitleBinding.class);
    }

    @Test
    public void numericStringsTakeTheArgumentsTheCodePasses() {
        // SelectActivity: the count of the picked and the maximum, and the minimum to pick.
        assertEquals(2, countOf(String.format(context.getString(R.string.select_photo_count), 1, 9), "1", "9"));
        assertEquals(2, countOf(String.format(context.getString(R.string.select_video_count), 2, 5), "2", "5"));
        assertEquals(1, countOf(context.getString(R.string.select_at_least, 3), "3"));
        // ListenerHub: progress text; GifFragment: the interval; BulkTaskRunnable: the countdown.
        assertEquals(1, countOf(context.getString(R.string.extract_audio_progress, "42%"), "42%"));
        assertEquals(1, countOf(context.getString(R.string.interval, 15), "15"));
        assertEquals(1, countOf(context.getString(R.string.login_get_phone_code_title, "59"), "59"));
    }

    /**
     * Counts how many of the given parts occur anywhere in the text; each part counts at most
     * once, however often it appears.
     */
    private static int countOf(String text, String... parts) {
        int found = 0;
        for (String part : parts) {
            if (text.contains(part)) {
                found++;
            }
        }
        return found;
    }
}
