// Stand-in for the image-edit library's sticker layer (com.valtaza.imgedit, not served here).
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.StickerItem;

/** Stickers over the picture, drawn in the order added; one finger moves a sticker, two scale it. */
public class StickerView extends View {
    public final LinkedHashMap<Integer, StickerItem> stickerItems = new LinkedHashMap<>();
    private int nextKey;
    private StickerItem touched;
    private float lastX, lastY, lastSpan;
    private int lastCount;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickerItems;
    }

    /** Puts bitmap in the middle of the view, above the others. */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        item.matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        stickerItems.put(nextKey++, item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : stickerItems.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) touched = itemAt(e.getX(), e.getY());
        if (touched == null) return false;
        float x = e.getX(), y = e.getY(), span = 0;
        if (e.getPointerCount() > 1) {
            x = (x + e.getX(1)) / 2;
            y = (y + e.getY(1)) / 2;
            span = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
        }
        // A move continues the gesture only with the same fingers as the event before.
        if (action == MotionEvent.ACTION_MOVE && e.getPointerCount() == lastCount) {
            touched.matrix.postTranslate(x - lastX, y - lastY);
            if (span > 0 && lastSpan > 0) touched.matrix.postScale(span / lastSpan, span / lastSpan, x, y);
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastCount = action == MotionEvent.ACTION_POINTER_UP ? 0 : e.getPointerCount();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touched = null;
        return true;
    }

    /** The topmost sticker under the point, or null. */
    private StickerItem itemAt(float x, float y) {
        StickerItem found = null;
        Matrix inverse = new Matrix();
        for (StickerItem item : stickerItems.values()) {
            float[] p = {x, y};
            item.matrix.invert(inverse);
            inverse.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] < item.bitmap.getWidth() && p[1] < item.bitmap.getHeight()) found = item;
        }
        return found;
    }
}
