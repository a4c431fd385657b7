package app.list.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Inheritable ViewHolder that binds a single item.
 */
abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Runs on every rebind of a reused holder, so set each view.
     */
    abstract fun bind(item: T)
}
