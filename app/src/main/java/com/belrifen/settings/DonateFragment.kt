/*
 * Shows a donation page in a WebView with JavaScript enabled. The URL comes from
 * SettingsViewModel: initToolbar asks it to load the URL and then observes donationUrl. Every
 * non-null value wipes the WebView's cache, its history and all cookies before the page loads.
 * When there is saved state, the WebView's own saved state is restored instead of calling the base
 * onViewCreated.
 */
package com.belrifen.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import app.res.ids.R
import com.belrifen.core.base.baseFragment.BaseFragment
import app.analytics.AnalyticsTracker
import app.settings.webclients.DonationWebViewClient
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.android.synthetic.main.fragment_donate.*

class DonateFragment : BaseFragment(R.layout.fragment_donate) {

    // The view model is created on first read without locking, so NONE assumes that first read
    // happens on one thread.
    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SettingsViewModel>()
    }


    companion object {
        /**
         * Cookies are removed through the process-wide CookieManager, so every WebView in the app
         * loses them, not just this one. flush then persists the emptied cookie store.
         */
        fun DonateFragment.loadDonationUrl(url: String){
            donation_webview.clearCache(true)
            donation_webview.clearHistory()

            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()

            donation_webview.loadUrl(url)
        }
    }



    override fun initViews() {
        donation_toolbar.setBackVisibility(true)
        donation_toolbar.setBackListener(this)
        donation_toolbar.setSearchIconVisibility(false)
        donation_toolbar.setMenuVisibility(false)
        donation_toolbar.setTitleVisibility(true)
    }

    override fun initListeners() {
        AnalyticsTracker.instance.
                logScreen("pageType_donateFragment",requireActivity())
    }

    override fun initViewModel() {
    }

    override fun initToolbar() {
        viewModel.loadDonationUrl()

        viewModel.donationUrl.observe(viewLifecycleOwner){ url ->
            if (url == null) return@observe
            loadDonationUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the WebView's back/forward state goes into the bundle. The ?. skips it when the
        // synthetic view lookup returns null.
        donation_webview?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val webSettings = donation_webview.settings
        webSettings.javaScriptEnabled = true


        donation_webview.webViewClient = DonationWebViewClient(this)


        // super.onViewCreated runs only when there is no saved state.
        if (savedInstanceState != null)
            donation_webview.restoreState(savedInstanceState)
        else
            super.onViewCreated(view, savedInstanceState)
    }
}
