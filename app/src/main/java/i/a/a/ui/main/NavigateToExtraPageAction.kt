package i.a.a.ui.main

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
        activity.menuNavigationHandler.findNavHost()?.let {
            l.a.b.a.a.Q0(
                            it.g(), m.u.a(n.a.a.b.action_menuDashboardFragment_to_extraPageFragment)
                    )
        }
    }
}
