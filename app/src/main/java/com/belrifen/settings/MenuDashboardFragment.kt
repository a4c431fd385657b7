/*
 * Builds the settings menu: a toolbar, eight clickable items, and two items whose visibility
 * depends on loaded data. initViewModel starts loading the donation URL and the extra page. It
 * then gives each item a MenuItemClickListener that carries the item's index and this fragment.
 * initToolbar observes both values. The donate item is shown only when a URL exists, and the
 * extra-page item only when a page exists, with its text and icon filled from that page. The
 * companion functions are the hooks the listener calls back into.
 */
package com.belrifen.settings

import android.view.View
import app.res.ids.R
import app.ui.interstitial.InterstitialTrigger
import com.belrifen.core.base.baseFragment.BaseFragment
import app.analytics.AnalyticsTracker
import app.analytics.Event
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.helpers.NavigationHelper
import kotlinx.android.synthetic.main.fragment_menu_dashboard.*

class MenuDashboardFragment : BaseFragment(R.layout.fragment_menu_dashboard) {

    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SettingsViewModel>()
    }

    companion object {

        /**
         * The host activity must implement InterstitialTrigger; otherwise, or when the fragment is
         * detached and activity is null, the cast throws.
         */
        fun updateActionCount(fragment: MenuDashboardFragment) {
            (fragment.activity as InterstitialTrigger).countAdAction()
        }

        /**
         * Logs an Event built from the given name and null.
         */
        fun trackEvent(fragment: MenuDashboardFragment, name : String) {
            AnalyticsTracker.instance.logEvent(Event(name, null))
        }
    }

    override fun initViews() {
        menu_dashboard_toolbar.setBackVisibility(true)
        menu_dashboard_toolbar.setBackListener(this)
        menu_dashboard_toolbar.setSearchIconVisibility(false)
        menu_dashboard_toolbar.setTitleVisibility(true)
        menu_dashboard_toolbar.setMenuVisibility(false)

    }

    override fun initListeners() {
        AnalyticsTracker.instance.
                logScreen("pageType_menuDashboardFragment",requireActivity())
    }

    override fun initViewModel() {

        // Both loads start here so that the observers registered in initToolbar get the values
        // that decide whether the donate and extra-page items are shown.
        viewModel.loadDonationUrl()
        viewModel.loadExtraPage()


        // Each item gets its own listener instance holding a fixed index and a reference to this
        // fragment.
        privacy_policy_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_PRIVACY_POLICY,this))
        donate_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_DONATE,this))
        suggest_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_SUGGEST,this))
        notification_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_NOTIFICATION,this))
        share_app_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_SHARE_APP,this))
        rate_app_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_RATE_APP,this))
        extra_page_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_EXTRA_PAGE,this))
        contact_us_item.setOnClickListener(MenuItemClickListener(MENU_INDEX_CONTACT_US,this))

    }


    override fun initToolbar() {
        // A null URL sets the donate item to GONE, so it also takes no space in the menu layout.
        viewModel.donationUrl.observe(viewLifecycleOwner){ url ->
            if (url !=null)
                donate_item.visibility = View.VISIBLE
            else
                donate_item.visibility = View.GONE
        }

        viewModel.extraPage.observe(viewLifecycleOwner) { page ->
            if (page != null) {
                extra_page_item.visibility = View.VISIBLE
                extra_page_item_text.text = page.title
                // The icon is loaded from page.icon into the item's image view through
                // NavigationHelper.
                NavigationHelper.loadImage(extra_page_item_icon, page.icon)
            } else {
                extra_page_item.visibility = View.GONE
            }
        }
    }
}
