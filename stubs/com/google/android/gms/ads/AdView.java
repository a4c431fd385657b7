// Stand-in for the Mobile Ads SDK's banner AdView (no ads are served here): a request fills at once
// with a plain banner that shows the word "Ad", then tells the listener it loaded and was seen.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            AdListener.fail(adListener, AdListener.noAdUnit());
            return;
        }
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int height = adSize == null ? LayoutParams.WRAP_CONTENT : Math.round(adSize.getHeight() * density);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdImpression();
        }
    }
}
