/*
 * Callback for a row click, with a flag that marks long clicks.
 */
package app.list.selection

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(item: T, longClick: Boolean, itemView: View, position: Int)
}
