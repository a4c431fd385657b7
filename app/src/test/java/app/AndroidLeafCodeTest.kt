/*
 * Robolectric tests for the list, live-event and web-error helpers. Each list test puts an adapter
 * into a real RecyclerView in a started Activity, so taps go through real row views and their
 * click handlers. showList has to run before any getChildAt call, because rows exist only after
 * measure, layout and a drained main looper. The clicks and events lists record callbacks in the
 * order they arrive, and the assertions compare those records.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.mac.LoadFailure
import app.list.items.Identifiable
import app.list.scroll.EndlessScrollListener
import app.list.selection.ItemClickListener
import app.list.selection.ItemViewHolder
import app.list.selection.ItemViewHolderFactory
import app.list.selection.SelectableListAdapter
import app.network.callback.SingleLiveEvent
import app.web.loader.UrlLoadErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidLeafCodeTest {

    /**
     * The item's id doubles as its adapter id through Identifiable.
     */
    data class Item(val id: Long) : Identifiable {
        override fun getItemId() = id
    }

    /**
     * Shared by every adapter in these tests. Each row is a bare TextView reading "item <id>".
     */
    private val factory = object : ItemViewHolderFactory<Item>() {
        override fun createViewHolder(parent: ViewGroup, viewType: Int) =
            object : ItemViewHolder<Item>(TextView(parent.context)) {
                override fun bind(item: Item) {
                    (itemView as TextView).text = "item ${item.id}"
                }
            }
    }

    private fun showList(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // The exact 480 by 800 size gives the rows room. Without measure and layout the
        // RecyclerView creates no children, and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Draining the main looper runs any posted work, so rows are bound before the test taps
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    @Test
    fun selectableListAdapterReportsTapsLongTapsAndSelection() {
        val clicks = mutableListOf<String>()
        val events = mutableListOf<String>()
        val clickListener = object : ItemClickListener<Item> {
            override fun onItemClick(item: Item, longClick: Boolean, itemView: View, position: Int) {
                clicks += "${item.id} $longClick $position"
            }
        }
        val selection = object : SelectableListAdapter.SelectionListener<Item> {
            override fun onSelectionStarted() { events += "started" }
            override fun onSelectionCountChanged(count: Int) { events += "count $count" }
            override fun canSelect(item: Item) = item.id != 3L
            override fun onSelectionEnded() { events += "ended" }
        }
        // With no selection listener, a tap reports longClick false and a long tap reports true,
        // each with its position. For example, "2 false 1" is item 2, a short tap, at position 1.
        val plain = SelectableListAdapter(factory, clickListener)
        plain.replaceItems(arrayListOf(Item(1), Item(2)))
        var list = showList(plain)
        list.getChildAt(1).performClick()
        list.getChildAt(0).performLongClick()
        assertEquals(listOf("2 false 1", "1 true 0"), clicks)

        val selectable = SelectableListAdapter(factory, clickListener, selection)
        selectable.replaceItems(arrayListOf(Item(1), Item(2), Item(3)))
        list = showList(selectable)
        // Trace: the long tap on item 1 gives "started" and "count 1". Item 2 gives "count 2".
        // Item 3 is refused by canSelect, yet "count 2" is reported again. Tapping item 1 gives
        // "count 1", and tapping item 2 gives "count 0" followed by "ended".
        list.getChildAt(0).performLongClick()
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        assertEquals(listOf("started", "count 1", "count 2", "count 2", "count 1", "count 0", "ended"), events)
        // While selecting, taps go to the selection and not to the click listener, so only the
        // plain adapter's two clicks are recorded.
        assertEquals(2, clicks.size)

        // a long tap on an item that may not be selected leaves taps as they were
        list = showList(selectable)
        list.getChildAt(2).performLongClick()
        list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()
        assertEquals("1 false 0", clicks.last())
        // a row that the list is redrawing has no position yet: its taps are dropped
        selectable.notifyDataSetChanged()
        list.getChildAt(0).performClick()
        // assertFalse shows that the long tap is not consumed.
        assertFalse(list.getChildAt(0).performLongClick())
        // Three clicks means only the tap at 272 was added after the plain adapter's two.
        assertEquals(3, clicks.size)
    }

    @Test
    fun endlessScrollListenerLoadsMoreAtTheEndUnlessLoading() {
        // This adapter gets only the factory, with no click or selection listener.
        val adapter = SelectableListAdapter(factory)
        adapter.replaceItems(ArrayList((1L..3L).map { Item(it) }))
        val list = showList(adapter)
        var loading = false
        var loads = 0
        val listener = object : EndlessScrollListener(list.layoutManager as LinearLayoutManager) {
            override fun isLoading() = loading
            override fun loadMore() { loads++ }
        }
        // All three rows fit on screen, so a downward scroll of 10 reaches the end and loads once.
        // The second scroll, made while isLoading is true, is ignored.
        listener.onScrolled(list, 0, 10)
        loading = true
        listener.onScrolled(list, 0, 10)
        assertEquals(1, loads)

        // With no items at all, a scroll triggers no load even when nothing is loading, so loads
        // stays at 1.
        val empty = showList(SelectableListAdapter(factory))
        loading = false
        object : EndlessScrollListener(empty.layoutManager as LinearLayoutManager) {
            override fun isLoading() = loading
            override fun loadMore() { loads++ }
        }.onScrolled(empty, 0, 10)
        assertEquals(1, loads)
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        // RESUMED makes the observers active, so each value set below is dispatched at once.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        val event = SingleLiveEvent<String>()
        event.observe(owner, Observer { first += it })
        event.value = "a"
        // The second observer comes after "a" was delivered. The concatenation has just two
        // entries, so each value reached only one observer.
        event.observe(owner, Observer { second += it })
        event.value = "b"
        assertEquals(listOf("a", "b"), first + second)
        assertEquals(listOf("a"), first.take(1))
    }

    @Test
    fun urlLoadErrorHandlerLogsAndAnswersNull() {
        val results = mutableListOf<String?>()
        // On failure the handler answers its callback with null instead of a URL, and logs a line
        // holding both the URL and the failure's message.
        UrlLoadErrorHandler("https://recipes.example/x") { results += it }.onFailure(LoadFailure("timeout"))
        assertEquals(listOf<String?>(null), results)
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("Failed to load URL: https://recipes.example/x") && it.msg.contains("timeout") })
    }
}
