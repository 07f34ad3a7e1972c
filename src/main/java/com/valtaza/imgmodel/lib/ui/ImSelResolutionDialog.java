/*
 * A dialog anchored at the bottom of the screen that lets the user pick one of three resolutions.
 * initView attaches a ResolutionDialogClickListener with index 0, 1 or 2 to the sd, hd and uhd
 * options. The static methods forward calls to private handlers, and each handler dismisses the
 * dialog and then reports the matching ResolutionType to the callback registered through
 * setListener. If no callback is set, the choice is dropped after the dialog closes.
 */
package com.valtaza.imgmodel.lib.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.valtaza.imgmodel.lib.R;
import com.valtaza.imgmodel.lib.core.ResolutionType;
import com.valtaza.imgmodel.lib.databinding.DialogImSelResolutionBinding;

import stark.common.basic.base.BaseSmartDialog;

import app.imgmodel.ui.ResolutionCallback;
import app.imgmodel.ui.ResolutionDialogClickListener;

public class ImSelResolutionDialog extends BaseSmartDialog<DialogImSelResolutionBinding> {

    private ResolutionCallback listener;

    public ImSelResolutionDialog(@NonNull Context context) {
        super(context);
    }

    // Entry points for the click listeners created in initView
    public static void onUhdClick(ImSelResolutionDialog dialog, View view) {
        dialog.selectUhd(view);
    }

    public static void onSdClick(ImSelResolutionDialog dialog, View view) {
        dialog.selectSd(view);
    }

    public static void onHdClick(ImSelResolutionDialog dialog, View view) {
        dialog.selectHd(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_im_sel_resolution;
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void selectSd(View view) {
        // The dialog is dismissed before the callback runs, so it is already closing when the
        // caller reacts. A null listener means only the dismiss happens.
        dismiss();
        if (listener != null) {
            listener.onResolutionSelected(ResolutionType.SD);
        }
    }

    private void selectHd(View view) {
        dismiss();
        if (listener != null) {
            listener.onResolutionSelected(ResolutionType.HD);
        }
    }


    private void selectUhd(View view) {
        dismiss();
        if (listener != null) {
            listener.onResolutionSelected(ResolutionType.UHD);
        }
    }

    @Override
    public void initView(View contentView) {
        // Indexes 0, 1 and 2 go to the SD, HD and UHD options in that order, and each listener is
        // bound to this dialog.
        mDataBinding.sdOption.setOnClickListener(new ResolutionDialogClickListener(this, 0));
        mDataBinding.hdOption.setOnClickListener(new ResolutionDialogClickListener(this, 1));
        mDataBinding.uhdOption.setOnClickListener(new ResolutionDialogClickListener(this, 2));
    }


    /**
     * Replaces any earlier callback, and passing null silences later selections.
     */
    public void setListener(ResolutionCallback listener) {
        this.listener = listener;
    }
}
