package com.belrifen.crepe.ui.recipesDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Recipe
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.domain.appinfo.RecipeRepository
import app.domain.appinfo.RemoteRecipeDataSource

class RecipeDetailsViewModel(
    val favoriteRecipesRepository: RecipeRepository,
    val recipesRepository: RemoteRecipeDataSource
) : BaseViewModel() {
    /**
     * Public so callers can set it. Observers should read favorite.
     */
    val favoriteState = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = favoriteState

    /**
     * Public so callers can set it. Observers should read recipeMessage.
     */
    val recipeMessageState = MutableLiveData<String>()
    val recipeMessage: LiveData<String> = recipeMessageState

    /**
     * Attaches the recipe's id and title under the recipe_id and recipe_name keys.
     */
    private fun trackRecipeView(eventName: String, recipe: Recipe) {
        val params = mapOf(
            "recipe_id" to recipe.id,
            "recipe_name" to recipe.title
        )
        val event = Event(eventName, params)
        AnalyticsTracker.instance.logEvent(event)
    }
}
