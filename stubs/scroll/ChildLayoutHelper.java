// Stand-in for DiscreteScrollView's RecyclerViewProxy under the invented name the app uses (not served here).
package scroll;

import androidx.recyclerview.widget.RecyclerView;

/** The layout manager whose children a scroll helper moves. */
public class ChildLayoutHelper {
    public RecyclerView.LayoutManager layoutManager;
}
