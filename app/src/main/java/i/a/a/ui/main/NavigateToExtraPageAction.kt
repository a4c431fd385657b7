package i.a.a.ui.main

import androidx.navigation.ActionOnlyNavDirections
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the [ExtraPageFragment]
 */
class NavigateToExtraPageAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // Here setChecked runs before countAdAction. With no nav host found, both still take
        // effect but no navigation happens.
        activity.setChecked(true)
        activity.countAdAction()
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(ActionOnlyNavDirections(R.id.action_menuDashboardFragment_to_extraPageFragment))
        }
    }
}
