package i.a.a.ui.main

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
        activity.menuNavigationHandler.findNavHost()?.let {
            l.a.b.a.a.Q0(
                            it.g(), m.u.a(n.a.a.b.action_MenuDashboardFragment_to_suggestionFragment)
                    )
        }
    }
}
