package app.ui.recipedetails

import com.belrifen.crepe.ui.recipesDetails.RecipeDetailsViewModel
import com.belrifen.domain.models.Recipe

/**
 * Adds the recipe to favorites when not one, otherwise calls deleteRecipe. favoriteState changes
 * only when the returned count is above zero.
 */
suspend fun changeFavoriteCoroutine(
        viewModel: RecipeDetailsViewModel,
        recipe: Recipe
) {
    // Captured before the repository calls, so it holds the state to publish.
    val addFromFav = !recipe.isFav
    val success =
            if (!recipe.isFav) {
                val insertedRowId =
                        viewModel.favoriteRecipesRepository.addRecipe(recipe)
                viewModel.trackRecipeView("add_recipe_to_favorite", recipe)
                (insertedRowId > 0L)
            } else {
                val removedCount =
                        viewModel.favoriteRecipesRepository.deleteRecipe(recipe)
                viewModel.trackRecipeView("remove_recipe_from_favorite", recipe)
                (removedCount > 0)
            }
    if (success) {
        viewModel.favoriteState.postValue(addFromFav)
    }
}
