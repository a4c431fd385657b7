package app.ui.interstitial

import app.analytics.AnalyticsTracker
import app.analytics.Event
import i.e.a.c.a.c
import i.e.a.c.a.e_2
import i.e.a.c.a.m_2

class InterstitialAdListener(
    private val activity: InterstitialActivity
) : c() {

    override fun m() {
        // request a new ad
        activity.interstitialAd?.b(e_2(e_2.a()))
        activity.viewModel.resetInterstitialState()
    }

    override fun G() {
        activity.viewModel.resetInterstitialState()
    }

    override fun u(adError: m_2) {
        // retry loading the ad at most 3 times
        activity.adFailureCount += 1
        // The fourth and later failures return without requesting another ad.
        if (activity.adFailureCount > 3) return

        activity.interstitialAd?.b(e_2(e_2.a()))
    }

    override fun s() {
        activity.viewModel.resetInterstitialState()
        // The count is sent as text, e.g. "6"; a null count is sent as "null".
        AnalyticsTracker.instance.logEvent(
            Event(
                "full_ads",
                mapOf("no_of_actions" to activity.viewModel.adCountLiveData.value.toString())
            )
        )
    }
}
