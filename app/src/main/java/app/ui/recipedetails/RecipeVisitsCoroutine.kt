/*
 * Starts an IO-dispatcher job that reports a visit for the recipe. On Success it refreshes the
 * stored favorite copy and posts the returned visitor count.
 */
package app.ui.recipedetails

import app.util.Result
import com.belrifen.crepe.ui.recipesDetails.RecipeDetailsViewModel
import com.belrifen.domain.models.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.recipeVisitsCoroutine(
        viewModel: RecipeDetailsViewModel,
        recipe: Recipe
) {
    launch(Dispatchers.IO) {
        val networkResult = viewModel.recipesRepository.updateRecipeVisitsCount("2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ==", recipe)
        // Any result other than Success is ignored, and nothing is posted.
        if (networkResult is Result.Success) {
            // Only a recipe that is already saved gets updated, so this never adds a new favorite.
            if (viewModel.favoriteRecipesRepository.isRecipeSaved(recipe)) {
                viewModel.favoriteRecipesRepository.updateRecipe(recipe)
            }
            // postValue is used because this code runs off the main thread.
            viewModel.recipeMessageState.postValue(
                    networkResult.data.noOfVisitors)
        }
    }
}
