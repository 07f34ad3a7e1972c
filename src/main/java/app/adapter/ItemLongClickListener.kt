package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ItemLongClickListener {
    /** Returns true when the long click is consumed. */
    fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean
}
