/*
 * Collects each loaded native ad into the given list and, once the loader stops loading, passes
 * the list and the recipes to the view model.
 */
package app.recipes.list.ui

import app.recipes.model.RecipeItem
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.belrifen.crepe.ui.recipesList.NativeAdHolder

class NativeAdLoadedCallback(
    private val viewModel: RecipesListViewModel,
    private val loadedAds: ArrayList<UnifiedNativeAd>,
    private val adLoaderHolder: NativeAdHolder,
    private val recipes: List<RecipeItem>
) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        // The ad is added before the check so that the last ad of a batch is included.
        loadedAds.add(ad)
        // Hand the ads over once the loader has finished the whole batch
        if (!adLoaderHolder.loader!!.isLoading)
            RecipesListViewModel.addNativeAds(viewModel, loadedAds, recipes)
    }
}
