/*
 * Gives a view an outline with 8 dp rounded corners. The size comes from the background's bounds
 * when those are non-empty, and otherwise from the view's own width and height.
 */
package flc.ast.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import com.blankj.utilcode.util.SizeUtils;


public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Drawable background = view.getBackground();
        RectF rectF = new RectF();
        if (background != null) {
            Rect bounds = background.getBounds();
            if (!bounds.isEmpty()) {
                rectF.set(bounds);
            } else {
                rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
            }
        } else {
            rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        }
         Rect rect = new Rect();
        // The float coordinates are truncated to whole pixels for the Rect form of setRoundRect.
        rect.left = (int) rectF.left;
        rect.top = (int) rectF.top;
        rect.right = (int) rectF.right;
        rect.bottom = (int) rectF.bottom;
        outline.setRoundRect(rect, SizeUtils.dp2px(8));
        // An outline alpha of 0 means the outline casts no visible shadow.
        outline.setAlpha(0.0f);
    }
}
