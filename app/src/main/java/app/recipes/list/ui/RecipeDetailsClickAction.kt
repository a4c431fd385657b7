package app.recipes.list.ui

import app.recipes.model.RecipeItem
import app.ui.helpers.NavigationHelper
import com.belrifen.core.base.baseActivity.ActionCountGetter
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.recipesList.RecipesListFragment
import com.belrifen.domain.models.Recipe

class RecipeDetailsClickAction(
    private val owner: RecipesListFragment.RecipeItemClickHandler,
    private val recipe: RecipeItem
) : () -> Unit {

    override fun invoke() {
        if (recipe is Recipe) {
            (owner.fragment.activity as ActionCountGetter).countAdAction()
            owner.fragment.trackOpenRecipe(recipe)

            NavigationHelper.findNavController(owner.fragment).navigate(
                R.id.action_RecipesListFragment_to_recipesDetailsFragment,
                RecipeDetailsDirections(recipe).arguments
            )
        }
    }
}
