/*
 * Spaces RecyclerView grid cells so that each gap between columns equals the horizontal spacing,
 * the outer edges get none, and every item gets the vertical spacing below it. Spacing is given in
 * dp and converted to pixels once, in the constructor.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距修饰器
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final int lastRowBottom = -1;

    /**
     * 指定==水平间距==的网格间距修饰器
     *
     * @param spanCount                每行的列数
     * @param horizontalSpacingInDp 水平间距
     * @param verticalSpacingInDp   垂直间距
     */
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacingInDp, int verticalSpacingInDp) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(horizontalSpacingInDp);
        this.verticalSpacing = dpToPx(verticalSpacingInDp);
    }

    /**
     * 默认==水平间距==大小为 8dp 的网格间距修饰器
     *
     * @param spanCount 每行的列数
     */
    public GridSpacingItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(8); // 默认水平间距为 8dp
        this.verticalSpacing = dpToPx(8); // 默认垂直间距为 8dp
    }

    /**
     * Uses the system display density and rounds half up: 5 dp at density 1.5 is 7.5, plus 0.5
     * gives 8 px.
     */
    public final int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The column comes from the adapter position, not from where the view is currently laid
        // out.
        int position = parent.getChildAdapterPosition(view); // item 的位置
        int column = position % spanCount; // item 的列号

        // 计算left和right，使得每个item之间的水平间距相等
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

        // 设置底部间距
        outRect.bottom = verticalSpacing;

        // 针对最后一行，设置不同的底部边距
        int itemCount = parent.getAdapter().getItemCount();
        int rowCount = (int) Math.ceil((double) itemCount / spanCount);
        int lastRow = rowCount;
        if (position / spanCount + 1 == lastRow && lastRowBottom != -1) {
            outRect.bottom = lastRowBottom;
        }
    }
}
