/*
 * Gives ItemLongClickListener a default long-click handler that returns false for every item and
 * position.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DefaultLongClickListener: ItemLongClickListener {

    override fun onItemLongClick(
        view: View,
        holder: RecyclerView.ViewHolder,
        position: Int
    ): Boolean {
        return false
    }


}
