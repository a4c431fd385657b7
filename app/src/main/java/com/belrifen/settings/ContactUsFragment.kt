/*
 * Sets up the contact-us screen. The toolbar shows back and title and hides search and menu, a
 * screen view is logged to analytics, and a banner ad is placed in the layout's ad container.
 */
package com.belrifen.settings

import app.res.ids.R
import com.belrifen.core.base.baseFragment.BaseFragment
import app.analytics.AnalyticsTracker
import kotlinx.android.synthetic.main.fragment_contact_us.*
import java.lang.ref.WeakReference

class ContactUsFragment : BaseFragment(R.layout.fragment_contact_us) {

    override fun initViews() {
        contact_us_toolbar.setBackVisibility(true)
        contact_us_toolbar.setBackListener(this)
        contact_us_toolbar.setSearchIconVisibility(false)
        contact_us_toolbar.setMenuVisibility(false)
        contact_us_toolbar.setTitleVisibility(true)
    }

    override fun initListeners() {
        AnalyticsTracker.instance.
                logScreen("pageType_contactUsFragment",requireActivity())

    }

    override fun initViewModel() {
        // The ad container is passed inside a WeakReference, so holding it does not by itself keep
        // the view reachable.
        showBannerAd(WeakReference( contact_us_adsLayout ))
    }

    override fun initToolbar() {
    }
}
