package i.a.a.ui.main

import androidx.navigation.ActionOnlyNavDirections
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the [PrivacyPolicyFragment]
 */
class NavigateToPrivacyPolicyAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // The ad action is counted and the item checked even when getCurrentFragment returns null
        // and the privacy policy never opens.
        activity.countAdAction()
        activity.setChecked(true)
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(ActionOnlyNavDirections(R.id.action_MenuDashboardFragment_to_privacyPolicyFragment))
        }
    }
}
