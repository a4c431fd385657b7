/*
 * Shows the donation fragment's progress bar when a page starts loading in the WebView and hides
 * it when the page finishes.
 */
package app.settings.webclients

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.ids.ViewIds
import com.belrifen.settings.DonateFragment

class DonationWebViewClient(private val fragment: DonateFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Safe calls make this do nothing when the fragment has no view or the bar is missing.
        fragment.view?.findViewById<ProgressBar>(ViewIds.donation_progress)?.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.view?.findViewById<ProgressBar>(ViewIds.donation_progress)?.visibility = View.VISIBLE
    }
}
