package i.a.a.ui.main

import androidx.navigation.ActionOnlyNavDirections
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity

/**
 * Sets up an action to navigate to the [FavoriteFragment]
 */
class NavigateToFavoritesAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * The function to be called.
     */
    override fun invoke() {
        // This calls navigateHome(true) rather than setChecked. If getCurrentFragment returns null,
        // the ad action still counts but nothing opens.
        activity.navigateHome(true)
        activity.countAdAction()
        activity.menuNavigationHandler.getCurrentFragment()?.let {
            it.navController.navigate(ActionOnlyNavDirections(R.id.action_dashboardFragment_to_favoriteFragment))
        }
    }
}
