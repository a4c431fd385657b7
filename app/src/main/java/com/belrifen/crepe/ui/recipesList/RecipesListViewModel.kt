/*
 * Drives a paged recipe list screen by fetching list pages or search results from the remote data
 * source on the IO dispatcher. It checks each recipe's favorite flag against the local repository
 * and can mix native ads into a page before posting it. Results travel through _recipesResult as
 * Loading, Success or Failure. _recipeItems holds the pages handed to addRecipes, and
 * _currentPageState holds the next page number to request. Errors thrown inside the load and
 * search coroutines reach the two handler classes at the end, which map them and post a Failure.
 */
package com.belrifen.crepe.ui.recipesList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrifen.core.base.baseFragment.BaseViewModel
import app.util.Result
import app.analytics.AnalyticsTracker
import app.analytics.Event
import com.belrifen.crepe.R
import app.remote.error.ApiException.WrongInputException
import app.remote.error.ErrorMapper
import com.belrifen.domain.models.NativeAds
import com.belrifen.domain.models.Recipe
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.RecipeRepository
import app.domain.appinfo.RemoteRecipeDataSource
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import app.util.Result.Failure
import app.util.Result.Success
import app.recipes.model.RecipeItem
import app.recipes.list.ui.GetFavoriteRecipesCoroutine
import app.recipes.list.ui.NativeAdListener
import app.recipes.list.ui.NativeAdLoadedCallback
import app.recipes.list.ui.ViewModelExceptionHandler
import app.network.callback.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RecipesListViewModel(
    val recipesRepository: RemoteRecipeDataSource,
    val favoriteRecipesRepository: RecipeRepository,
    val errorParser: ErrorMapper,
    private val settingsRepository: AppInfoRepository,
    private val application: Application
) : BaseViewModel() {

    /**
     * The page number sent with the next request. It starts at 0, moves to the response page plus
     * one after a response with a positive count, and goes back to 0 when the search keyword
     * changes.
     */
    val _currentPageState = MutableLiveData<Int>(0)

    /**
     * Every load, search, ad merge and error handler posts here, so observers see the Loading,
     * Success and Failure states of both plain pages and pages that carry ads.
     */
    val _recipesResult: MutableLiveData<Result<List<RecipeItem>>> = SingleLiveEvent()

    val recipesResultData: LiveData<Result<List<RecipeItem>>> = _recipesResult

    /**
     * This starts as an ArrayList because addRecipes and searchRecipesList cast the value to
     * ArrayList and change it in place, and a different list type would make those casts throw.
     */
    val _recipeItems: MutableLiveData<List<RecipeItem>> = MutableLiveData(ArrayList())
    val recipeItemsData: LiveData<List<RecipeItem>> = _recipeItems

    /**
     * Carries the list position and the updated recipe, and is posted only after a toggle that the
     * repository accepted.
     */
    private val _favoriteChange: MutableLiveData<Pair<Int, Recipe>> = MutableLiveData()
    val favoriteChangeData: LiveData<Pair<Int, Recipe>> = _favoriteChange

    /**
     * changeFavoriteBehavior:
     * decide if we should add or remove recipe to/from favorite
     *
     * @param model recipe object
     */
    private var keyword: String = ""
    /**
     * pos must index the same recipe in _recipeItems. addRecipe returns a Long and deleteRecipe's
     * result is widened to Long, so both branches feed one positive-result check.
     */
    fun changeFavoriteBehavior(model: Recipe, pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val repositoryResult: Long
            val isFav : Boolean
            // Example: a recipe with isFav false goes to addRecipe. A return of 5 sets isFav true
            // on the list entry and on model and posts (pos, model), while a return of 0 leaves
            // everything unchanged.
            if (!model.isFav) {
                repositoryResult = favoriteRecipesRepository.addRecipe(model)
                logRecipeEvent("add_recipe_to_favorite", model)
                isFav = true
            } else {
                repositoryResult = favoriteRecipesRepository.deleteRecipe(model).toLong()
                isFav = false
                logRecipeEvent("remove_recipe_from_favorite", model)
            }
            // Local state changes only when the repository result is above zero, on the main thread
            // that reads the list.
            if (repositoryResult > 0) withContext(Dispatchers.Main) {
                // The entry at pos and model are both updated. The cast requires the item at pos
                // to be a Recipe, and an out-of-range pos throws from get.
                _recipeItems.value?.get(pos)?.let {
                    (it as Recipe).isFav = isFav
                }
                model.isFav = isFav
                _favoriteChange.postValue(Pair(pos, model))
            }
        }
    }

    /**
     * addRecipes:
     * add recipes on page to the list
     *
     * @param recipes List recipe on the page
     */
    fun addRecipes(recipes: List<RecipeItem>) {
        // The lookups are awaited, so the postValue below sees isFav set on every recipe.
        runBlocking(Dispatchers.IO) {
            // Ad entries in the page are passed over, so only Recipe items get a saved-state
            // lookup.
            recipes.forEach {
                if(it is Recipe) {
                    it.isFav = favoriteRecipesRepository.isRecipeSaved(it)
                }
            }
        }
        // The existing list is extended in place and the same instance is posted again, so
        // observers get every page added so far, not only the new one.
        val newList = _recipeItems.value as ArrayList<RecipeItem>
        newList.addAll(recipes)
        _recipeItems.postValue(newList)
    }

    /**
     * loadRecipesList:
     * get the page
     */
    fun loadRecipesList() {
        // Exceptions from the inner launch, including the WrongInputException below, propagate to
        // this parent coroutine, where LoadRecipesErrorHandler maps them and posts a Failure.
        val errorHandler = LoadRecipesErrorHandler(this)
        viewModelScope.launch(errorHandler) {
            launch(Dispatchers.IO) {

                _recipesResult.postValue(Result.Loading)

                // The page comes from _currentPageState, or 0 when it is null. That value is
                // advanced through postValue, so a second call made before the update lands asks
                // for the same page again.
                val recipesResponse = recipesRepository.getRecipesPage(
                    "2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ==",
                    page = _currentPageState.value ?: 0
                )

                when (recipesResponse) {
                    is Success -> {
                        // A false state flag is a rejection from the server: its msg is thrown and
                        // ends in LoadRecipesErrorHandler rather than in the Failure branch below.
                        if (recipesResponse.data.state) {
                            // An empty page is posted as it is, with no settings or ad lookup.
                            if (recipesResponse.data.data.isNotEmpty()) {
                                // The settings LiveData value is read directly from the IO thread,
                                // without observing it.
                                val appSettings = settingsRepository.getSettingsLiveData().value
                                appSettings?.let {
                                    // Ads are skipped only when configs exist and ask for zero
                                    // ads. Null configs still go to loadNativeAds, with a count of
                                    // 0. When the settings value is null, the page is posted
                                    // without ads.
                                    if (it.adSenseConfigs != null && it.adSenseConfigs!!.numberOfNativeAds == 0) {
                                        _recipesResult.postValue(Result.Success(recipesResponse.data.data))
                                    } else {
                                        // On this path nothing is posted here, and posting the
                                        // page is left to the ad loading flow.
                                        loadNativeAds(this@RecipesListViewModel, recipesResponse.data.data, it.adSenseConfigs?.numberOfNativeAds ?: 0)
                                    }
                                } ?: _recipesResult.postValue(Result.Success(recipesResponse.data.data))
                            }else{
                                _recipesResult.postValue(Result.Success(recipesResponse.data.data))
                            }
                            // Example: a response for page 2 with count 3 sets the next request to
                            // page 3, while count 0 keeps asking for page 2. This runs even while
                            // ads are still loading.
                            if (recipesResponse.data.count > 0) {
                                _currentPageState.postValue(recipesResponse.data.page + 1)
                            }
                        } else {
                            throw WrongInputException(recipesResponse.data.msg)
                        }
                    }
                    is Failure -> {
                        // Failure results from the repository are mapped here, while thrown errors
                        // are mapped by the handler, and both end as Result.Failure.
                        val error = errorParser.mapError(recipesResponse.throwable)
                        _recipesResult.postValue(Result.Failure(error))
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * initFavoriteRecipes:
     * get the saved recipes
     */
    fun initFavoriteRecipes() {
        // ViewModelExceptionHandler is built with the CoroutineExceptionHandler key and this view
        // model and placed in the launch context. GetFavoriteRecipesCoroutine is then invoked with
        // the launched scope.
        viewModelScope.launch(ViewModelExceptionHandler(CoroutineExceptionHandler, this)) {
            GetFavoriteRecipesCoroutine(this@RecipesListViewModel)(this)
        }
    }

    companion object {
        /**
         * Builds an AdLoader for the NATIVE_ADS unit id, registers the unified-ad callback and the
         * ad listener, then requests numberOfNativeAds ads in a single loadAds call.
         */
        fun loadNativeAds(vm: RecipesListViewModel, recipes: List<RecipeItem>, numberOfNativeAds: Int) {
            try {
                val holder = NativeAdHolder()
                // The callback and the listener both receive this same list, holder and page.
                val list = ArrayList<UnifiedNativeAd>()
                val builder = AdLoader.Builder(
                    vm.application,
                    vm.application.getString(R.string.NATIVE_ADS),
                )
                builder.forUnifiedNativeAd(
                    NativeAdLoadedCallback(vm, list, holder, recipes)
                )
                builder.withAdListener(
                    NativeAdListener(vm, holder, list, recipes)
                )
                val builderOptions = NativeAdOptions.Builder()
                    .build()
                builder.withNativeAdOptions(builderOptions)
                // The loader is stored in the holder before loadAds runs, so it is set by the time
                // any callback fires.
                holder.loader = builder.build()
                val request = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
                holder.loader?.loadAds(
                    request,
                    numberOfNativeAds
                )
            }catch (e: Exception){
                // the page shows without ads, as when they fail to load
                addNativeAds(vm, ArrayList(), recipes)
            }
        }

        /**
         * Builds a new list from the page and inserts ads into it, leaving the input list
         * unchanged. Example: 20 recipes and 2 ads give a step of 20 / 3 = 6, so the ads end at
         * positions 3 and 9. 100 recipes and 1 ad give 50, which becomes 10. With no ads the loop
         * never runs.
         */
        fun addNativeAds(
            vm: RecipesListViewModel,
            addedNativeAds: List<UnifiedNativeAd>,
            recipes: List<RecipeItem>
        ) {
            val newList = ArrayList<RecipeItem>()
            newList.addAll(recipes)
            var step = recipes.size / (addedNativeAds.size + 1)
            // Any step above 20 becomes 10, while a step of exactly 20 is kept.
            if (step > 20) {
                step = 10
            }
            // the first ad goes to position 3, the next ones every `step` items
            var newPosition = 3
            for (nativeAd in addedNativeAds) {
                // An ad that would land at or past the current end is dropped along with all later
                // ads, so a page of 3 or fewer recipes gets no ads at all.
                if (newPosition >= newList.size) {
                    break
                }
                newList.add(newPosition, NativeAds(nativeAd))
                newPosition += step
            }

            // The ad-mixed list goes only to _recipesResult and is not added to _recipeItems.
            vm._recipesResult.postValue(Result.Success(newList))
        }

        /**
         * Used for both add and remove toggles, sending the recipe's id and title as event
         * parameters through the shared AnalyticsTracker instance.
         */
        fun logRecipeEvent(event: String, recipe: Recipe){
            AnalyticsTracker.instance.logEvent(Event(event, mapOf("recipe_id" to recipe.id, "recipe_name" to recipe.title)))
        }
    }

    /**
     * A new keyword restarts paging, while repeating the same keyword loads its next page. The
     * query is trimmed only for the request, so the keyword comparison uses the untrimmed text.
     */
    fun searchRecipesList(key: String) {
        if(keyword != key){
            keyword = key
            // Assigning value must happen on the main thread. It resets the page at once, before
            // the request below reads it.
            _currentPageState.value = 0
            (_recipeItems.value as ArrayList<RecipeItem>).clear()
        }
        // Follows the same steps as loadRecipesList. SearchErrorHandler maps and posts errors the
        // same way LoadRecipesErrorHandler does.
        val errorHandler = SearchErrorHandler(this)
        viewModelScope.launch(errorHandler) {
            launch(Dispatchers.IO) {
                _recipesResult.postValue(Result.Loading)
                val recipesResponse = recipesRepository.searchRecipes(
                    "2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ==",
                    query = key.trim(),
                    page = _currentPageState.value ?: 0
                )
                when (recipesResponse) {
                    is Success -> {
                        // As in page loading, a false state throws the server msg, which
                        // SearchErrorHandler turns into a Failure.
                        if (recipesResponse.data.state) {
                            if (recipesResponse.data.data.isNotEmpty()) {
                                val appSettings = settingsRepository.getSettingsLiveData().value
                                appSettings?.let {
                                    if (it.adSenseConfigs != null && it.adSenseConfigs!!.numberOfNativeAds == 0) {
                                        _recipesResult.postValue(Result.Success(recipesResponse.data.data))
                                    } else {
                                        loadNativeAds(this@RecipesListViewModel, recipesResponse.data.data, it.adSenseConfigs?.numberOfNativeAds ?: 0)
                                    }
                                } ?: _recipesResult.postValue(Result.Success(recipesResponse.data.data))
                            }else{
                                _recipesResult.postValue(Result.Success(recipesResponse.data.data))
                            }
                            if (recipesResponse.data.count > 0) {
                                _currentPageState.postValue(recipesResponse.data.page + 1)
                            }
                        } else {
                            throw WrongInputException(recipesResponse.data.msg)
                        }
                    }
                    is Failure -> {
                        val error = errorParser.mapError(recipesResponse.throwable)
                        _recipesResult.postValue(Result.Failure(error))
                    }
                    else -> Unit
                }
            }
        }
    }


}


// keeps the built loader reachable from the ad callbacks
class NativeAdHolder{
    /**
     * Null until loadNativeAds builds the loader.
     */
    var loader: AdLoader? = null
}

/**
 * Placed in the load coroutine's context, it maps any uncaught exception with errorParser and
 * posts the result as a Failure on _recipesResult.
 */
class LoadRecipesErrorHandler(private val model: RecipesListViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = model.errorParser.mapError(exception)
        model._recipesResult.postValue(
            Result.Failure(error))
    }
}

/**
 * The search counterpart of LoadRecipesErrorHandler, used by searchRecipesList, with the same
 * mapping and posting.
 */
class SearchErrorHandler(private val model: RecipesListViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = model.errorParser.mapError(exception)
        model._recipesResult.postValue(
            Result.Failure(error))
    }
}
