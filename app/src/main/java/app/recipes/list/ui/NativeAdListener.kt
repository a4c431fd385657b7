package app.recipes.list.ui

import app.recipes.model.RecipeItem
import app.analytics.AnalyticsTracker
import app.analytics.Event
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlin.jvm.internal.Ref

class NativeAdListener(
    private val viewModel: RecipesListViewModel,
    private val adLoaderHolder: Ref.ObjectRef<AdLoader>,
    private val loadedAds: ArrayList<UnifiedNativeAd?>,
    private val recipes: List<RecipeItem>
) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        if (!adLoaderHolder.element!!.isLoading)
            viewModel.addNativeAds(loadedAds, recipes)
    }

    override fun s() {
        AnalyticsTracker.instance.logEvent(
            Event("native_ads", null)
        )
    }
}
