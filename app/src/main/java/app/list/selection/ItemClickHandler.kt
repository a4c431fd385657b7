package app.list.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.items.Identifiable

class ItemClickHandler<T : Identifiable>(
    private val adapter: SelectableListAdapter<T>,
    private val holder: ItemViewHolder<T>,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Position is read when tapped; currentList must still hold that index.
        val position: Int = holder.adapterPosition
        // a row being removed or laid out has no position yet, and its tap is dropped
        if (position == RecyclerView.NO_POSITION) return
        val item: T = adapter.currentList[position]

        with(adapter) {
            selectionMode.onTap(
                SelectableListAdapter.Subject(item, position, holder.itemView)
            )
        }
    }
}
