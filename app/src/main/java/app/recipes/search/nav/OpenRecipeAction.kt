/*
 * Opens a search result's details screen: counts an ad action, navigates with the item as a
 * Recipe, then tracks the open.
 */
package app.recipes.search.nav

import androidx.navigation.fragment.findNavController
import app.recipes.model.RecipeItem
import app.ui.interstitial.InterstitialTrigger
import com.belrifen.crepe.ui.recipesList.search.SearchRecipesFragment
import com.belrifen.domain.models.Recipe

internal class OpenRecipeAction(
    private val owner: SearchRecipesFragment,
    val recipe: RecipeItem
) : () -> Unit {

    /**
     * Throws ClassCastException if the host activity is not an InterstitialTrigger or the item is
     * not a Recipe; the ad count happens before the Recipe cast.
     */
    override fun invoke() {
        (owner.activity as InterstitialTrigger).countAdAction()
        with(owner.findNavController()) {
            navigate(
                SearchRecipesFragmentDirections.actionSearchRecipesListFragmentToRecipesDetailsFragment(
                    recipe as Recipe
                )
            )
            // Tracking runs after navigate returns, with the same cast to Recipe.
            owner.trackOpenRecipe(recipe as Recipe)
        }
    }
}
