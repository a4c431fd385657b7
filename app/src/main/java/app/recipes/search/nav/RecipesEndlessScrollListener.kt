/*
 * Answers the base scroll listener's loadMore by running the fragment's view model search again
 * with its current keyword, and reports loading while the recipe result value is Result.Loading.
 */
package app.recipes.search.nav

import androidx.recyclerview.widget.LinearLayoutManager
import app.list.scroll.EndlessScrollListener
import app.util.Result
import com.belrifen.crepe.ui.recipesList.search.SearchRecipesFragment

class RecipesEndlessScrollListener(
    private val fragment: SearchRecipesFragment,
    manager: LinearLayoutManager,
) : EndlessScrollListener(manager) {

    override fun loadMore() {
        fragment.viewModel.searchRecipesList(fragment.searchKeyword)
    }

    override fun isLoading(): Boolean =
        fragment.viewModel.recipesResultData.value is Result.Loading
}
