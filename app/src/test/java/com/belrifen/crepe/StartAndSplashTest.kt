/*
 * Drives the app from the launcher through SplashActivity to MainActivity or ForcedUpdateActivity,
 * using the host, server, settingsFile and serveSetting that PhoneTest provides. Most tests launch
 * the launcher intent, call host.settle where work must finish, then check host.current, its
 * views, toasts and the request lines the server recorded. The served settings are changed between
 * launches, so a later launch in the same test sees the new values. When the server is stopped,
 * its port is kept and a new server is started there, so the address the app already uses reaches
 * it again.
 */
package com.belrifen.crepe

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseTracker
import app.analytics.SdkTracker
import app.dao.AppStorage
import app.domain.appinfo.RecipeRepository
import app.domain.appinfo.UserPreferences
import app.remote.api.RecipeApi
import app.util.BuildValuesProvider
import com.belrifen.crepe.ui.forcedupdate.ForcedUpdateActivity
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.crepe.ui.main.MainViewModel
import com.belrifen.crepe.ui.splash.SplashActivity
import com.belrifen.domain.models.AppNotification
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.squareup.picasso.Picasso
import i.a.a.ui.update.ForcedUpdateRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import recipes.server.RecipesServer
import retrofit2.Retrofit

/** App start, the splash screen and the forced update screen. */
class StartAndSplashTest : PhoneTest() {

    /**
     * A getter rather than a stored value, so each use reads the Koin context current at that
     * moment instead of one fetched when the test object is built.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun appStartsItsPartsAndTheLauncherOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AnalyticsTracker.instance is FirebaseTracker)
        assertTrue(AnalyticsTracker.fbInstance is SdkTracker)
        // Picasso keeps its default instance in the private static field singleton; reading that
        // field checks that app start installed one, where Picasso.get would build one on demand
        // and so prove nothing.
        assertNotNull(Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.get(null))
        // one thing from each of Koin's modules
        assertEquals("2.0.0", koin.get<BuildValuesProvider>().versionName)
        // Each get fails the test if Koin cannot build that definition; the results are thrown
        // away.
        koin.get<Retrofit>(); koin.get<AppStorage>(); koin.get<RecipeApi>(); koin.get<RecipeRepository>(); koin.get<MainViewModel>()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getNotificationChannel gives null unless a channel with this id was created.
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id)))
        assertEquals(SplashActivity::class.java.name, host.launcherIntent().component!!.className)
    }

    @Test
    fun splashLoadsTheSettingsAndOpensMainWithTheLaunchData() {
        // Only onCreate has run here, so the progress bar is checked before start and resume let
        // the splash go on; the link travels in the extra named extra.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, host.launcherIntent().putExtra("extra", "crepe://app/favorite")).create()
        val splash = controller.get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.splash_progressbar).visibility)
        controller.start().resume().visible()
        host.settle()
        assertTrue(splash.isFinishing)
        assertEquals("crepe://app/favorite", host.current.intent.dataString)
        assertTrue(host.current is MainActivity)
        assertTrue(server.requests().any { it.startsWith("GET /api2/static/crepe_setting") })

        val notification = AppNotification(1, "New", "", "Body", 0L, "crepe://app/menu")
        // When the launch also carries SELECTED_NOTIFICATION, that notification's own link
        // replaces the one in the extra.
        host.launch(host.launcherIntent().putExtra("extra", "crepe://app/favorite").putExtra("SELECTED_NOTIFICATION", notification))
        assertEquals("crepe://app/menu", host.current.intent.dataString)
    }

    @Test
    fun aMandatoryUpdateOpensTheUpdateScreenAndANormalOneGoesOn() {
        // The served version becomes 3.0.0, above the app's 2.0.0, and the launch still reaches
        // MainActivity, so a newer version alone forces nothing.
        serveSetting("\"version\":\"1.0.0\"", "\"version\":\"3.0.0\"")
        host.launch(host.launcherIntent())
        assertTrue(host.current is MainActivity)

        // forcedUntil 2.0.0 equals the app's own version, and that is enough to open the update
        // screen.
        serveSetting("\"forcedUntil\":\"0.0.0\"", "\"forcedUntil\":\"2.0.0\"")
        host.launch(host.launcherIntent())
        val update = host.current
        assertTrue(update is ForcedUpdateActivity)
        assertEquals("A new version is available", update.findViewById<TextView>(R.id.forced_update_body).text.toString())
        assertTrue(host.startedIntents.last().getParcelableExtra<ForcedUpdateRequest>("INTENT_PARAM_REQUEST")!!.isForceUpdate)
    }

    @Test
    fun withTheServerDownTheSplashOffersARetry() {
        val port = server.port()
        server.stop()
        val splash = host.launch(host.launcherIntent())
        val noInternet = splash.findViewById<View>(R.id.noInternetLayout)
        assertEquals(View.VISIBLE, noInternet.visibility)
        assertEquals(splash.getString(R.string.error_network_connection2), ShadowToast.getTextOfLatestToast())

        server = RecipesServer.start(port, settingsFile.toPath())
        // Tapping the no-internet layout retries the load, which now reaches MainActivity.
        noInternet.performClick()
        host.settle()
        assertTrue(host.current is MainActivity)

        // Settings of just {} make the splash show the generic error message followed by a space
        // and more text.
        settingsFile.writeText("{}")
        host.launch(host.launcherIntent())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(splash.getString(R.string.error_generic_message) + " "))
    }

    @Test
    fun aStoredTokenReachesTheServerWithTheAppInfo() {
        host.launch(host.launcherIntent())
        assertTrue(server.requests().none { it.contains("editAppInfo") })

        koin.get<UserPreferences>().setToken("token-7")
        host.launch(host.launcherIntent())
        // single fails unless exactly one editAppInfo request was sent; the first launch, with no
        // token stored, sent none.
        val sent = server.requests().single { it.startsWith("GET /api2/editAppInfo.php") }
        assertTrue(sent, sent.contains("\"fcm_token\":\"token-7\"") && sent.contains("\"version_code\":\"2.0.0\"") && sent.contains("\"state\":true"))
    }

    @Test
    fun theUpdateScreenOpensTheUpdateAndCloses() {
        // Debug mode with APP_EVENTS logging makes the Facebook SDK log each app event, which the
        // last assertion reads back under the FacebookSDK.AppEvents tag.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        val request = ForcedUpdateRequest("Please update", "https://recipes.example/update", true)
        val screen = host.start(Intent(RuntimeEnvironment.getApplication(), ForcedUpdateActivity::class.java).putExtra("INTENT_PARAM_REQUEST", request))
        assertEquals("Please update", screen.findViewById<TextView>(R.id.forced_update_body).text.toString())
        screen.findViewById<View>(R.id.forced_update_button).performClick()
        host.settle()
        assertEquals(Intent.ACTION_VIEW, host.startedIntents.last().action)
        assertEquals("https://recipes.example/update", host.startedIntents.last().dataString)
        assertTrue(screen.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { it.msg.contains("force_update_button_pressed") })
    }
}
