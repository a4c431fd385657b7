package i.a.a.ui.main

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
        activity.menuNavigationHandler.findNavHost()?.let {
            l.a.b.a.a.Q0(
                            it.g(), m.u.a(n.a.a.b.action_MenuDashboardFragment_to_notificationFragment)
                    )
        }
    }
}
