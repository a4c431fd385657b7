// Stand-in for the Mobile Ads SDK's AdRequest (no ads are served here): a request the stand-in ads
// always fill.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder addTestDevice(String deviceId) { return this; }

        public AdRequest build() { return new AdRequest(); }
    }
}
