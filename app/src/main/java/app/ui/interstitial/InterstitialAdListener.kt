/*
 * Handles interstitial ad events for an InterstitialActivity. Opening, closing or an impression
 * clears the show flag, closing also requests the next ad, and failed loads try again.
 */
package app.ui.interstitial

import app.analytics.AnalyticsTracker
import app.analytics.Event
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class InterstitialAdListener(
    private val activity: InterstitialActivity
) : AdListener() {

    override fun onAdClosed() {
        // request a new ad
        activity.interstitialAd?.loadAd(AdRequest.Builder().build())
        activity.viewModel.resetInterstitialState()
    }

    override fun onAdOpened() {
        activity.viewModel.resetInterstitialState()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // retry loading the ad at most 3 times
        activity.adFailureCount += 1
        // The count rises first, so failures 1 to 3 load again and later failures stop.
        if (activity.adFailureCount > 3) return

        activity.interstitialAd?.loadAd(AdRequest.Builder().build())
    }

    override fun onAdImpression() {
        activity.viewModel.resetInterstitialState()
        // Logs the action count as text; a null counter value becomes the string "null".
        AnalyticsTracker.instance.logEvent(
            Event(
                "full_ads",
                mapOf("no_of_actions" to activity.viewModel.adCountLiveData.value.toString())
            )
        )
    }
}
