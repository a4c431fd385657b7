/*
 * Shows the privacy policy page inside a WebView, with a toolbar, a banner ad and a logged screen
 * view. The URL comes from SettingsViewModel: initToolbar asks it to load the URL and then
 * observes privacyPolicyUrl. Each URL it emits is loaded only after the browser state has been
 * wiped. WebView state is saved into and restored from the fragment's instance Bundle.
 */
package com.belrifen.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.settings.webclients.PrivacyPolicyWebViewClient
import com.belrifen.core.base.baseFragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_privacy_policy.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class PrivacyPolicyFragment : BaseFragment(R.layout.fragment_privacy_policy) {

    private val viewModel: SettingsViewModel by viewModel()

    override fun initViews() {
        privacy_policy_toolbar.run {
            setBackVisibility(true)
            setBackListener(this@PrivacyPolicyFragment)
            setSearchIconVisibility(false)
            setMenuVisibility(false)
            setTitleVisibility(true)
        }

    }

    override fun initListeners() {
        AnalyticsTracker.instance.logScreen("pageType_privacyPolicyFragment", requireActivity())
    }

    override fun initToolbar() {
        viewModel.loadPrivacyPolicyUrl()
        viewModel.privacyPolicyUrl.observe(viewLifecycleOwner, Observer { loadPrivacyPolicy(it) })
    }

    override fun initViewModel() {
    }

    /**
     * Clears the cache, history and all cookies before every load, so the page never sees state
     * left over from an earlier visit.
     */
    private fun loadPrivacyPolicy(url: String) {
        privacy_policy_webview.clearCache(true)
        privacy_policy_webview.clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        privacy_policy_webview.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        privacy_policy_webview.settings.javaScriptEnabled = true
        privacy_policy_webview.webViewClient = PrivacyPolicyWebViewClient(this)
        // With saved state, the WebView restores its page and back history and the superclass call
        // is skipped; otherwise the superclass handles the fresh view.
        if (savedInstanceState != null)
            privacy_policy_webview.restoreState(savedInstanceState)
        else
            super.onViewCreated(view, savedInstanceState)

        showBannerAd(WeakReference(privacy_policy_adsLayout))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        privacy_policy_webview?.saveState(outState)

    }
}
