package i.a.a.ui.main

import androidx.navigation.ActionOnlyNavDirections
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the [DonateFragment]
 */
class NavigateToDonateAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // The ad count and checked state are set first. They stay set even when
        // getCurrentFragment returns null and nothing navigates.
        activity.countAdAction()
        activity.setChecked(true)
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(ActionOnlyNavDirections(R.id.action_MenuDashboardFragment_to_donateFragment))
        }
    }
}
