/*
 * Pads each list item by its adapter position: the first item gets the start gap on its left, the
 * last gets the end gap on its right, and every other item gets only the spacing on its left.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SizeUtils;


/**
 * Spacing of a horizontal list, in dp: before the first item, after the last, and between two
 * neighbours.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int start;
    public final int end;
    public final int spacing;

    public HorizontalSpacingItemDecoration(int startDp, int endDp, int spacingDp) {
        // Converts dp to pixels once at construction, so later density changes are not reflected.
        start = SizeUtils.dp2px(startDp);
        end = SizeUtils.dp2px(endDp);
        spacing = SizeUtils.dp2px(spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with 16, 16, 8 dp and three items: item 0 gets left 16; items 1 and 2 get left
        // 8; item 2 also gets right 16. A single item gets both 16 and 16.
        outRect.left = position == 0 ? start : spacing;
        // When the item count is 0 and the position is -1 (no adapter position), the two sides
        // match, so the end gap is applied.
        outRect.right = position == state.getItemCount() - 1 ? end : 0;
    }
}
