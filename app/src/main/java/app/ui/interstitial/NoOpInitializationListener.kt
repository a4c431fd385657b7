/*
 * Supplies an ads initialization callback that ignores the status it is given.
 */
package app.ui.interstitial

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object NoOpInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
