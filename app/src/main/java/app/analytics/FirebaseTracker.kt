/*
 * Sends events and screen views to Firebase Analytics and gates collection with a
 * "tracking_active" preference that defaults to true. After being sent, each event is forwarded to
 * AnalyticsTracker.fbInstance, and so is each screen view that passes the flag check. That
 * instance must therefore be assigned before any log call.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(context: Context) : AnalyticsTracker() {

  private val firebaseAnalytics: FirebaseAnalytics =
    FirebaseAnalytics.getInstance(context)

  private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  /**
   * Applies the stored flag at construction; enableTracking() is the only method here that writes
   * it.
   */
  init {
    val isActive: Boolean = preferences.getBoolean("tracking_active", true)
    firebaseAnalytics.setAnalyticsCollectionEnabled(isActive)
  }


  override fun enableTracking() {
    preferences.edit().apply {
      putBoolean("tracking_active", true)
      apply()
    }
    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
  }

  override fun logEvent(event: Event) {
    val params = Bundle()
    event.params?.forEach {
      if (it.value is Int) {
        params.putInt(it.key, it.value as Int)
      } else {
        val content = it.value.toString()
        // Values that are not Int are turned into strings and cut to 100 characters, so a
        // 150-character value keeps its first 100.
        val limitedContent =
          if (content.length < 100) content else content.take(100)
        params.putString(it.key, limitedContent)
      }
    }
    firebaseAnalytics.logEvent(event.eventName, params)

    fbInstance.logEvent(event)
  }

  override fun logScreen(screen: String, activity: Activity) {
    // Unlike logEvent, a screen view is dropped here when the flag is false, and so is the
    // forwarded call.
    val isActive: Boolean = preferences.getBoolean("tracking_active", true)
    if (isActive.not()) return

    val params = Bundle()
    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.java.name)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

    fbInstance.logScreen(screen, activity)
  }
}
