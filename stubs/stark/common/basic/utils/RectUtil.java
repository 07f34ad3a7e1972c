// Stand-in for the stark framework's RectUtil (the maker's library, not available here): RectF helpers.
package stark.common.basic.utils;

import android.graphics.RectF;

public class RectUtil {

    /** A new rect with every edge multiplied, i.e. scaled about the origin: (100,200,300,400) by 0.5 gives (50,100,150,200). */
    public static RectF scaleRect(RectF rect, float scaleX, float scaleY) {
        return new RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY);
    }

    /** A w x h rect centred on (cx, cy). */
    public static RectF getRectFCenterIn(float cx, float cy, float w, float h) {
        return new RectF(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }
}
