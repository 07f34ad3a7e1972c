// Stand-in for XPopup (not served by any registry here): XPopup.Builder with confirm, input and custom popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view a custom attach popup (e.g. a BubbleAttachPopupView) points at. */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        /** A dialog with title, content and two buttons; a null button text falls back to OK / Cancel. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel) {
            return new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText, confirmListener,
                    cancelListener, isHideCancel);
        }

        /** A dialog with an input field showing hint; confirm hands the typed text to inputConfirmListener. */
        public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                OnInputConfirmListener inputConfirmListener) {
            return new ConfirmPopupView(context, title, content, hint, inputConfirmListener);
        }

        /** Hands the popup the view set by atView; show() it afterwards. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            return popupView;
        }
    }
}
