/*
 * Routes a row's long press to the adapter's current selection mode, passing the row's item,
 * position and view.
 */
package app.list.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.items.Identifiable

class ItemLongClickHandler<T : Identifiable>(
    private val adapter: SelectableListAdapter<T>,
    private val holder: ItemViewHolder<T>,
) : (View) -> Boolean {

    override fun invoke(v: View): Boolean {
        val position: Int = holder.adapterPosition
        // A row with no position yet reports the press as not consumed.
        if (position == RecyclerView.NO_POSITION) return false
        val item: T = adapter.currentList[position]

        // The mode's result tells the view whether the long press was consumed.
        return adapter.selectionMode.onLongTap(
            SelectableListAdapter.Subject(item, position, holder.itemView)
        )
    }
}
