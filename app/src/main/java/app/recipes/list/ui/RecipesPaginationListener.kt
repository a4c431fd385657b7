/*
 * Ties endless scrolling to the view model. The list counts as busy while its recipes result is
 * Loading, and loading more calls the view model's recipe loader.
 */
package app.recipes.list.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.list.scroll.EndlessScrollListener
import app.util.Result
import com.belrifen.crepe.ui.recipesList.RecipesListFragment

class RecipesPaginationListener(
    private val fragment: RecipesListFragment,
    manager: LinearLayoutManager
) : EndlessScrollListener(manager) {

    override fun isLoading(): Boolean {
        return fragment.viewModel.recipesResultData.value is Result.Loading
    }

    override fun loadMore() {
        fragment.viewModel.loadRecipesList()
    }
}
