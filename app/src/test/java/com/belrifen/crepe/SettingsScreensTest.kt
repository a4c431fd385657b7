/*
 * Walks through the settings tab's screens in a running MainActivity: the menu built from served
 * settings, its web pages, the share, rate and contact intents, the suggestion form's checks and
 * request, the list of stored notifications, and two screens with a toolbar and a banner. Each
 * test launches the app, opens the tab with openMenu, then taps views by id and settles the host
 * so that network, Room and looper work finish. Ad actions are read from the view model's counter
 * to see which screens count one.
 */
package com.belrifen.crepe

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.domain.appinfo.AppNotificationRepository
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.domain.models.AppNotification
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64

/** The settings tab's screens, reached through MainActivity against the recipes server stand-in. */
class SettingsScreensTest : PhoneTest() {

    /**
     * Set once per test by openMenu; no test here recreates the activity, so the reference stays
     * current.
     */
    private lateinit var activity: MainActivity

    /** Starts the app and opens the settings tab. */
    private fun openMenu() {
        activity = host.launch(host.launcherIntent()) as MainActivity
        // Taps the bottom bar's settings item by its view id.
        tap(R.id.settings)
    }

    /**
     * Read again on each use, since the tab's current fragment changes as screens open.
     */
    private val nav: NavController get() = activity.menuNavigationHandler.getCurrentFragment()!!.navController

    /**
     * Searches the whole activity, so views inside the fragments it shows are found too.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun tap(id: Int) {
        view<View>(id).performClick()
        host.settle()
    }

    /**
     * The number of actions counted toward an interstitial so far.
     */
    private val adActions get() = activity.viewModel.adCounter.value

    @Test
    fun menuShowsDonateAndTheExtraPageFromTheSettingsAndCountsAnAdActionPerScreen() {
        val icon = File.createTempFile("icon", ".png").apply {
            // Writes the inline bytes to a temporary .png file.
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        // The served icon address now points at the local file, so the image loads without the
        // network.
        serveSetting("https://recipes.example/tips.png", icon.toURI().toString())
        openMenu()
        assertEquals(R.id.menuDashboardFragment, nav.currentDestination?.id)
        assertTrue(view<View>(R.id.donate_item).isShown)
        assertTrue(view<View>(R.id.extra_page_item).isShown)
        // The extra page's title comes from the served settings.
        assertEquals("Tips", view<TextView>(R.id.extra_page_item_text).text.toString())
        // Picasso hands over decoded images in batches 200 ms apart, on the looper's clock
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertNotNull(view<ImageView>(R.id.extra_page_item_icon).drawable)

        tap(R.id.notification_item)
        assertEquals(R.id.notificationFragment, nav.currentDestination?.id)
        // Opening one menu screen counts one ad action.
        assertEquals(1, adActions)
    }

    @Test
    fun menuHidesDonateAndTheExtraPageWhenTheSettingsHaveNone() {
        // Each key is cut together with its trailing comma so the served JSON stays valid.
        serveSetting("\"donationUrl\":\"https://recipes.example/donate\",", "")
        serveSetting("\"extraPage\":{\"title\":\"Tips\",\"url\":\"https://recipes.example/tips\",\"icon\":\"https://recipes.example/tips.png\"},", "")
        openMenu()
        assertTrue(view<View>(R.id.privacy_policy_item).isShown)
        // Without these keys the two items are hidden while the rest of the menu remains.
        assertFalse(view<View>(R.id.donate_item).isShown)
        assertFalse(view<View>(R.id.extra_page_item).isShown)
    }

    @Test
    fun webPagesLoadTheirUrlFromTheSettingsAndShowProgressWhileLoading() {
        openMenu()
        // Each row holds the menu item, its web view, its progress bar and the URL it should load
        // from the settings.
        listOf(
            listOf(R.id.privacy_policy_item, R.id.privacy_policy_webview, R.id.privacy_policy_progress, "https://recipes.example/privacy"),
            listOf(R.id.donate_item, R.id.donation_webview, R.id.donation_progress, "https://recipes.example/donate"),
            listOf(R.id.extra_page_item, R.id.extra_page_webview, R.id.extra_page_progress, "https://recipes.example/tips"),
        ).forEach { (entry, web, progress, url) ->
            tap(entry as Int)
            // The rows are destructured as Any, hence the casts.
            val webView = view<WebView>(web as Int)
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            // The page callbacks are driven by hand on the screen's own client, and the progress
            // bar shows between start and finish.
            val client = shadowOf(webView).webViewClient
            client.onPageStarted(webView, url as String, null)
            assertEquals(View.VISIBLE, view<View>(progress as Int).visibility)
            client.onPageFinished(webView, url)
            assertEquals(View.GONE, view<View>(progress).visibility)
            if (entry == R.id.extra_page_item)
                assertEquals("Tips", view<View>(R.id.extra_page_toolbar).findViewById<TextView>(R.id.toolbarTitle).text.toString())
            // Goes back to the menu before the next entry.
            activity.onBackPressed()
            host.settle()
        }
        // Three web screens were opened, so three ad actions were counted.
        assertEquals(3, adActions)
    }

    @Test
    fun shareRateAndContactLeaveTheAppWithTheirIntentsAndCountNoAdAction() {
        openMenu()
        tap(R.id.share_app_item)
        // Share starts a chooser whose wrapped intent is the send itself.
        val share = host.startedIntents.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Crepe"))
        tap(R.id.rate_app_item)
        // The store address is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", host.startedIntents.last().dataString)
        tap(R.id.contact_us_item)
        assertEquals(Intent.ACTION_SENDTO, host.startedIntents.last().action)
        assertEquals("mailto:contact@recipes.example", host.startedIntents.last().dataString)
        // Leaving the app counts no ad action.
        assertEquals(0, adActions)
    }

    /**
     * Fills the three text fields and taps send; the type spinner is left as it is.
     */
    private fun send(name: String, email: String, text: String) {
        view<EditText>(R.id.add_suggestion_username_edittext).setText(name)
        view<EditText>(R.id.add_suggestion_email_edittext).setText(email)
        view<EditText>(R.id.add_suggestion_txt_edittext).setText(text)
        tap(R.id.add_suggestion_btn)
    }

    @Test
    fun suggestionFormShowsEachCheckWithoutARequestThenTheServersAnswerOrTheMappedError() {
        openMenu()
        tap(R.id.suggest_item)
        // Each check has its own toast, tried one wrong field at a time: empty name, empty email,
        // malformed email, then empty text.
        send("", "a@b.example", "Hi")
        assertEquals("لا يمكن ترك إسم المستخدم فارغ", ShadowToast.getTextOfLatestToast())
        send("Sam", "", "Hi")
        assertEquals("لا يمكن ترك البريد الإلكتروني فارغ", ShadowToast.getTextOfLatestToast())
        send("Sam", "not an email", "Hi")
        assertEquals("البريد الإلكتروني خاطئ", ShadowToast.getTextOfLatestToast())
        send("Sam", "a@b.example", "")
        assertEquals("يرجى كتابة نص الرسالة", ShadowToast.getTextOfLatestToast())
        val types = view<Spinner>(R.id.add_suggestion_type_spinner)
        val kinds = types.adapter
        // An empty adapter leaves no type to pick, which trips the type check; the original
        // adapter is kept so it can be restored.
        types.adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
        send("Sam", "a@b.example", "Hi")
        assertEquals("يرجى إختيار نوع الاقتراح", ShadowToast.getTextOfLatestToast())
        // None of the failed checks reached the server.
        assertTrue(server.requests().none { it.contains("addSuggestion") })

        types.adapter = kinds
        send("Sam", "sam@recipes.example", "More crepes")
        // A valid form shows the server's answer both as a toast and in the form's message view.
        assertEquals("Thank you for your suggestion", ShadowToast.getTextOfLatestToast())
        assertEquals("Thank you for your suggestion", view<TextView>(R.id.add_suggestion_msg_error).text.toString())
        // Exactly one suggestion request was made, and it carries the name, type and text as JSON
        // fields.
        val request = server.requests().single { it.contains("addSuggestion") }
        assertTrue(request, request.contains("\"user_name\":\"Sam\"") && request.contains("\"type\":\"Suggestion\"") && request.contains("\"txt\":\"More crepes\""))

        // With the server stopped, the failure is mapped to the network-connection message.
        server.stop()
        send("Sam", "sam@recipes.example", "More crepes")
        assertEquals(activity.getString(R.string.error_network_connection2), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the list and waits for Room's answer, which the screen shows after its spinner. */
    private fun openNotifications() {
        tap(R.id.notification_item)
        waitForList()
    }

    private fun waitForList() {
        // Polls for up to 10 s of real time while the spinner shows, sleeping so Room's thread can
        // answer and idling so its result reaches the screen.
        val end = System.currentTimeMillis() + 10_000
        while (view<View>(R.id.notification_progressbar).isShown && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Settles afterwards so the list's rows are laid out.
        host.settle()
    }

    @Test
    fun notificationsListShowsTheStoredOnesOrNoContentAndOpensTheirLinks() {
        openMenu()
        openNotifications()
        // With nothing stored, the empty-state layout shows.
        assertTrue(view<View>(R.id.notification_no_content_layout).isShown)
        activity.onBackPressed()
        host.settle()

        // Stored through the repository the app gets from Koin, off the main thread, before the
        // list is opened again.
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<AppNotificationRepository>().run {
                saveNotification(AppNotification(0, "Pancake day", "", "Flip them", 1, "crepe://app/menu/privacy"))
                // This link is not a deeplink the app knows, and it is used below to check the
                // error path.
                saveNotification(AppNotification(0, "Broken", "", "Bad link", 2, "nowhere"))
                // This row has an image URL and no link, so only it should show an image.
                saveNotification(AppNotification(0, "New photos", "https://recipes.example/n.png", "Look", 3, ""))
            }
        }
        openNotifications()
        // to the other tab and back, only the new view's observer shows the list: the kept one, then the fetched one
        val shown = ShadowLog.getLogsForTag("handleComplete_").size
        tap(R.id.home)
        tap(R.id.settings)
        waitForList()
        // Exactly two more log lines appear, one for the kept list and one for the fetched list.
        assertEquals(shown + 2, ShadowLog.getLogsForTag("handleComplete_").size)
        val list = view<RecyclerView>(R.id.notification_recyclerview)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val titles = rows.map { it.findViewById<TextView>(R.id.notification_item_title).text.toString() }
        // Rows appear in the order they were stored.
        assertEquals(listOf("Pancake day", "Broken", "New photos"), titles)
        val row = { title: String -> rows[titles.indexOf(title)] }
        assertEquals("Look", row("New photos").findViewById<TextView>(R.id.notification_item_body).text.toString())
        assertEquals(View.VISIBLE, row("New photos").findViewById<View>(R.id.notification_item_img).visibility)
        // The image view is hidden for a row without an image URL.
        assertEquals(View.GONE, row("Pancake day").findViewById<View>(R.id.notification_item_img).visibility)
        assertFalse(view<View>(R.id.notification_no_content_layout).isShown)

        // A bad link shows the generic error and leaves the list on screen.
        row("Broken").performClick()
        host.settle()
        assertEquals(activity.getString(R.string.error_generic_message), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.notificationFragment, nav.currentDestination?.id)
        // A valid deeplink in a notification navigates within the tab.
        row("Pancake day").performClick()
        host.settle()
        assertEquals(R.id.privacyPolicyFragment, nav.currentDestination?.id)
    }

    @Test
    fun contactUsAndSettingsScreensShowTheirToolbarAndBanner() {
        openMenu()
        listOf(
            Triple(R.id.action_MenuDashboardFragment_to_contactUsFragment, R.id.contact_us_toolbar, R.id.contact_us_adsLayout),
            Triple(R.id.action_MenuDashboardFragment_to_settingsFragment, R.id.settings_toolbar, R.id.settings_adsLayout),
        ).forEach { (action, toolbar, ads) ->
            nav.navigate(action)
            host.settle()
            assertTrue(view<View>(toolbar).isShown)
            // Each screen holds its banner as the first child of its ads layout, and the banner is
            // shown.
            assertTrue(view<ViewGroup>(ads).getChildAt(0) is AdView)
            assertTrue(view<ViewGroup>(ads).getChildAt(0).isShown)
            // Goes back to the menu before the next screen.
            activity.onBackPressed()
            host.settle()
        }
    }
}
