/*
 * Computes grid span sizes for a MultiItemTypeAdapter: when a position's view type keys an entry
 * in the header or footer view maps, the item spans the full row (for example 3 of 3 columns);
 * otherwise the previous SpanSizeLookup decides.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.easyadapter.MultiItemTypeAdapter

class HeaderFooterSpanSize(
    val adapter: MultiItemTypeAdapter<*>
) :
    Function3<GridLayoutManager, GridLayoutManager.SpanSizeLookup, Int, Int> {
    override fun invoke(
        layoutManager: GridLayoutManager,
        oldLookup: GridLayoutManager.SpanSizeLookup,
        position: Int,
    ):  Int {
        val itemViewType = adapter.getItemViewType(position)
        if (adapter.mHeaderViews[itemViewType] != null) {
            return layoutManager.getSpanCount()
        } else if (adapter.mFootViews[itemViewType] != null) {
            return layoutManager.getSpanCount()
        }
        return oldLookup.getSpanSize(position)
    }
}
