package app.ui.recipedetails

import com.belrifen.crepe.ui.recipesDetails.RecipeDetailsViewModel
import com.belrifen.domain.models.Recipe

suspend fun checkFavoriteCoroutine(
        viewModel: RecipeDetailsViewModel,
        recipe: Recipe
) {
    // The boolean returned by isRecipeSaved is published directly as favoriteState.
    val isFavorite = viewModel.favoriteRecipesRepository.isRecipeSaved(recipe)
    viewModel.favoriteState.postValue(isFavorite)
}
