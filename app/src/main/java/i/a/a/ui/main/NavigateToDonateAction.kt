package i.a.a.ui.main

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
        // The ad count and checked state are set first. They stay set even when findNavHost
        // returns null and nothing navigates.
        activity.countAdAction()
        activity.setChecked(true)
        activity.menuNavigationHandler.findNavHost()?.let {
            l.a.b.a.a.Q0(
                            it.g(), m.u.a(n.a.a.b.action_MenuDashboardFragment_to_donateFragment)
                    )
        }
    }
}
