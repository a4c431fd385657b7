package app.recipes.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrifen.crepe.R

/**
 * References a destination in the graph and any arguments it requires,
 * and can build the arguments to navigate to the destination using
 * [NavController.navigate].
 */
data class SearchRecipesDirections(val keyword: String = "") : 
	NavDirections {
	override fun getActionId(): Int =
		R.id.action_RecipesListFragment_to_searchRecipesListFragment
	override fun getArguments(): Bundle {
			val result = Bundle()
			result.putString("keyword", this.keyword)
			return result
		}

	override fun toString(): String =
		"ActionRecipesListFragmentToSearchRecipesListFragment(keyword=$keyword)"

}
