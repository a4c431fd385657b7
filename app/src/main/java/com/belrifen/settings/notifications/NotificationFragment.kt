/*
 * Shows the notifications fetched by NotificationViewModel and switches between a spinner, the
 * list, a no-content layout and an error message as its Result LiveData changes. initViewModel
 * builds the adapter, attaches it to the RecyclerView and only then starts the fetch, while
 * initToolbar subscribes to the results. The shared notificationsAdapter must therefore be
 * assigned before a Success reaches handleComplete. A tap is logged and, if its extra holds a
 * deeplink, the deeplink is parsed and passed to the host activity. onDestroyView releases the
 * adapter's listeners and clears the ad container.
 */
package com.belrifen.settings.notifications

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHandler
import app.ui.helpers.NavigationHelper
import app.list.selection.ItemClickListener
import app.list.selection.SelectableListAdapter
import app.settings.notifications.NotificationViewHolderFactory
import app.util.Result
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.domain.models.AppNotification
import com.belrifen.settings.R
import kotlinx.android.synthetic.main.fragment_notification.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class NotificationFragment : BaseFragment(R.layout.fragment_notification) {

    /**
     * Resolved lazily through Koin, so the view model is created on first access and keeps the
     * fragment's view model scope.
     */
    private val viewModel: NotificationViewModel by viewModel()
    /**
     * Assigned in initViewModel. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationsAdapter: SelectableListAdapter<AppNotification>

    private fun showProgress() {
        notification_progressbar.visibility = View.VISIBLE
    }

    override fun initViews() {
        // Only the back button and title stay visible. Search and menu are hidden, and back taps
        // go to this fragment.
        notification_toolbar.run {
            setBackVisibility(true)
            setBackListener(this@NotificationFragment)
            setSearchIconVisibility(false)
            setMenuVisibility(false)
            setTitleVisibility(true)
        }
    }

    override fun initListeners() {
        // Logs a screen view under a fixed page-type name each time initListeners runs.
        AnalyticsTracker.instance.logScreen("pageType_notificationFragment", requireActivity())
    }


    override fun initToolbar() {
        // Loading shows the spinner, Success hides it and shows the items, and Failure hides it
        // and shows a message.
        viewModel.notifications.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    Result.Loading -> showProgress()
                    is Result.Success -> {
                        notification_progressbar.visibility = View.GONE
                        handleComplete(result.data)
                    }
                    is Result.Failure -> showError(result)
                }
            }
        )
    }

    private fun handleComplete(items: List<AppNotification>) {
        notification_progressbar.visibility = View.GONE
        Log.e("handleComplete_","$items")
        // An empty result shows the no-content layout and hides the list.
        if (items.isEmpty()) {
            notification_no_content_layout.visibility = View.VISIBLE
            notification_recyclerview.visibility = View.GONE
        } else {
            notification_no_content_layout.visibility = View.GONE
            notificationsAdapter.replaceItems(items)
        }


    }

    private fun showError(result: Result.Failure) {
        notification_progressbar.visibility = View.GONE
        NavigationHelper.showMessage(this, errorMessage(result.throwable))
    }


    override fun initViewModel() {
        val viewHolderFactory = NotificationViewHolderFactory()
        val clickListener = object : ItemClickListener<AppNotification> {
            override fun onItemClick(
                item: AppNotification,
                selected: Boolean,
                itemView: View,
                position: Int
            ) {
                logItemPressed(item)

                // An empty extra means the tap is only logged. A parse error is shown as a
                // message, and the deeplink is handled only if the host activity implements
                // DeeplinkHandler.
                if (item.extra.isNotEmpty()) {
                    var deeplink: Deeplink? = null
                    try {
                        // If parse returns null, error() throws an IllegalStateException with the
                        // generic message. The catch below then shows that message, and deeplink
                        // stays null.
                        deeplink = Deeplink.parse(Uri.parse(item.extra)) ?: error(getString(R.string.error_generic_message))
                    } catch (throwable: Throwable) {
                        // This also catches a failure from Uri.parse or Deeplink.parse itself, so
                        // a malformed extra never crashes the tap handler.
                        NavigationHelper.showMessage(this@NotificationFragment, throwable.localizedMessage)
                    }
                    if (deeplink != null) {
                        (requireActivity() as? DeeplinkHandler)?.handle(deeplink)
                    }
                }
            }
        }
        // Wrapping the factory routes taps, with their selection state, to clickListener.
        notificationsAdapter = SelectableListAdapter(viewHolderFactory, clickListener)
        notification_recyclerview.apply {
            // Vertical and not reversed, so items appear top to bottom in the order replaceItems
            // receives them.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = notificationsAdapter
        }
        // The ad container is passed inside a WeakReference, which holds no strong reference to
        // the view.
        showBannerAd(WeakReference(notification_adsLayout))
        // The fetch starts only after notificationsAdapter is assigned, which handleComplete
        // relies on.
        viewModel.getAllNotifications()
    }

    /**
     * The notification's title and body are sent as event parameters.
     */
    private fun logItemPressed(item: AppNotification) {
        // Each tap sends one event, even when the extra is empty or the deeplink fails to parse.
        AnalyticsTracker.instance.logEvent(
            Event(
                "notification_item_pressed",
                mapOf(
                    "notification_title" to item.title,
                    "notification_txt" to item.body
                )
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (notification_recyclerview.adapter as? SelectableListAdapter<*>)?.detachListeners()
        notification_recyclerview.adapter = null
        // Removes any views added to the ad container while this view existed.
        notification_adsLayout.removeAllViews()
    }


}
