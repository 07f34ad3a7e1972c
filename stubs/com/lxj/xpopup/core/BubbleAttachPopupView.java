// Stand-in for XPopup (not served by any registry here): BubbleAttachPopupView, a bubble popup shown in a PopupWindow at its atView.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.widget.BubbleLayout;

/**
 * Subclasses add their views to bubbleContainer in addInnerContent(); the first show() calls it and then
 * onCreate(). The bubble opens below atView (above it when atView is in the lower half of the screen), with the
 * arrow at atView's centre; without atView it is centred in the activity. A tap outside dismisses it.
 */
public class BubbleAttachPopupView extends BasePopupView {

    protected BubbleLayout bubbleContainer;
    private PopupWindow window;
    private boolean created;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        addView(bubbleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void addInnerContent() {
    }

    protected void onCreate() {
    }

    /** The popup's width in px; 0 wraps the content. */
    protected int getPopupWidth() {
        return 0;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleContainer.setShadowRadius(size);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleContainer.setBubbleRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleContainer.setShadowColor(color);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubbleContainer.setLookWidth(width);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubbleContainer.setLookLength(height);
        return this;
    }

    @Override
    public BubbleAttachPopupView show() {
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
        }
        if (window != null && window.isShowing()) return this;
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        int width = Math.min(getPopupWidth(), screenW);
        window = new PopupWindow(this, width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        if (atView == null) {
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity)) return this;
            bubbleContainer.setArrow(-1, true);
            window.showAtLocation(((Activity) c).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return this;
        }
        int[] loc = new int[2];
        atView.getLocationOnScreen(loc);
        int centerX = loc[0] + atView.getWidth() / 2;
        boolean below = loc[1] + atView.getHeight() / 2 < screenH / 2;
        bubbleContainer.setArrow(-1, below);
        measure(MeasureSpec.makeMeasureSpec(width > 0 ? width : screenW,
                width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        int x = Math.max(0, Math.min(screenW - w, centerX - w / 2));
        bubbleContainer.setArrow(centerX - x, below);
        window.showAtLocation(atView, Gravity.NO_GRAVITY, x, below ? loc[1] + atView.getHeight() : loc[1] - h);
        return this;
    }
}
