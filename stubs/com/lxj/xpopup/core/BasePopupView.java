// Stand-in for XPopup (not served by any registry here): BasePopupView, the view every popup is.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A popup's content view; subclasses decide how show() puts it on screen. */
public abstract class BasePopupView extends FrameLayout {

    /** The view an attached popup points at; set by XPopup.Builder.asCustom, null for none. */
    public View atView;

    public BasePopupView(Context context) {
        super(context);
    }

    public abstract BasePopupView show();
}
