/*
 * Reacts to banner ad events for a fragment. A loaded ad is attached to the container and shown, a
 * failure hides both views and tries again, and each impression is reported for the fragment's
 * page.
 */
package app.ui.banner

import android.view.View
import android.view.ViewGroup
import com.belrifen.core.base.baseFragment.BaseFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val fragment: BaseFragment,
    private val adContainer: ViewGroup
) : AdListener() {

    override fun onAdLoaded() {
        adContainer.addView(fragment.adView)
        fragment.adView?.visibility = View.VISIBLE
        adContainer.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Hide the ad views after a failed load
        adContainer.visibility = View.GONE
        fragment.adView?.visibility = View.GONE

        // The message shows the fragment's failure count as it was before this failure is added.
        val error = String.format(
            "domain: %s, code: %d, message: %s loadcount #" + fragment.failedBannerLoads,
            loadAdError.domain,
            loadAdError.code,
            loadAdError.message
        )
        println(
            "AdFailed " + fragment.screenName + " The previous banner ad failed to load with error: "
                    + error + ". Attempting to" + " load the banner ad again."
        )

        // retry loading the banner ad at most 3 times
        fragment.failedBannerLoads += 1
        // The count is raised before this check, so failures 1 to 3 load again, and the fourth and
        // later failures return without loading.
        if (fragment.failedBannerLoads > 3) return

        fragment.loadBannerAd(adContainer)
    }

    override fun onAdImpression() {
        BaseFragment.trackBannerAdsPage(fragment)
    }

}
