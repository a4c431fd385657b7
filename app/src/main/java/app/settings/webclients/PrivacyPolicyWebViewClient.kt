/*
 * Shows the privacy policy fragment's progress bar during each WebView page load and hides it when
 * the page finishes loading.
 */
package app.settings.webclients

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.ids.ViewIds
import com.belrifen.settings.PrivacyPolicyFragment

class PrivacyPolicyWebViewClient(private val fragment: PrivacyPolicyFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Safe calls leave nothing to update when the fragment has no view or the bar cannot be
        // found.
        fragment.view?.findViewById<ProgressBar>(ViewIds.privacy_policy_progress)?.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.view?.findViewById<ProgressBar>(ViewIds.privacy_policy_progress)?.visibility = View.VISIBLE
    }
}
