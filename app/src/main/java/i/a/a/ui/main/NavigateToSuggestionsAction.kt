package i.a.a.ui.main

import androidx.navigation.ActionOnlyNavDirections
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the [SuggestionFragment]
 */
class NavigateToSuggestionsAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // A null nav host skips only the navigation. The ad count and checked state already
        // applied are not undone.
        activity.countAdAction()
        activity.setChecked(true)
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(ActionOnlyNavDirections(R.id.action_MenuDashboardFragment_to_suggestionFragment))
        }
    }
}
