// Stand-in for DiscreteScrollView's DSVOrientation.Helper under the invented name the app implements (not served here).
package scroll;

import android.graphics.Point;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

/** One scroll orientation's arithmetic for DiscreteScrollLayoutManager. */
public interface ScrollOffsets {
    int selectEnd(int width, int height);

    int selectTarget(int dx, int dy);

    int selectLast(int velocityX, int velocityY);

    void applyOffset(Point recyclerCenter, int offset, Point outCenter);

    void offsetPoint(int direction, int shift, Point outCenter);

    int getInitialOffset(int itemCount);

    int clampPosition(int position);

    void offsetChildren(int amount, ChildLayoutHelper layoutHelper);

    float computeFraction(Point center, float reference, float viewportCenter);

    boolean isWithinBounds(Point center, int itemWidth, int itemHeight, int endBound, int extraSpace);

    boolean hasOffscreenItems(DiscreteScrollLayoutManager layoutManager);

    boolean supportsSnap();

    boolean shouldFixOffset();
}
