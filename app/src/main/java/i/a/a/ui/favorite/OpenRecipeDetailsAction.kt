package i.a.a.ui.favorite

import android.os.Bundle
import android.os.Parcelable
import app.ui.helpers.NavigationHelper
import app.ui.interstitial.InterstitialTrigger
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.favorite.FavoriteFragment
import com.belrifen.domain.models.Recipe
import java.io.Serializable

/**
 * Sets up an action run when a favorite recipe is clicked.
 *
 * @constructor Create an action to navigate to a recipe details.
 *
 * @property fragment the [FavoriteFragment]
 * @property recipe the clicked recipe
 */
class OpenRecipeDetailsAction(
    private val fragment: FavoriteFragment,
    private val recipe: app.recipes.model.RecipeItem
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // The ad action is counted before navigating, so the click counts even if the navigation
        // below throws.
        val mainActivity = fragment.activity as InterstitialTrigger
        mainActivity.countAdAction()
        NavigationHelper.findNavController(fragment)
            .navigate(R.id.action_favoriteFragment_to_recipesDetailsFragment, Bundle().apply {
                // Throws ClassCastException if recipe is not a Recipe.
                val clickedRecipe = recipe as Recipe
                // Parcelable is tried first. Serializable is used only when Recipe is not
                // Parcelable, and any other type throws instead of navigating.
                if (Parcelable::class.java.isAssignableFrom(Recipe::class.java)) {
                    putParcelable("recipe", clickedRecipe)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Recipe::class.java)) {
                        throw UnsupportedOperationException(
                            Recipe::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("recipe", clickedRecipe as Serializable)
                }
            })
    }
}
