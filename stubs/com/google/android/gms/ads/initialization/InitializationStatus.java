// Stand-in for the Mobile Ads SDK's InitializationStatus (no ads are served here): what the
// initialization listener receives; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
