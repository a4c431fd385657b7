/*
 * Exposes a recipe's favourite flag and a message string as LiveData, and starts coroutines in
 * viewModelScope that pass this view model to helper functions, which can then reach its public
 * state fields. The coroutines are cancelled when the view model is cleared. Each carries a
 * CoroutineExceptionLogger element to handle failures thrown inside the helpers.
 */
package com.belrifen.crepe.ui.recipesDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Recipe
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.domain.appinfo.RecipeRepository
import app.domain.appinfo.RemoteRecipeDataSource
import app.ui.recipedetails.CoroutineExceptionLogger
import app.ui.recipedetails.changeFavoriteCoroutine
import app.ui.recipedetails.checkFavoriteCoroutine
import app.ui.recipedetails.recipeVisitsCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecipeDetailsViewModel(
    val favoriteRecipesRepository: RecipeRepository,
    val recipesRepository: RemoteRecipeDataSource
) : BaseViewModel() {
    /**
     * Writable by anything holding the view model, including the helpers given it; UI observers
     * read the read-only favorite view.
     */
    val favoriteState = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = favoriteState

    val recipeMessageState = MutableLiveData<String>()
    val recipeMessage: LiveData<String> = recipeMessageState

    /**
     * Adds the recipe to the favorites, or removes it when it is one.
     */
    fun changeFav(recipe: Recipe) {
        // Runs on Dispatchers.IO, off the main thread, as checkIsFav does.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionLogger(CoroutineExceptionHandler)) {
            changeFavoriteCoroutine(this@RecipeDetailsViewModel, recipe)
        }
    }

    /**
     * Tells the server of the visit; the new visitor count comes back in recipeMessage.
     */
    fun changeRecipeVisitsCount(recipe: Recipe) {
        // No dispatcher is given, so this uses viewModelScope's default, the main thread.
        viewModelScope.launch(CoroutineExceptionLogger(CoroutineExceptionHandler)) {
            recipeVisitsCoroutine(this@RecipeDetailsViewModel, recipe)
        }
    }

    fun checkIsFav(recipe: Recipe) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionLogger(CoroutineExceptionHandler)) {
            checkFavoriteCoroutine(this@RecipeDetailsViewModel, recipe)
        }
    }

    fun trackRecipeView(eventName: String, recipe: Recipe) {
        // A recipe with id 7 and title "Crepes" logs recipe_id=7 and recipe_name=Crepes under
        // eventName.
        val params = mapOf(
            "recipe_id" to recipe.id,
            "recipe_name" to recipe.title
        )
        val event = Event(eventName, params)
        AnalyticsTracker.instance.logEvent(event)
    }
}
