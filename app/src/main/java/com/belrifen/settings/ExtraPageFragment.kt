/*
 * Shows an extra web page chosen by SettingsViewModel, whose extraPage carries a url and a title.
 * initViewModel requests the page and initToolbar observes it. Each non-null page clears the
 * WebView's cache, history and all app cookies, loads the url and sets the toolbar title.
 * JavaScript is enabled and a dedicated WebViewClient is installed before any saved WebView state
 * is restored.
 */
package com.belrifen.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import app.res.ids.R
import com.belrifen.core.base.baseFragment.BaseFragment
import app.analytics.AnalyticsTracker
import app.settings.webclients.ExtraPageWebViewClient
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.android.synthetic.main.fragment_extra_page.*
import java.lang.ref.WeakReference

class ExtraPageFragment : BaseFragment(R.layout.fragment_extra_page) {

    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SettingsViewModel>()
    }

    companion object {
        fun ExtraPageFragment.loadExtraPageUrl(url: String){
            extra_page_webview.clearCache(true)
            extra_page_webview.clearHistory()

            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()

            extra_page_webview.loadUrl(url)


        }
    }

    override fun initViews() {
        extra_page_toolbar.setBackVisibility(true)
        extra_page_toolbar.setBackListener(this)
        extra_page_toolbar.setSearchIconVisibility(false)
        extra_page_toolbar.setMenuVisibility(false)
        extra_page_toolbar.setTitleVisibility(true)
    }

    override fun initListeners() {
        AnalyticsTracker.instance.
                logScreen("pageType_extraPageFragment",requireActivity())
    }

    override fun initViewModel() {
        viewModel.loadExtraPage()
    }

    override fun initToolbar() {

        // Null pages are ignored, so the toolbar keeps its previous title and the WebView keeps
        // its previous content.
        viewModel.extraPage.observe(viewLifecycleOwner){ page ->
            if (page == null) return@observe
            loadExtraPageUrl(page.url)
            extra_page_toolbar.setTitle(page.title)
        }

    }


    /**
     * Only the WebView's state goes into the bundle. The ?. skips it when the synthetic view
     * lookup returns null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        extra_page_webview?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webSettings = extra_page_webview.settings
        webSettings.javaScriptEnabled = true


        extra_page_webview.webViewClient = ExtraPageWebViewClient(this)


        // With saved state, the WebView restores its own history and the base onViewCreated is
        // skipped. The banner ad below is shown in both cases.
        if (savedInstanceState != null)
            extra_page_webview.restoreState(savedInstanceState)
        else
            super.onViewCreated(view, savedInstanceState)

        showBannerAd(WeakReference( extra_page_adsLayout ))
    }
}
