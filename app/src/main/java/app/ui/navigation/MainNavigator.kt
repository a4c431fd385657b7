/*
 * Runs tab navigation in which each NavItem owns a container view that holds its own
 * NavHostFragment for the tab's graph. restoreState must be called first, because it sets
 * mainBackstack, which showTab and the default argument of selectStartTab both read. showTab
 * creates a tab's host the first time it is needed, attaches and shows it, hides and detaches the
 * other hosts, switches container visibility, and moves the tab's id to the end of mainBackstack.
 * selectItem on a tab whose host already exists pops that host back to its start destination
 * instead.
 */
package app.ui.navigation

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.NavHost
import androidx.navigation.fragment.NavHostFragment
import com.belrifen.core.presentation.navigation.AppNavHostFragment

class MainNavigator(
        private val activity: AppCompatActivity,
        private val navigationItems: Array<NavItem>
) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * first() throws NoSuchElementException if navigationItems is empty; this item is shown when
     * there is no saved state.
     */
    private val defaultItem = navigationItems.first()
    /**
     * Tab item ids ordered from least to most recently shown. Reading it before restoreState
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mainBackstack: Backstack
    /**
     * Stays null until a tab is selected, shown or restored.
     */
    var currentNavId: Int? = null
    fun getCurrentFragment(): NavHost? {
        return currentNavId?.let {
            // The plain cast throws ClassCastException if the container holds a fragment that is
            // not a NavHostFragment.
            fragmentManager.findFragmentById(NavItem.find(it).containerId) as NavHostFragment?
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            mainBackstack = Backstack.of(defaultItem.itemId)
            selectStartTab()
        } else {
            try {
                val backstackArray = savedInstanceState.getIntegerArrayList("backstack")
                        ?: throw IllegalStateException("")
                // The saved order is kept, so the last id is still the most recently shown tab.
                mainBackstack = Backstack.of(*backstackArray.toIntArray())
                // getInt returns 0 when the key is absent.
                currentNavId = savedInstanceState.getInt("current_nav_id")
                showTab(currentNavId!!)
            } catch (e: Exception) {
                println("Exception")
            }
        }
    }

    fun selectItem(navId: Int) {
        currentNavId = navId
        val fragment = fragmentManager.findFragmentById(NavItem.find(navId).containerId) as? NavHostFragment
        if (fragment != null) {
            val topFragment = fragment.childFragmentManager.primaryNavigationFragment
            if (topFragment != null) {
                val navController = NavHostFragment.findNavController(topFragment)
                // With inclusive set to false, every destination above the graph's start
                // destination is popped and the start destination stays.
                navController.popBackStack(navController.graph.startDestination, false)
            }
        } else {
            showTab(navId)
        }
    }

    fun showTab(navId: Int): Boolean {
        // Read before currentNavId is overwritten on the next line.
        val previousItem: NavItem? = currentNavId?.let { NavItem.find(it) }
        currentNavId = navId
        val currentItem = NavItem.find(currentNavId!!)
        var previousFragment: NavHostFragment? = null

        if (previousItem != null) {
            previousFragment = fragmentManager.findFragmentById(previousItem.containerId) as? NavHostFragment
        }

        val currentFragment = fragmentManager.findFragmentById(currentItem.containerId) as? NavHostFragment
        // Only the first visit to a tab creates its host; later visits reuse the fragment already
        // in the container.
        if (currentFragment == null) {
            val navHostFragment = AppNavHostFragment()
            val args = Bundle()
            // The arguments carry the tab's graph id and, only when one is set, its start
            // destination.
            args.putInt("app:graphId", currentItem.graphId)
            if (currentItem.startDestinationId != null) {
                args.putInt("app:startDestination", currentItem.startDestinationId!!)
            }
            navHostFragment.arguments = args
            fragmentManager.commit {
                add(currentItem.containerId, navHostFragment)
            }
            // added now, so that the loop below finds it and shows its container
            fragmentManager.executePendingTransactions()
        }
        // Only containers that already hold a NavHostFragment are touched; empty containers keep
        // their current visibility.
        for (item in navigationItems) {
            val navHost =
                    fragmentManager.findFragmentById(item.containerId) as? NavHostFragment
            if (navHost != null) {
                if (item.containerId == currentItem.containerId) {
                    fragmentManager.commit {
                        attach(navHost)
                        show(navHost)
                    }

                    activity.findViewById<View>(item.containerId)
                            .visibility = View.VISIBLE
                } else {
                    fragmentManager.commit {
                        hide(navHost)
                        detach(navHost)
                    }
                    activity.findViewById<View>(item.containerId)
                            .visibility = View.GONE
                }
            }
        }
        // Removing and then adding moves the id to the end without duplicating it, e.g. [home,
        // settings] followed by showTab(home) gives [settings, home].
        mainBackstack.remove(navId)
        mainBackstack.add(navId)
        Log.i("Backstack", mainBackstack.toString())
        return true
    }

    /**
     * The default is evaluated at call time as the most recent tab; last() throws if mainBackstack
     * is empty.
     */
    fun selectStartTab(navId: Int = mainBackstack.last()): Boolean {
        showTab(navId)
        return true
    }

    class Backstack : ArrayList<Int>() {
        companion object {
            fun of(@IdRes vararg navIds: Int) = Backstack().apply {
                addAll(navIds.asList())
            }
        }

        /**
         * Removes and returns the most recent id; on an empty stack removeAt(-1) throws
         * IndexOutOfBoundsException.
         */
        fun pop(): Int {
            return removeAt(this.size - 1)
        }

        override fun toString(): String {
            // Prints enum names, e.g. "Dashboard --> Settings"; an unknown id makes find throw.
            return this.joinToString(" --> ") { NavItem.find(it).toString() }
        }
    }
}
