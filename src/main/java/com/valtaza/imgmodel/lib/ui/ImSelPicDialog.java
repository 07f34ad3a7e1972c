/*
 * A dialog anchored at the bottom of the screen that offers two picture sources plus a cancel
 * option. initView gives each option a PicDialogClickListener with index 0, 1 or 2, and the static
 * methods below forward calls to private handlers. Each handler dismisses the dialog first. The
 * two source handlers then start the selection or capture flow of ImgModelMakeActivity, so until
 * setListener is called a click only closes the dialog.
 */
package com.valtaza.imgmodel.lib.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.valtaza.imgmodel.lib.R;
import com.valtaza.imgmodel.lib.databinding.DialogImSelPicBinding;

import stark.common.basic.base.BaseSmartDialog;

import app.imgmodel.ui.MakeActivityTitleListener;
import app.imgmodel.ui.PicDialogClickListener;
import listener.PicSelectCallback;

public class ImSelPicDialog extends BaseSmartDialog<DialogImSelPicBinding> {

    private PicSelectCallback listener;

    public ImSelPicDialog(@NonNull Context context) {
        super(context);
    }

    // Entry points for the click listeners created in initView
    public static void onCancelClick(ImSelPicDialog dialog, View view) {
        dialog.dismissOnCancel(view);
    }

    public static void onSecondOptionClick(ImSelPicDialog dialog, View view) {
        dialog.selectSecondOption(view);
    }

    public static void onFirstOptionClick(ImSelPicDialog dialog, View view) {
        dialog.selectFirstOption(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_im_sel_pic;
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void selectFirstOption(View view) {
        dismiss();
        if (listener != null) {
            // The listener is cast to MakeActivityTitleListener to reach the activity it holds,
            // which is then passed to the picture-selection start.
            ImgModelMakeActivity.startSelPic(((MakeActivityTitleListener) listener).activity);
        }
    }

    private void selectSecondOption(View view) {
        dismiss();
        if (listener != null) {
            // The same cast supplies the activity for the capture flow.
            ImgModelMakeActivity.startTakePic(((MakeActivityTitleListener) listener).activity);
        }
    }


    private void dismissOnCancel(View view) {
        dismiss();
    }

    @Override
    public void initView(View contentView) {
        // Index 0 goes to the first option, 1 to the second and 2 to cancel, each with a fresh
        // listener bound to this dialog.
        mDataBinding.firstOption.setOnClickListener(new PicDialogClickListener(this, 0));
        mDataBinding.secondOption.setOnClickListener(new PicDialogClickListener(this, 1));
        mDataBinding.cancelOption.setOnClickListener(new PicDialogClickListener(this, 2));
    }


    public void setListener(PicSelectCallback listener) {
        this.listener = listener;
    }
}
