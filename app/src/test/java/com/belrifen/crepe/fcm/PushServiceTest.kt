/*
 * Calls AppFirebaseMessagingService's callbacks directly, as Firebase would, then checks what
 * follows: the posted notification and where its tap leads, the notifications kept in
 * AppNotificationRepository, and the token stored in UserPreferences and sent to the server. The
 * service does part of its work on a private coroutine scope, so tests either join that scope's
 * child jobs through reflection or poll with waitFor until a result appears. The service,
 * repository and preferences are lazy, so they are fetched only on first use inside a test, not
 * when the test object is built.
 */
package com.belrifen.crepe.fcm

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import app.domain.appinfo.AppNotificationRepository
import app.domain.appinfo.UserPreferences
import com.belrifen.crepe.PhoneTest
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.crepe.ui.splash.SplashActivity
import com.belrifen.domain.models.AppNotification
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Plays Firebase's part: hands the push service a message or a token, as the phone would. */
class PushServiceTest : PhoneTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val service by lazy { Robolectric.setupService(AppFirebaseMessagingService::class.java) }
    private val notifications by lazy { GlobalContext.get().get<AppNotificationRepository>() }
    private val preferences by lazy { GlobalContext.get().get<UserPreferences>() }

    /**
     * A data-only message: the body is the title followed by " today", and any extra pairs such as
     * isToSave are added as further data entries.
     */
    private fun message(title: String, extra: String, vararg more: Pair<String, String>) =
        RemoteMessage.Builder("to").addData("title", title).addData("body", "$title today")
            .addData("imgLink", "https://recipes.example/i/1.jpg").addData("extra", extra)
            .apply { more.forEach { addData(it.first, it.second) } }.build()

    /**
     * single fails unless exactly one notification has been posted.
     */
    private fun posted(): Notification =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /**
     * Blocks the test until the repository read on Dispatchers.IO returns.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { notifications.getNotifications() }

    /**
     * The destination id shown by the current menu tab's NavController, or null when any step of
     * the chain is null.
     */
    private fun screen(activity: MainActivity) =
        activity.menuNavigationHandler.getCurrentFragment()?.navController?.currentDestination?.id

    /** Waits for what the service started on its background scope. */
    private fun awaitBackground() = runBlocking {
        // The scope is private to the service, so reflection reads it; joining the children of its
        // job waits for every coroutine launched so far, within 10 seconds, but not for any
        // launched afterwards.
        val scope = AppFirebaseMessagingService::class.java.getDeclaredField("scope")
            .apply { isAccessible = true }.get(service) as CoroutineScope
        withTimeout(10_000) { scope.coroutineContext.job.children.forEach { it.join() } }
    }

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        // Calls what every 50 ms until it returns non-null, for at most 10 seconds, then fails.
        while (System.currentTimeMillis() < end) what()?.let { return it } ?: Thread.sleep(50)
        throw AssertionError("timed out")
    }

    @Test
    fun messageShowsNotificationWhoseTapOpensItsLink() {
        service.onMessageReceived(message("New crepes", "crepe://app/favorite"))

        val notification = posted()
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals("New crepes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("New crepes today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent starts when the notification is tapped.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // a fresh install: the tap goes through the splash
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(Uri.parse("crepe://app/favorite"), tap.data)
        assertEquals("New crepes", tap.getParcelableExtra<AppNotification>("SELECTED_NOTIFICATION")?.title)

        // Going through the splash, the tap ends on the favourites destination named by the
        // message's link.
        val main = host.launch(tap) as MainActivity
        assertEquals(R.id.favoriteFragment, screen(main))
        // The background work is joined first, so an empty list cannot just mean a save still
        // running.
        awaitBackground()
        assertEquals(emptyList<AppNotification>(), stored()) // no isToSave: nothing kept
    }

    @Test
    fun savedMessageShowsInTheNotificationsList() {
        preferences.setOnboardingDone() // onboarding done: the tap opens the main screen itself
        service.onMessageReceived(message("Weekly crepes", "crepe://app/menu/notification", "isToSave" to "true"))

        // Saving runs in the background, so the repository is polled until exactly one entry has
        // this title.
        waitFor { stored().singleOrNull { it.title == "Weekly crepes" } }
        val tap = shadowOf(posted().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val main = host.launch(tap) as MainActivity
        assertEquals(R.id.notificationFragment, screen(main))
        assertTrue(host.texts().toString(), "Weekly crepes" in host.texts())
    }

    @Test
    fun newTokenIsStoredAndSentWithTheAppInfo() {
        service.onNewToken("token-7")

        assertEquals("token-7", preferences.getToken())
        // The upload runs in the background; the request line carries the JSON fields sent and the
        // status the server answered, so 200 must appear.
        val line = waitFor { server.requests().firstOrNull { "/api2/editAppInfo.php" in it } }
        listOf("\"fcm_token\":\"token-7\"", "\"package_name\":\"com.example.crepe\"", "\"version_code\":\"2.0.0\"", "-> 200")
            .forEach { assertTrue(line, it in line) }
    }

    @Test
    fun failedTokenUploadIsSwallowed() {
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Every uncaught exception, on any thread, is collected instead of ending the run, so a
        // failed background upload that escaped would land in crashes.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            // With the server stopped, the upload fails; the token must still be stored and
            // nothing may escape uncaught.
            server.stop()
            service.onNewToken("token-8")
            awaitBackground()
        } finally {
            // The earlier handler is put back even when the steps above throw, so later tests run
            // with it.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals("token-8", preferences.getToken())
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
