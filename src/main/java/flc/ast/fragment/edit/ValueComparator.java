/*
 * A comparator whose kind is chosen in the constructor sorts one of three element types. Kind 0
 * puts Files with the latest modification time first. Kind 1 orders Flash values by ordinal. Any
 * other kind orders PointF values by x alone.
 */
package flc.ast.fragment.edit;

import android.graphics.PointF;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int compare;
        switch (this.kind) {
            case 0:
                // The arguments are swapped to sort newest first: times 200 and 100 give
                // Long.compare(100, 200) = -1, so the newer file comes first.
                compare = Long.compare(((File) rhs).lastModified(), ((File) lhs).lastModified());
                break;
            case 1:
                compare = ((Flash) lhs).ordinal() - ((Flash) rhs).ordinal();
                break;
            default:
                PointF pointF = (PointF) lhs;
                PointF pointF2 = (PointF) rhs;
                float x = pointF.x;
                float x2 = pointF2.x;
                // y is ignored, so points with equal x compare as 0; so does a NaN x, since both
                // tests are false.
                compare = x < x2 ? -1 : x > x2 ? 1 : 0;
                break;
        }
        return compare;
    }
}
