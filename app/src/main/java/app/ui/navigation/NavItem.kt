/*
 * Binds each menu item id to its tab's container view, navigation graph and optional start
 * destination. find resolves an item id through a map built once from all the values.
 */
package app.ui.navigation

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import com.belrifen.crepe.R

enum class NavItem(
        @IdRes val itemId: Int,
        @IdRes val containerId: Int,
        @NavigationRes val graphId: Int,
        @IdRes val startDestinationId: Int? = null
) {
    Dashboard(R.id.home, R.id.container_dashboard, R.navigation.nav_dashboard, R.id.dashboardFragment),
    Settings(R.id.settings, R.id.container_settings, R.navigation.nav_settings);

    companion object {
        /**
         * If two entries shared an itemId, associateBy would keep the later one.
         */
        private val itemsById = values()
                .associateBy(NavItem::itemId)

        fun find(@IdRes itemId: Int): NavItem {
            return itemsById[itemId]
                    ?: error("NavItem for ID $itemId not found!")
        }
    }
}
