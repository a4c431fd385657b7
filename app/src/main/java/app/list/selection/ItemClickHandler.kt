package app.list.selection

import android.view.View
import app.list.items.Identifiable

class ItemClickHandler<T : Identifiable>(
    private val adapter: SelectableListAdapter<T>,
    private val holder: ItemViewHolder<T>,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Position is read when tapped; currentList must still hold that index.
        val position: Int = holder.adapterPosition
        val item: T = adapter.currentList[position]

        with(adapter) {
            selectionMode.onTap(
                SelectableListAdapter.Subject(item, position, holder.itemView)
            )
        }
    }
}
