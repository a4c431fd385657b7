/*
 * Settings screen that sets its toolbar to a titled back bar, logs a screen view and shows a
 * banner ad in settings_adsLayout.
 */
package com.belrifen.settings

import app.analytics.AnalyticsTracker
import com.belrifen.core.base.baseFragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_settings.*
import java.lang.ref.WeakReference

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    override fun initViews() {

        settings_toolbar.run {
            setBackVisibility(true)
            setBackListener(this@SettingsFragment)
            setSearchIconVisibility(false)
            setMenuVisibility(false)
            setTitleVisibility(true)
        }
    }

    override fun initListeners() {
        AnalyticsTracker.instance.logScreen("pageType_settingsFragment", requireActivity())
    }

    override fun initViewModel() {
        // The ad container is handed over only through a WeakReference, so that reference alone
        // does not keep the view alive.
        showBannerAd(WeakReference(settings_adsLayout))
    }

    override fun initToolbar() {


    }

}
