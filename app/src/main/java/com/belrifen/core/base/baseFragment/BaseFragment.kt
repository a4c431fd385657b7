/*
 * Base class for the app's fragments: it runs the four setup hooks in a fixed order once the view
 * exists, answers the custom toolbar's clicks, and keeps one adaptive banner ad per fragment. The
 * banner path runs from showBannerAd, which creates and sizes the AdView on first use or moves the
 * existing one into the given layout, to loadBannerAd, which attaches a BannerAdListener holding
 * this fragment and starts the request. onPause detaches that listener again.
 */
package com.belrifen.core.base.baseFragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.belrifen.core.presentation.ui.custom.AppToolbar

import app.core.main.R
import app.callback.Toggle
import app.ui.banner.BannerAdListener
import app.util.Throttle
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.remote.error.ApiException

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.lang.ref.WeakReference

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId), AppToolbar.BackListener,
    AppToolbar.SearchIconListener, AppToolbar.FavoriteListener, AppToolbar.MenuListener {

    private val throttle: Throttle = Throttle()
    /**
     * Simple name of the concrete subclass, used as the tag in lifecycle logs and as the page
     * value in banner analytics.
     */
    val screenName: String = this.javaClass.simpleName

    var adView: AdView? = null

    /**
     * Failed banner loads so far; BannerAdListener stops retrying after three.
     */
    var failedBannerLoads = 0

    abstract fun initToolbar()
    abstract fun initViews()
    abstract fun initViewModel()
    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v("Crepe", "$screenName CREATE ")
        super.onCreate(savedInstanceState)
    }

    /**
     * Views are set up first, so the toolbar, view model and listener hooks can rely on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initToolbar()
        initViewModel()
        initListeners()
    }

    protected fun finalize() {
        Log.wtf("Crepe", "$screenName FINALIZE ")
    }

    override fun onResume() {
        super.onResume()
        onResumed()
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, a load that finishes while paused reaches no
        // BannerAdListener.
        adView?.adListener = null
    }

    protected open fun onResumed() {

    }

    open fun runThrottled(call: () -> Unit) {
        throttle.runThrottled(call)
    }

    /**
     * The message a failed call shows: a fixed text for network errors, the thrown message as is
     * for wrong input, otherwise the generic text followed by the thrown message.
     */
    protected fun errorMessage(throwable: Throwable): String? = when (throwable) {
        is ApiException.NetworkException -> getString(R.string.error_network_connection2)
        is ApiException.WrongInputException -> throwable.message
        else -> getString(R.string.error_generic_message) + " ${throwable.message ?: ""} "
    }

    override fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    override fun onSearchClicked() {
    }

    override fun onFavoriteClicked() {
    }

    /**
     * The host activity must implement Toggle, or the cast throws ClassCastException.
     */
    override fun onMenuClicked() {
        runThrottled {
            (requireActivity() as Toggle).setChecked(false)
        }

    }

    /**
     * Does nothing while adView is null; the listener is set before loadAd so the load result
     * reaches it.
     */
    fun loadBannerAd(adsLayout: ViewGroup) {
        adView?.adListener = BannerAdListener(this, adsLayout)
        adView?.loadAd(AdRequest.Builder().build())
    }

    fun showBannerAd(adsLayout: WeakReference<ViewGroup>) {
        if (adView != null) {
            // A view can have only one parent, so it is removed from the old layout before
            // addView.
            if (adView?.parent != null) {
                (adView?.parent as ViewGroup).removeView(adView)
            }
            adsLayout.get()?.addView(adView)
            adView?.visibility = View.VISIBLE
            adsLayout.get()?.visibility = View.VISIBLE
        } else {
            // Returns without creating an ad if the layout was already collected.
            val adContainerView: ViewGroup = adsLayout.get() ?: return
            adView = AdView(requireContext())
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            // Ad width in dp: the container's width, or the screen width while the container is not laid out yet
            val density = outMetrics.density
            var adViewWidth = adContainerView.width.toFloat()

            if (adViewWidth == 0f) {
                adViewWidth = outMetrics.widthPixels.toFloat()
            }
            // Example: container not laid out yet, screen 1080 px at density 2.75 gives 392.7,
            // truncated to 392 dp.
            val adWidth = (adViewWidth / density).toInt()
            val adSize: AdSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
            adView?.adSize = adSize

            adView?.adUnitId = getString(
                R.string.Banner_Ads
            )
            // The new AdView is not added to any layout here; only the load starts.
            loadBannerAd(adContainerView)
        }
    }

    companion object {
        /**
         * Logs a "banner_ads" event whose page is the fragment's screenName.
         */
        fun trackBannerAdsPage(fragment: BaseFragment) {
            AnalyticsTracker.instance
                .logEvent(
                    Event(
                        "banner_ads",
                        mapOf("page" to fragment.screenName)
                    )
                )
        }
    }

}
