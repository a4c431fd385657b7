// Stand-in for the Mobile Ads SDK's NativeAdOptions (no ads are served here): options the stand-in
// AdLoader takes and ignores.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    private NativeAdOptions() {}

    public static class Builder {
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
