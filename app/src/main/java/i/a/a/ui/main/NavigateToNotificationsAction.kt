package i.a.a.ui.main

import androidx.navigation.ActionOnlyNavDirections
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the [NotificationFragment]
 */
class NavigateToNotificationsAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // Both state changes happen before the nav host lookup. A null host skips only the
        // navigation to notifications.
        activity.setChecked(true)
        activity.countAdAction()
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(ActionOnlyNavDirections(R.id.action_MenuDashboardFragment_to_notificationFragment))
        }
    }
}
