/*
 * Fetches favourite recipes in the background: invoke launches in the caller's scope and feeds the
 * view model's Loading state and then its item list.
 */
package app.recipes.list.ui

import app.util.Result
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetFavoriteRecipesCoroutine(
    private val viewModel: RecipesListViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            // postValue rather than setValue, because Dispatchers.Default is off the main thread.
            viewModel._recipesResult.postValue(Result.Loading)
            viewModel.run {
                _recipeItems.postValue(favoriteRecipesRepository.getRecipes())
            }
        }
    }
}
