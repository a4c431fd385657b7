package app.recipes.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrifen.crepe.R
import com.belrifen.domain.models.Recipe
import java.io.Serializable

/**
 * References a destination in the graph and any arguments it requires,
 * and can build the arguments to navigate to the destination using
 * [NavController.navigate].
 */
data class RecipeDetailsDirections(val recipe: Recipe) : 
	NavDirections {
	override fun getActionId(): Int =
		R.id.action_RecipesListFragment_to_recipesDetailsFragment
	override fun getArguments(): Bundle {
			val result = Bundle()
			if (Parcelable::class.java.isAssignableFrom(Recipe::class.java)) {
				result.putParcelable("recipe", this.recipe as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(Recipe::class.java)) {
				result.putSerializable("recipe", this.recipe as Serializable)  
			} else throw UnsupportedOperationException(Recipe::class.java.name +
								" must implement Parcelable or Serializable or must be an Enum.")
			return result
		}

	override fun toString(): String =
		"ActionRecipesListFragmentToRecipesDetailsFragment(recipe=$recipe)"

}
