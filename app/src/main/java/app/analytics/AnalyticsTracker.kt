/*
 * Abstract contract for logging events and screens and enabling tracking; both companion instances
 * must be assigned before use.
 */
package app.analytics

import android.app.Activity

abstract class AnalyticsTracker {

  abstract fun logEvent(event: Event)

  abstract fun logScreen(screen: String, activity: Activity)

  abstract fun enableTracking()

  companion object {
    lateinit var instance: AnalyticsTracker
    lateinit var fbInstance: AnalyticsTracker
  }

}
