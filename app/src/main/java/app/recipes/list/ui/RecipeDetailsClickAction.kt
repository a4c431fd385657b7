/*
 * Runs when a recipe row is tapped. For a real recipe it counts an ad action on the hosting
 * activity, logs the open, then navigates to the details screen with that recipe.
 */
package app.recipes.list.ui

import app.recipes.model.RecipeItem
import app.ui.helpers.NavigationHelper
import app.ui.interstitial.InterstitialTrigger
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.recipesList.RecipesListFragment
import com.belrifen.domain.models.Recipe

class RecipeDetailsClickAction(
    private val owner: RecipesListFragment,
    private val recipe: RecipeItem
) : () -> Unit {

    override fun invoke() {
        // Any other RecipeItem does nothing.
        if (recipe is Recipe) {
            (owner.activity as InterstitialTrigger).countAdAction()
            RecipesListFragment.trackOpenRecipe(owner, recipe)

            NavigationHelper.findNavController(owner).navigate(
                R.id.action_RecipesListFragment_to_recipesDetailsFragment,
                RecipeDetailsDirections(recipe).arguments
            )
        }
    }
}
