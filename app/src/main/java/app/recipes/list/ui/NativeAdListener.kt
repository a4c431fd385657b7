/*
 * Listens to a native ad loader, logs a native_ads event on each impression and, when a load
 * fails, hands the ads gathered so far to the view model.
 */
package app.recipes.list.ui

import app.recipes.model.RecipeItem
import app.analytics.AnalyticsTracker
import app.analytics.Event
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.belrifen.crepe.ui.recipesList.NativeAdHolder

class NativeAdListener(
    private val viewModel: RecipesListViewModel,
    private val adLoaderHolder: NativeAdHolder,
    private val loadedAds: ArrayList<UnifiedNativeAd>,
    private val recipes: List<RecipeItem>
) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        // This merges only after the whole batch has settled. The holder's loader must already be
        // set, or the call throws.
        if (!adLoaderHolder.loader!!.isLoading)
            RecipesListViewModel.addNativeAds(viewModel, loadedAds, recipes)
    }

    override fun onAdImpression() {
        AnalyticsTracker.instance.logEvent(
            Event("native_ads", null)
        )
    }
}
