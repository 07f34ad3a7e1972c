/*
 * Lays out six empty views in a 3-column grid inside a 600x600 RecyclerView, then asks the
 * decoration for the offsets of each child. Each child must get verticalSpacing at the bottom; the
 * first column gets no left offset and the last no right offset; and the right offset of each item
 * plus the left offset of its neighbour must equal horizontalSpacing. Expected values are read
 * from the decoration's own fields, so the test does not depend on how the constructor arguments
 * turn into spacing.
 */
package flc.ast.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void columnsShareTheHorizontalSpacingEqually() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        parent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup group, int type) {
                return new RecyclerView.ViewHolder(new View(group.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // Measuring and laying out creates the child views; getChildAt would return null for every
        // index without this.
        parent.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 600, 600);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 10, 4);
        // Reading the spacing from the decoration keeps the test independent of how the
        // constructor arguments become pixels.
        int spacing = decoration.horizontalSpacing;

        Rect[] offsets = new Rect[6];
        for (int i = 0; i < 6; i++) {
            offsets[i] = new Rect();
            decoration.getItemOffsets(offsets[i], parent.getChildAt(i), parent, new RecyclerView.State());
            assertEquals(decoration.verticalSpacing, offsets[i].bottom);
        }
        // The outer edges get no spacing; between two neighbours the gap adds up to the spacing.
        for (int row = 0; row < 2; row++) {
            // Index row * 3 is the first column of each row and row * 3 + 2 the last.
            assertEquals(0, offsets[row * 3].left);
            assertEquals(0, offsets[row * 3 + 2].right);
            for (int column = 0; column < 2; column++) {
                int i = row * 3 + column;
                assertEquals(spacing, offsets[i].right + offsets[i + 1].left);
            }
        }
    }
}
