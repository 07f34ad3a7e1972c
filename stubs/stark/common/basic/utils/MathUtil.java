// Stand-in for the stark framework's MathUtil (the maker's library, not available here): point geometry.
package stark.common.basic.utils;

import android.graphics.Matrix;
import android.graphics.PointF;

public class MathUtil {

    /** The point (x, y) rotated by angle degrees (clockwise on screen, as Canvas.rotate) about (cx, cy). */
    public static PointF rotatePointUsingMatrix(float x, float y, float cx, float cy, float angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, cx, cy);
        float[] pts = {x, y};
        matrix.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }
}
