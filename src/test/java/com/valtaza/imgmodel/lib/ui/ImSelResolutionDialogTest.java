/*
 * Drives ImSelResolutionDialog in Robolectric. tap opens a fresh dialog and records what its
 * listener receives. It also checks that the binding is the generated implementation attached to
 * the root view, confirms the chosen option's label, clicks it and checks that the dialog closed.
 * The single test maps the SD, HD and UHD options to their ResolutionType values and confirms the
 * widths 720, 1080 and 1440.
 */
package com.valtaza.imgmodel.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.valtaza.imgmodel.lib.core.ResolutionType;
import com.valtaza.imgmodel.lib.databinding.DialogImSelResolutionBinding;
import com.valtaza.imgmodel.lib.databinding.DialogImSelResolutionBindingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.view.StkTextView;

@RunWith(RobolectricTestRunner.class)
public class ImSelResolutionDialogTest {

    /**
     * One set-up activity hosts every dialog that the helper opens.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows a dialog, taps the option that pick chooses and returns what the listener heard. */
    private List<ResolutionType> tap(Function<DialogImSelResolutionBinding, StkTextView> pick, String label) {
        // The listener appends each answer, so the returned list shows both which type was sent
        // and how many times.
        List<ResolutionType> heard = new ArrayList<>();
        ImSelResolutionDialog dialog = new ImSelResolutionDialog(activity);
        dialog.setListener(heard::add);
        dialog.show();
        // Inflated through the app's mapper and the image-model mapper it depends on.
        assertTrue(dialog.mDataBinding instanceof DialogImSelResolutionBindingImpl);
        // DataBindingUtil.getBinding on the root returning this same object shows that the binding
        // is registered on the dialog's view.
        assertSame(dialog.mDataBinding, DataBindingUtil.getBinding(dialog.mDataBinding.getRoot()));
        StkTextView option = pick.apply(dialog.mDataBinding);
        // The actual text is passed as the assertion message, so a label mismatch shows what was
        // displayed.
        assertTrue(option.getText().toString(), option.getText().toString().contains(label));
        option.performClick();
        // A tap must both notify the listener and dismiss the dialog.
        assertFalse(dialog.isShowing());
        return heard;
    }

    @Test
    public void eachOptionAnswersItsResolution() {
        // Each tap call builds a new dialog and a new list, so every result holds exactly one
        // value.
        assertEquals(List.of(ResolutionType.SD), tap(b -> b.sdOption, "720"));
        assertEquals(List.of(ResolutionType.HD), tap(b -> b.hdOption, "1080"));
        assertEquals(List.of(ResolutionType.UHD), tap(b -> b.uhdOption, "1440"));
        assertEquals(720, ResolutionType.SD.getWidth());
        assertEquals(1080, ResolutionType.HD.getWidth());
        assertEquals(1440, ResolutionType.UHD.getWidth());
    }
}
