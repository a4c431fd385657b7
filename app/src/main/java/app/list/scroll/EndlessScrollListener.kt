/*
 * Asks subclasses to load more items once a scrolled RecyclerView shows its last item, unless they
 * report that a load is already running.
 */
package app.list.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // For example, 5 visible items starting at position 15 of 20 give 20 >= 20, so it loads; a
        // negative first position means no item is laid out, so nothing loads.
        if (!isLoading() && (visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
            loadMore()
        }
    }

    abstract fun isLoading(): Boolean
    abstract fun loadMore()
}
