// Stand-in for the Mobile Ads SDK's UnifiedNativeAd (no ads are served here): a plain native ad with a
// headline, and the listener the stand-in AdLoader hands each one to.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() { return headline; }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
