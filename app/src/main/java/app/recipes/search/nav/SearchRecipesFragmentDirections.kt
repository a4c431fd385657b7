package app.recipes.search.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrifen.crepe.R
import com.belrifen.domain.models.Recipe

/**
 * The search screen's way to the recipe details, with the recipe as argument.
 */
object SearchRecipesFragmentDirections {

    fun actionSearchRecipesListFragmentToRecipesDetailsFragment(recipe: Recipe): NavDirections =
        object : NavDirections {
            override fun getActionId(): Int = R.id.action_SearchRecipesListFragment_to_recipesDetailsFragment
            override fun getArguments(): Bundle = Bundle().apply { putParcelable("recipe", recipe) }
        }
}
