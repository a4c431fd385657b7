/*
 * Shows the extra page fragment's progress bar while the WebView loads a page and hides it once
 * loading finishes.
 */
package app.settings.webclients

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.ids.ViewIds
import com.belrifen.settings.ExtraPageFragment

class ExtraPageWebViewClient(private val fragment: ExtraPageFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // If the fragment's view is gone or lacks the bar, the safe calls skip the update.
        fragment.view?.findViewById<ProgressBar>(ViewIds.extra_page_progress)?.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.view?.findViewById<ProgressBar>(ViewIds.extra_page_progress)?.visibility = View.VISIBLE
    }
}
