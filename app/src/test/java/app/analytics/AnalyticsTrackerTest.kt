/*
 * Robolectric test that wires the Facebook and Firebase trackers as the app does and reads back
 * what reaches Facebook from its debug log. wireTrackersAsApp runs before the test. It starts both
 * SDKs through their init providers, turns on app-event logging and installs SdkTracker as
 * fbInstance and FirebaseTracker as instance. facebookEvents parses the JSON params out of each
 * "Created app event" log line, so each assertion inspects events Facebook actually built.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import androidx.preference.PreferenceManager
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tracking switches tracking_active and fb_tracking_active are read from these default
     * preferences.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun wireTrackersAsApp() {
        // Robolectric does not start the manifest's providers; the SDKs start through them here
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.belrifen.crepe.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.belrifen.crepe.FacebookInitProvider")
        // Facebook then logs each app event it creates, with its params, which the test reads
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // as App.onCreate
        AnalyticsTracker.fbInstance = SdkTracker(app)
        AnalyticsTracker.fbInstance.enableTracking()
        AnalyticsTracker.instance = FirebaseTracker(app)
        AnalyticsTracker.instance.enableTracking()
    }

    /** The params of each app event Facebook created, oldest first. */
    private fun facebookEvents(): List<JSONObject> =
        ShadowLog.getLogsForTag("FacebookSDK.AppEvents").map { it.msg }
            .filter { it.startsWith("Created app event") }
            .map { JSONObject(it.substring(it.indexOf('{'), it.lastIndexOf('}') + 1)) }

    @Test
    fun logsThroughTheSdksAndKeepsToTheTrackingSwitches() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracker = AnalyticsTracker.instance

        // The event goes in through the Firebase tracker and comes out at Facebook. The
        // 150-character name is cut to 100, and the number 7 arrives as the string "7".
        tracker.logEvent(Event("open_recipe", mapOf("recipe_id" to 7, "recipe_name" to "x".repeat(150))))
        val event = facebookEvents().single()
        assertEquals("open_recipe", event.getString("_eventName"))
        assertEquals("x".repeat(100), event.getString("recipe_name"))
        assertEquals("7", event.getString("recipe_id"))

        // switched off in preferences, a screen reaches no SDK: Firebase's switch stops it before
        // it is passed on to Facebook, Facebook's switch stops it there
        preferences.edit().putBoolean("tracking_active", false).commit()
        tracker.logScreen("pageType_settingsFragment", activity)
        preferences.edit().putBoolean("tracking_active", true).putBoolean("fb_tracking_active", false).commit()
        tracker.logScreen("pageType_settingsFragment", activity)
        // Neither switched-off screen created an event, so the count stays at the first event.
        assertEquals(1, facebookEvents().size)

        preferences.edit().putBoolean("tracking_active", false).commit()
        // enableTracking on both trackers lets the next screen through, even though
        // tracking_active was just stored as false.
        tracker.enableTracking()
        AnalyticsTracker.fbInstance.enableTracking()
        tracker.logScreen("pageType_favoriteFragment", activity)
        val screen = facebookEvents().last()
        assertEquals(2, facebookEvents().size)
        // A screen becomes a "page" event. Its SCREEN_NAME is the name passed in and its
        // SCREEN_CLASS is the activity's class name.
        assertEquals("page", screen.getString("_eventName"))
        assertEquals("pageType_favoriteFragment", screen.getString("SCREEN_NAME"))
        assertEquals(Activity::class.java.name, screen.getString("SCREEN_CLASS"))
    }
}
