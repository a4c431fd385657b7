package app.ui.recipedetails

import com.belrifen.crepe.ui.recipesDetails.RecipeDetailsViewModel
import com.belrifen.domain.models.Recipe

suspend fun checkFavoriteCoroutine(
        viewModel: RecipeDetailsViewModel,
        recipe: Recipe
) {
    // The boolean returned by deleteRecipe is published directly as favoriteState.
    val isFavorite = viewModel.favoriteRecipesRepository.deleteRecipe(recipe)
    viewModel.favoriteState.postValue(isFavorite)
}
