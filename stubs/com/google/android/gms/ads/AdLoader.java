// Stand-in for the Mobile Ads SDK's AdLoader (no ads are served here): loadAds delivers the requested
// number of plain native ads at once, each with a headline; isLoading() is false from the last one on.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() { return loading; }

    public void loadAds(AdRequest request, int count) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            AdListener.fail(adListener, AdListener.noAdUnit());
            return;
        }
        loading = count > 0;
        for (int i = 1; i <= count; i++) {
            if (i == count) loading = false;
            if (nativeListener != null) nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Ad " + i));
            // Reports an impression on each delivery, unlike the Mobile Ads SDK, which does so
            // only once the ad is shown.
            if (adListener != null) adListener.onAdImpression();
        }
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are ignored, unlike the SDK, which applies them.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
