package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action calling [MainActivity.showExitDialog]
 */
class RefreshMainActivityAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // Only shows the exit dialog. Nothing is reloaded here.
        MainActivity.showExitDialog(activity)
    }
}
