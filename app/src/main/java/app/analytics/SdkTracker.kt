/*
 * Sends app events and screen views to an AppEventsLogger made from the given context, copying
 * each Event's params into a Bundle. Screen views become a "page" event sent back through
 * logEvent, gated by the fb_tracking_active preference, while plain events skip that check.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.facebook.appevents.AppEventsLogger

class SdkTracker(context: Context) : AnalyticsTracker() {

  private val appEventsLogger: AppEventsLogger = AppEventsLogger.newLogger(context)

  private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  override fun enableTracking() {
    preferences.edit().apply {
      putBoolean("fb_tracking_active", true)
      apply()
    }
  }

  override fun logEvent(event: Event) {
    val params = Bundle()
    event.params?.forEach {
      // Int values stay typed; everything else, including Long and Boolean, is sent as toString()
      // text.
      if (it.value is Int) {
        params.putInt(it.key, it.value as Int)
      } else {
        val content = it.value.toString()
        // Text of 100 or more characters keeps only its first 100, so a 150-character value is
        // sent as 100 characters.
        val limitedContent =
          if (content.length < 100) content else content.take(100)
        params.putString(it.key, limitedContent)
      }
    }
    appEventsLogger.logEvent(event.eventName, params)
  }


  override fun logScreen(screen: String, activity: Activity) {
    // An absent flag counts as true, and enableTracking only ever writes true.
    val isActive: Boolean = preferences.getBoolean("fb_tracking_active", true)
    if (isActive.not()) return

    // Going through logEvent applies the same 100-character limit to the screen and class names.
    logEvent(
      Event(
        "page",
        mapOf(
          Pair("SCREEN_NAME", screen),
          Pair("SCREEN_CLASS", activity::class.java.name)
        )
      )
    )
  }
}
