// Stand-in for the Mobile Ads SDK's AdListener (no ads are served here): the callbacks the app's
// banner, interstitial and native ad listeners override. The stand-in ads call them at once.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    /** Older form of the failure callback, called before {@link #onAdFailedToLoad(LoadAdError)}. */
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdImpression() {}

    public void onAdClosed() {}

    /** Tells the listener, if any, that a request failed: both failure callbacks. */
    static void fail(AdListener listener, LoadAdError error) {
        if (listener == null) return;
        listener.onAdFailedToLoad(error.getCode());
        listener.onAdFailedToLoad(error);
    }

    /** The error for a request without an ad unit id; any other request fills. */
    static LoadAdError noAdUnit() {
        return new LoadAdError(1, "Ad unit id not set", "com.google.android.gms.ads");
    }
}
