/*
 * Builds row view holders for each view type; every item has type 0 unless overridden.
 */
package app.list.selection

import android.view.ViewGroup

abstract class ItemViewHolderFactory<T> {
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T>
    open fun getViewType(item: T): Int = 0
}
