package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action calling [MainActivity.showExitDialog]
 */
class ShowExitDialogAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        MainActivity.showExitDialog(activity)
    }
}
