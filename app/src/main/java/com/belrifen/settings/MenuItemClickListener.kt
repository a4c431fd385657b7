/*
 * Dispatches a tap on one dashboard menu item by the fixed index the listener was built with. The
 * screen items (privacy policy, donate, suggestion, notification and extra page) first bump the
 * interstitial ad counter through the dashboard, then navigate with an empty Bundle. Share, rate
 * and contact-us start external actions without counting. Donate, suggest, share and rate also log
 * a named analytics event after acting.
 */
package com.belrifen.settings

import android.os.Bundle
import android.view.View
import app.res.ids.R
import app.ui.helpers.NavigationHelper

// Positions of the dashboard menu entries handled by MenuItemClickListener
const val MENU_INDEX_PRIVACY_POLICY = 0
const val MENU_INDEX_DONATE = 1
const val MENU_INDEX_SUGGEST = 2
const val MENU_INDEX_NOTIFICATION = 3
const val MENU_INDEX_SHARE_APP = 4
const val MENU_INDEX_RATE_APP = 5
const val MENU_INDEX_EXTRA_PAGE = 6
const val MENU_INDEX_CONTACT_US = 7

/**
 * Holds the fragment strongly for as long as the item view keeps this listener. An index outside 0
 * to 7 matches no branch, and the tap then does nothing.
 */
class MenuItemClickListener( private val index : Int,private val fragment: MenuDashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            MENU_INDEX_PRIVACY_POLICY -> {

                // The counter is bumped before navigating, so a failing cast also stops the
                // navigation.
                MenuDashboardFragment.updateActionCount(fragment)

                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_MenuDashboardFragment_to_privacyPolicyFragment, Bundle())

            }
            MENU_INDEX_DONATE -> {

                MenuDashboardFragment.updateActionCount(fragment)

                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_MenuDashboardFragment_to_donateFragment,Bundle())

                // The event is logged only after navigate returns, so a navigation exception skips
                // the log.
                MenuDashboardFragment.trackEvent(fragment,"donation_button_pressed")
            }
            MENU_INDEX_SUGGEST -> {

                MenuDashboardFragment.updateActionCount(fragment)

                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_MenuDashboardFragment_to_suggestionFragment,Bundle())

                MenuDashboardFragment.trackEvent(fragment,"suggestion_button_pressed")
            }
            MENU_INDEX_NOTIFICATION -> {

                MenuDashboardFragment.updateActionCount(fragment)

                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_MenuDashboardFragment_to_notificationFragment,Bundle())

            }
            MENU_INDEX_SHARE_APP -> {

                // The share text is lbl_share_txt formatted with the app name as its argument.
                NavigationHelper.shareText(fragment.requireActivity(),
                    fragment.resources.getString(R.string.lbl_share_txt,fragment.getString(R.string.app_name)))

                MenuDashboardFragment.trackEvent(fragment,"share_app_button_pressed")
            }
            MENU_INDEX_RATE_APP -> {

                NavigationHelper.rateApp(fragment.requireActivity())

                MenuDashboardFragment.trackEvent(fragment,"rate_app_button_pressed")
            }
            MENU_INDEX_EXTRA_PAGE -> {

                MenuDashboardFragment.updateActionCount(fragment)

                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_menuDashboardFragment_to_extraPageFragment,Bundle())

            }
            MENU_INDEX_CONTACT_US -> {

                // Contact us opens an email action from the activity instead of navigating to
                // ContactUsFragment.
                NavigationHelper.openContactEmail(fragment.requireActivity())

            }
        }
    }

}
