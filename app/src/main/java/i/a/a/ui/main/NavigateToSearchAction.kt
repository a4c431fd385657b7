package i.a.a.ui.main

import app.recipes.list.ui.SearchRecipesDirections
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the search results for a keyword
 *
 * @property activity the corresponding [MainActivity]
 * @property keyword the [String] search keyword
 */
class NavigateToSearchAction(
    private val activity: MainActivity,
    private val keyword: String
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // The keyword is passed unchanged, so an empty keyword still navigates. navigateHome and
        // countAdAction run before the nav host lookup.
        activity.navigateHome(true)
        activity.countAdAction()
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(SearchRecipesDirections(keyword))
        }
    }
}
