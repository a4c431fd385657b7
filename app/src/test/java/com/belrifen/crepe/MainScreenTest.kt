/*
 * Drives the whole app through PhoneHost from launch: switching bottom tabs and their back stacks,
 * deeplinks that navigate or leave the app, the consent, rate and update dialogs, and the
 * interstitial and banner ads. Each test starts MainActivity with the launcher intent, which may
 * carry a link, then taps dialogs by their text and reads the texts on screen. Served settings are
 * edited with serveSetting before open(), and preferences are backdated directly to skip the
 * one-hour rate wait. A later open() puts a new activity on top, and the main getter then returns
 * it.
 */
package com.belrifen.crepe

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.crepe.ui.recipesList.RecipesListFragment
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** The main screen: tabs, links, consent, prompts and ads. */
class MainScreenTest : PhoneTest() {

    /**
     * This is a getter, not a stored value, because after recreate() or another open() the host's
     * top activity is a new instance.
     */
    private val main get() = host.current as MainActivity
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("AppInfoPrefs", Context.MODE_PRIVATE)
    /**
     * The nav controller of the tab now shown; the call fails if no tab fragment is current.
     */
    private fun nav(): NavController = main.menuNavigationHandler.getCurrentFragment()!!.navController
    private fun open(link: String? = null) = host.launch(host.launcherIntent(link))
    /**
     * Hands the link to the running activity as a new intent, not as a fresh launch.
     */
    private fun link(link: String) = host.deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    private fun select(item: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = item
        host.settle()
    }

    @Test
    fun tabsSwitchKeepTheirScreensAndBackAsksToLeave() {
        open()
        assertEquals(R.id.dashboardFragment, nav().currentDestination!!.id)
        assertTrue(host.texts().contains("Classic French Crepes"))

        select(R.id.settings)
        assertEquals(R.id.menuDashboardFragment, nav().currentDestination!!.id)
        // Switching tabs hides the other tab's container, and its screens stay as they were.
        assertEquals(View.GONE, main.findViewById<View>(R.id.container_dashboard).visibility)
        nav().navigate(R.id.action_MenuDashboardFragment_to_privacyPolicyFragment)
        select(R.id.home)
        select(R.id.settings)
        // The settings tab keeps its back stack across a switch away and back.
        assertEquals(R.id.privacyPolicyFragment, nav().currentDestination!!.id)
        host.recreate()
        assertEquals(R.id.privacyPolicyFragment, nav().currentDestination!!.id)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.container_settings).visibility)
        select(R.id.settings)
        // Selecting the tab that is already shown returns it to its root screen.
        assertEquals(R.id.menuDashboardFragment, nav().currentDestination!!.id)

        // The reference is kept before leaving, because the main getter skips an activity that is
        // finishing.
        val screen = main
        screen.onBackPressed()
        host.settle()
        // Back at the root of a tab asks before leaving, and yes finishes the activity.
        assertTrue(host.texts().contains(screen.getString(R.string.exit_dialog_msg)))
        host.tap(screen.getString(R.string.lbl_yes))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun linksOpenTheirScreensOrIntents() {
        open("crepe://app/favorite")
        assertEquals(R.id.favoriteFragment, nav().currentDestination!!.id)
        val screens = mapOf(
            "crepe://app/recipe/" + Uri.encode("{\"id\":\"2\",\"title\":\"Crêpe Suzette\",\"file_link\":\"/recipes/2.html\",\"img\":\"img/2.jpg\",\"cat_name\":\"Sweet\",\"no_of_visitors\":\"3\"}") to R.id.recipesDetailsFragment,
            "crepe://app/search?keyword=lemon" to R.id.searchRecipesListFragment,
            "crepe://app/menu" to R.id.menuDashboardFragment,
            "crepe://app/menu/notification" to R.id.notificationFragment,
            "crepe://app/menu/privacy" to R.id.privacyPolicyFragment,
            "crepe://app/menu/donation" to R.id.donateFragment,
            "crepe://app/menu/suggestion" to R.id.suggestionFragment,
            "crepe://app/extraPage" to R.id.extraPageFragment,
            "crepe://app/favorite" to R.id.favoriteFragment
        )
        for ((link, screen) in screens) {
            // Each link goes to the same running activity, and the assertion message names the
            // link that failed.
            link(link)
            assertEquals(link, screen, nav().currentDestination!!.id)
        }
        assertTrue(host.texts().contains("Lemon Sugar Crepes").not())
        val intents = mapOf(
            "crepe://app/menu/rateapp" to "https://play.google.com/store/apps/details?id=com.belrifen.crepe",
            "crepe://app/menu/contactus" to "mailto:contact@recipes.example",
            "crepe://app/external?url=https%3A%2F%2Frecipes.example%2Ftips" to "https://recipes.example/tips"
        )
        // Links that leave the app start intents, which settle() records in startedIntents.
        for ((link, data) in intents) {
            link(link)
            assertEquals(link, data, host.startedIntents.last().dataString)
        }
        link("crepe://app/menu/shareapp")
        // Sharing is wrapped in a chooser rather than started directly.
        assertEquals(Intent.ACTION_CHOOSER, host.startedIntents.last().action)

        // An unknown path and a recipe link without valid JSON neither navigate nor start
        // anything.
        val before = host.startedIntents.size
        link("crepe://app/unknown")
        link("crepe://app/recipe/not-json")
        assertEquals(R.id.favoriteFragment, nav().currentDestination!!.id)
        assertEquals(before, host.startedIntents.size)
    }

    @Test
    fun consentIsAskedOnceAndThenTheRatePromptComes() {
        // The first open is backdated two hours, so the rate prompt is already due at launch.
        prefs.edit().putLong("FIRST_OPEN", System.currentTimeMillis() - 2 * 3_600_000L).apply()
        open()
        assertTrue(host.texts().any { it.contains("consent") })
        // The consent dialog comes first, and the rate prompt waits until consent is accepted.
        assertFalse(host.texts().contains(main.getString(R.string.rate_dialog_title)))
        host.tap(main.getString(android.R.string.ok))
        assertTrue(host.texts().contains(main.getString(R.string.rate_dialog_title)))
        host.tap(main.getString(R.string.lbl_later))

        open()
        assertFalse(host.texts().any { it.contains("consent") })
        // Later stores nothing: the prompt is still due; back leaves it up, and it stays when turned
        (main.supportFragmentManager.findFragmentByTag("rate") as DialogFragment).requireDialog().onBackPressed()
        host.recreate()
        assertTrue(host.texts().contains(main.getString(R.string.rate_dialog_title)))
        host.tap(main.getString(R.string.lbl_rate_now))
        assertEquals("https://play.google.com/store/apps/details?id=com.belrifen.crepe", host.startedIntents.last().dataString)
        // the answer is taken once: turned, the screen does not open the store again
        val started = host.startedIntents.size
        host.recreate()
        assertEquals(started, host.startedIntents.size)
        // Once answered, the prompt does not come back on the next launch.
        open()
        assertFalse(host.texts().contains(main.getString(R.string.rate_dialog_title)))
    }

    @Test
    fun theRatePromptWaitsAnHourAndNeverEndsIt() {
        // On a fresh first open the rate prompt is not yet due, even after consent.
        open()
        host.tap(main.getString(android.R.string.ok))
        assertFalse(host.texts().contains(main.getString(R.string.rate_dialog_title)))

        prefs.edit().putLong("FIRST_OPEN", System.currentTimeMillis() - 2 * 3_600_000L).apply()
        // With the first open backdated and in-app review turned on, rating goes through the
        // review flow instead of the dialog.
        serveSetting("\"isInAppReviewEnabled\":false", "\"isInAppReviewEnabled\":true")
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        // The review flow's progress is printed, so System.out is captured during launch and
        // restored in finally even if open() throws.
        System.setOut(PrintStream(printed, true))
        try { open() } finally { System.setOut(stdout) }
        // the store's stand-in answers the request, and the launched flow reaches its listener
        assertTrue(printed.toString().contains("flow requestResult.isSuccessful true"))
        assertTrue(printed.toString().contains("flow.addOnCompleteListener isSuccessful true"))
        // The dialog does not show when in-app review is used.
        assertFalse(host.texts().contains(main.getString(R.string.rate_dialog_title)))

        // With review off again, Never, unlike Later, keeps the prompt away on the next launch.
        serveSetting("\"isInAppReviewEnabled\":true", "\"isInAppReviewEnabled\":false")
        open()
        host.tap(main.getString(R.string.lbl_never))
        open()
        assertFalse(host.texts().contains(main.getString(R.string.rate_dialog_title)))
    }

    @Test
    fun theUpdatePromptOpensTheStoreOrWaitsADay() {
        // The served version is raised so that the app offers an update.
        serveSetting("\"version\":\"1.0.0\"", "\"version\":\"3.0.0\"")
        open()
        host.tap(main.getString(android.R.string.ok))
        assertTrue(host.texts().contains(main.getString(R.string.update_dialog_title)))
        host.tap(main.getString(R.string.lbl_update_now))
        assertEquals("https://play.google.com/store/apps/details?id=com.belrifen.crepe", host.startedIntents.last().dataString)

        open()
        // Later hides the prompt, and it is not shown again on the launch right after.
        host.tap(main.getString(R.string.lbl_later))
        open()
        assertFalse(host.texts().contains(main.getString(R.string.update_dialog_title)))
    }

    /** One counted action, such as opening a recipe, and the main looper's turn after it. */
    private fun act() {
        // The count is kept on the activity, and idling lets the work it posts run, such as
        // showing the loading dialog.
        main.countAdAction()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun everyThirdActionShowsTheInterstitial() {
        // Debug logging of Facebook app events makes the ad event visible in ShadowLog.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        open()
        repeat(2) { act() }
        // Two actions are below the served threshold of three, so no interstitial is requested.
        assertTrue(main.viewModel.showInterstitial.value == false)
        act()
        // The third action brings up the loading dialog ahead of the ad.
        assertTrue(main.loadingDialog.isShowing)
        // 700 ms of looper time lets the loading dialog close and the full-screen ad event be
        // logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertFalse(main.loadingDialog.isShowing)
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { it.msg.contains("full_ads") })
        assertEquals(false, main.viewModel.showInterstitial.value)

        // no ad loaded: the state resets without an ad
        main.interstitialAd = InterstitialAd(main)
        repeat(3) { act() }
        // Reaching three again with nothing loaded still clears the flag.
        assertEquals(false, main.viewModel.showInterstitial.value)
    }

    @Test
    fun aNumberOfAdsActionOfZeroCountsEveryAction() {
        // With zero served, the very first action brings up the loading dialog.
        serveSetting("\"numberOfAdsAction\":3", "\"numberOfAdsAction\":0")
        open()
        act()
        assertTrue(main.loadingDialog.isShowing)
    }

    @Test
    fun theBannerShowsAndAFailedOneRetriesThreeTimes() {
        open()
        // The recipes list is the primary navigation fragment inside the home tab's fragment.
        val list = main.menuNavigationHandler.getCurrentFragment()!!.let { (it as androidx.fragment.app.Fragment).childFragmentManager.primaryNavigationFragment as RecipesListFragment }
        val adsLayout = list.requireView().findViewById<ViewGroup>(R.id.recipesList_adsLayout)
        assertEquals(View.VISIBLE, adsLayout.visibility)
        assertTrue(adsLayout.getChildAt(0) is AdView)

        // With the ad unit id cleared, every load below is expected to fail.
        list.adView!!.adUnitId = ""
        adsLayout.removeAllViews()
        list.loadBannerAd(adsLayout)
        host.settle()
        assertEquals(View.GONE, adsLayout.visibility)
        // Four failures in all, the first load and three retries, after which the layout is
        // hidden.
        assertEquals(4, list.failedBannerLoads)
    }
}
