package i.a.a.ui.main

import app.recipes.list.ui.RecipeDetailsDirections
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.domain.models.Recipe

/**
 * Sets up an action to navigate to the [RecipesDetailsFragment]
 *
 * @property activity the corresponding [MainActivity]
 * @property recipe the [Recipe] to be shown in the details
 */
class NavigateToRecipeDetailsAction(
    private val activity: MainActivity,
    private val recipe: Recipe
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // The recipe reaches the destination only through RecipeDetailsDirections. A null nav host
        // leaves home navigation and the ad count applied, but opens nothing.
        activity.navigateHome(true)
        activity.countAdAction()
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(RecipeDetailsDirections(recipe))
        }
    }
}
