// Stand-in for XPopup (not served by any registry here): BubbleLayout, a FrameLayout drawn as a rounded bubble with an arrow.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** The arrow sits on the top edge (arrowUp) or the bottom edge; children are padded clear of it. */
public class BubbleLayout extends FrameLayout {

    /** Added to the arrow's x position (the anchor's centre, or the bubble's centre without one). */
    public int arrowOffset;
    private int bubbleColor = Color.parseColor("#3b3c3d");
    private int radius, arrowWidth, arrowHeight, shadowSize;
    private int shadowColor = Color.DKGRAY;
    /** Arrow centre before arrowOffset, relative to this view; negative means the middle. */
    private int arrowX = -1;
    private boolean arrowUp = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context) {
        super(context);
        radius = XPopupUtils.dp2px(context, 8f);
        arrowWidth = XPopupUtils.dp2px(context, 10f);
        arrowHeight = XPopupUtils.dp2px(context, 9f);
        setWillNotDraw(false);
        updateStyle();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        updateStyle();
    }

    public void setBubbleRadius(int radius) {
        this.radius = radius;
        updateStyle();
    }

    public void setShadowRadius(int size) {
        shadowSize = size;
        updateStyle();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        updateStyle();
    }

    public void setLookWidth(int width) {
        arrowWidth = width;
        updateStyle();
    }

    public void setLookLength(int height) {
        arrowHeight = height;
        updateStyle();
    }

    /** Points the arrow up from the top edge (up) or down from the bottom edge, centred at x (negative: middle). */
    public void setArrow(int x, boolean up) {
        arrowX = x;
        arrowUp = up;
        updateStyle();
    }

    /** Applies the current colours, shadow and arrow size to paint and padding. */
    private void updateStyle() {
        paint.setColor(bubbleColor);
        if (shadowSize > 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        setPadding(shadowSize, shadowSize + (arrowUp ? arrowHeight : 0), shadowSize,
                shadowSize + (arrowUp ? 0 : arrowHeight));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), s = shadowSize;
        float top = s + (arrowUp ? arrowHeight : 0), bottom = h - s - (arrowUp ? 0 : arrowHeight);
        float half = arrowWidth / 2f;
        float x = (arrowX < 0 ? w / 2 : arrowX) + arrowOffset;
        x = Math.max(s + radius + half, Math.min(w - s - radius - half, x));
        path.reset();
        path.addRoundRect(new RectF(s, top, w - s, bottom), radius, radius, Path.Direction.CW);
        if (arrowUp) {
            path.moveTo(x - half, top + 1);
            path.lineTo(x, top - arrowHeight);
            path.lineTo(x + half, top + 1);
        } else {
            path.moveTo(x - half, bottom - 1);
            path.lineTo(x, bottom + arrowHeight);
            path.lineTo(x + half, bottom - 1);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
