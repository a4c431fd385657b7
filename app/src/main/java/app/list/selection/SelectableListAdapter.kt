/*
 * Backs a RecyclerView list whose rows come from a factory and are diffed by item id, and runs a
 * small state machine for multi-selection. The handlers attached in onCreateViewHolder send taps
 * to the current SelectionMode. The default mode forwards taps to the click listener. A long tap
 * goes through a pending mode into active selection, where taps toggle ids in selectedIds. When
 * the set becomes empty, an exit mode returns the adapter to the default mode.
 */
package app.list.selection

import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.ListAdapter
import app.list.items.Identifiable
import app.ui.listeners.ViewClickListener
import app.ui.listeners.ViewLongClickListener

class SelectableListAdapter<T : Identifiable> @JvmOverloads constructor(
    private val viewholderFactory: ItemViewHolderFactory<T>,
    itemClickListener: ItemClickListener<T>? = null,
    selectionListener: SelectableListAdapter.SelectionListener<T>? = null
) : ListAdapter<T, ItemViewHolder<T>>(ItemDiffCallback()) {

    private var selectionListener: SelectionListener<T>? = selectionListener
    private var itemClickListener: ItemClickListener<T>? = itemClickListener
    /**
     * Current state; it is replaced only by setSelectionMode or applySelectionMode, and each of
     * them then calls onEnter on the new mode.
     */
    internal var selectionMode: SelectionMode = DefaultSelectionMode()
    private var items: List<T> = emptyList()
    /**
     * Selection is kept by item id, not by position, so it stays with an item when its position
     * changes; insertion order is kept.
     */
    private val selectedIds = LinkedHashSet<Long>()

    /**
     * After this, mode callbacks that go through the listeners do nothing, and a long tap in the
     * default mode returns false.
     */
    fun detachListeners() {
        selectionListener = null
        itemClickListener = null
    }

    // SelectionListener callback methods
    interface SelectionListener<T> {
        fun onSelectionStarted()
        fun onSelectionCountChanged(count: Int)
        fun canSelect(item: T): Boolean
        fun onSelectionEnded()
    }

    // Set SelectionMode
    fun setSelectionMode(mode: SelectionMode) {
        selectionMode = mode
        mode.onEnter()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return viewholderFactory.getViewType(item)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * A null list is still submitted, but the local items copy keeps its last non-null value.
     */
    fun replaceItems(items: List<T>?) {
        this.submitList(items)
        if (items != null) {
            this.items = items
        }
        this.notifyDataSetChanged()
    }

    /**
     * Writes into the local items list, which must be an ArrayList at runtime or the cast throws
     * ClassCastException.
     */
    fun setItem(position: Int, item: T) {
        val list = items as ArrayList<T>
        list[position] = item
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        val holder = viewholderFactory.createViewHolder(parent, viewType)
        // Handlers are attached only if a click listener exists when the holder is created, so a
        // holder made without one never sends taps or long taps to the selection modes.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(ViewClickListener(ItemClickHandler(this, holder)))
            holder.itemView.setOnLongClickListener(ViewLongClickListener(ItemLongClickHandler(this, holder)))
        }
        return holder
    }

    override fun onViewRecycled(holder: ItemViewHolder<T>) {
    }

    /* SELECTION MODEL */
    abstract inner class SelectionMode {
        @MainThread
        abstract fun onEnter()

        @MainThread
        open fun onTap(subject: Subject<T>) {}

        @MainThread
        open fun onLongTap(subject: Subject<T>): Boolean {
            return false
        }
    }

    inner class DefaultSelectionMode : SelectionMode() {
        override fun onEnter() {
            selectedIds.clear()
            notifyDataSetChanged()
        }

        override fun onTap(subject: Subject<T>) {
            itemClickListener?.onItemClick(subject.item, false, subject.itemView, subject.position)
        }

        /**
         * A selection listener takes priority: the long tap starts selection instead of reaching
         * the click listener as a long click.
         */
        override fun onLongTap(subject: Subject<T>): Boolean {
            if (selectionListener != null) {
                applySelectionMode(PendingSelectionMode(subject))
                return true
            }
            return itemClickListener?.let {
                it.onItemClick(subject.item, true, subject.itemView, subject.position)
                true
            } ?: false
        }
    }

    inner class PendingSelectionMode(val subject: Subject<T>) : SelectionMode() {
        override fun onEnter() {
            // Selection starts only if the pressed item may be selected; it is toggled before
            // switching to active mode. Otherwise taps go back to the default mode.
            if (selectionListener?.canSelect(subject.item) == true) {
                selectionListener?.onSelectionStarted()
                toggleSelection(subject)
                applySelectionMode(ActiveSelectionMode())
            } else {
                applySelectionMode(DefaultSelectionMode())
            }
        }
    }

    inner class ActiveSelectionMode : SelectionMode() {
        override fun onEnter() {
        }

        override fun onTap(subject: Subject<T>) {
            toggleSelection(subject)
        }
    }

    inner class ExitSelectionMode : SelectionMode() {
        override fun onEnter() {
            selectionListener?.onSelectionEnded()
            setSelectionMode(DefaultSelectionMode())
        }
    }

    private fun applySelectionMode(mode: SelectionMode) {
        selectionMode = mode
        mode.onEnter()
    }

    /**
     * Example: with selected ids {5, 9}, tapping 9 leaves {5} and reports 1. Tapping 5 then leaves
     * {} and reports 0, and ExitSelectionMode ends selection and returns to the default mode,
     * which clears the set and redraws.
     */
    @Synchronized
    private fun toggleSelection(subject: Subject<T>) {
        if (!selectedIds.contains(subject.item.getItemId())) {
            // An unselected item is added only if the listener allows it; a refused tap still
            // reports the unchanged count and rebinds the row.
            if (selectionListener?.canSelect(subject.item) == true) {
                selectedIds.add(subject.item.getItemId())
            }
        } else {
            selectedIds.remove(subject.item.getItemId())
        }
        selectionListener?.onSelectionCountChanged(selectedIds.size)
        notifyItemChanged(subject.position)

        // Exit selection if there are no selected items
        if (selectedIds.isEmpty()) {
            setSelectionMode(ExitSelectionMode())
        }
    }

    data class Subject<T>(val item: T, val position: Int, val itemView: View)
}
