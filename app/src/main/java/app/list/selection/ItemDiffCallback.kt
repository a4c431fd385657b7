/*
 * Tells DiffUtil that two items are the same row when their item ids match, and unchanged when
 * they compare equal.
 */
package app.list.selection

import androidx.recyclerview.widget.DiffUtil
import app.list.items.Identifiable

class ItemDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.getItemId() == newItem.getItemId()

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem == newItem
}
