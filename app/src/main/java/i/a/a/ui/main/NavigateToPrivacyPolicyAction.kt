package i.a.a.ui.main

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
        // The ad action is counted and the item checked even when findNavHost returns null and the
        // privacy policy never opens.
        activity.countAdAction()
        activity.setChecked(true)
        activity.menuNavigationHandler.findNavHost()?.let {
            l.a.b.a.a.Q0(
                            it.g(), m.u.a(n.a.a.b.action_MenuDashboardFragment_to_privacyPolicyFragment)
                    )
        }
    }
}
