package com.belrifen.crepe.ui.recipesDetails

import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONTokener

/**
 * Keeps the HTML of each loaded page in the fragment's htmlSource, which sharing reads.
 */
class RecipeWebViewClient(private val fragment: RecipesDetailsFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // the page's HTML comes back as a JSON string
        view.evaluateJavascript("document.documentElement.outerHTML") { html ->
            (html?.let { JSONTokener(it).nextValue() } as? String)?.let { fragment.htmlSource = it }
        }
    }
}
