/*
 * Sets up navigation from the fragment's arguments: a positive graph id is inflated, its start
 * destination may be overridden, and the graph is set on the nav controller.
 */
package com.belrifen.core.presentation.navigation

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

class AppNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so without a positive "app:graphId" no graph is set
        // here.
        arguments?.let {
            val graphId = it.getInt("app:graphId")
            val startDestId = it.getInt("app:startDestination")
            if (graphId > 0) {
                navController.apply {
                    navInflater.inflate(graphId).also { graph ->
                        if (startDestId > 0) {
                            graph.setStartDestination(startDestId)
                        }
                        // The null bundle means the start destination gets no arguments.
                        setGraph(graph, null)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
