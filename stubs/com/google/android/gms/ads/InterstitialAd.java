// Stand-in for the Mobile Ads SDK's InterstitialAd (no ads are served here): a request fills at once;
// show() opens the plain ad and closes it again through the listener (opened, impression, closed).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            AdListener.fail(adListener, AdListener.noAdUnit());
            return;
        }
        loaded = true;
        if (adListener != null) adListener.onAdLoaded();
    }

    /** Shows a loaded ad once; does nothing when none is loaded. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (adListener == null) return;
        adListener.onAdOpened();
        adListener.onAdImpression();
        adListener.onAdClosed();
    }
}
