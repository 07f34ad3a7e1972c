// Stand-in for XPopup (not served by any registry here): ConfirmPopupView and the input popup, as an android.app.AlertDialog.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/** Cancel is the left (negative) button, confirm the right (positive) one; both close the dialog. */
public class ConfirmPopupView extends BasePopupView {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
            CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
            boolean isHideCancel) {
        super(context);
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(confirmBtnText != null ? confirmBtnText : context.getText(android.R.string.ok),
                        (d, which) -> {
                            if (confirmListener != null) confirmListener.onConfirm();
                        });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelBtnText != null ? cancelBtnText : context.getText(android.R.string.cancel),
                    (d, which) -> {
                        if (cancelListener != null) cancelListener.onCancel();
                    });
        }
    }

    /** The input popup: an EditText showing hint; confirm passes its text on. */
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence hint,
            OnInputConfirmListener inputConfirmListener) {
        this(context, title, content, null, null, null, null, false);
        EditText input = new EditText(context);
        input.setHint(hint);
        int pad = XPopupUtils.dp2px(context, 20f);
        setPadding(pad, 0, pad, 0);
        addView(input);
        builder.setView(this).setPositiveButton(android.R.string.ok, (d, which) -> {
            if (inputConfirmListener != null) inputConfirmListener.onConfirm(input.getText().toString());
        });
    }

    @Override
    public ConfirmPopupView show() {
        // This stub shows the popup as a platform AlertDialog built on the first show() and reused
        // after that, unlike XPopup, which shows its own popup view over the activity.
        if (dialog == null) dialog = builder.create();
        dialog.show();
        return this;
    }
}
