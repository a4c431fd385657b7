/*
 * Hosts the bottom navigation tabs through MainNavigator and saves their back stack across
 * recreation. It loads an interstitial ad and requests consent information at start. Deep links
 * from the launch intent and from new intents are routed to navigation actions or to
 * NavigationHelper. Once the view model reports consent handled, at most one prompt is shown, and
 * shownPrompt is kept in the saved state. Answers return through promptChoice and update the user
 * preferences according to which prompt was shown.
 */
package com.belrifen.crepe.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.callback.Toggle
import app.deeplink.Deeplink
import app.deeplink.Deeplink.LinkType.Navigation.NavigationTarget
import app.deeplink.DeeplinkHandler
import app.remote.moshi.RecipeListAdapterProvider
import app.ui.helpers.NavigationHelper
import app.ui.interstitial.InterstitialActivity
import app.ui.interstitial.InterstitialAdListener
import app.ui.interstitial.NoOpInitializationListener
import app.ui.navigation.MainNavigator
import app.ui.navigation.NavItem
import app.ui.prompts.PromptType
import app.util.toDomain
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.dialogs.EnquireRateDialog
import com.belrifen.crepe.ui.main.dialogs.EnquireUpdateDialog
import com.belrifen.domain.models.update.UpdateInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import i.a.a.ui.main.CancelDialogClickListener
import i.a.a.ui.main.ConsentErrorLogger
import i.a.a.ui.main.ConsentFormLoadListener
import i.a.a.ui.main.ConsentFormNoOpListener
import i.a.a.ui.main.ConsentInfoListener
import i.a.a.ui.main.NavigateToDonateAction
import i.a.a.ui.main.NavigateToExtraPageAction
import i.a.a.ui.main.NavigateToFavoritesAction
import i.a.a.ui.main.NavigateToNotificationsAction
import i.a.a.ui.main.NavigateToPrivacyPolicyAction
import i.a.a.ui.main.NavigateToRecipeDetailsAction
import i.a.a.ui.main.NavigateToSearchAction
import i.a.a.ui.main.NavigateToSuggestionsAction
import i.a.a.ui.main.ShowExitDialogAction
import i.a.a.ui.main.ReviewRequestListener
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: the dashboard (recipes) and settings tabs, each with its own navigation graph,
 * the deep links that open their screens, the consent form and the rate and update prompts.
 */
class MainActivity : InterstitialActivity(R.layout.activity_main), Toggle, DeeplinkHandler {

    /**
     * lazy, so the navigator is built on first use with every NavItem, once the activity exists.
     */
    val menuNavigationHandler by lazy { MainNavigator(this, NavItem.values()) }
    val mainViewModel: MainViewModel by viewModel()
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation
    var consentForm: ConsentForm? = null

    /**
     * Null on a fresh start; later methods use it to tell a recreation from a first launch.
     */
    private var savedState: Bundle? = null
    /**
     * NOTHING until showPrompt picks a prompt; written under "shown_prompt" and read back in
     * onCreate, so a recreated activity knows a prompt was already shown.
     */
    private var shownPrompt = PromptType.NOTHING

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept first so that initViews and the observers, which run later, can read it.
        savedState = savedInstanceState
        // a turned screen makes its prompt again, with the view model that takes its answer
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only the two prompt dialogs get the shared mainViewModel; every other class name
            // goes to the default factory.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                EnquireRateDialog::class.java.name -> EnquireRateDialog(mainViewModel)
                EnquireUpdateDialog::class.java.name -> EnquireUpdateDialog(mainViewModel)
                else -> super.instantiate(classLoader, className)
            }
        }
        // valueOf throws for an unknown name; the string is always a PromptType name written by
        // onSaveInstanceState.
        savedInstanceState?.getString("shown_prompt")?.let { shownPrompt = PromptType.valueOf(it) }
        // super.onCreate runs after the factory is set, because the fragment manager recreates
        // saved fragments, such as a shown prompt dialog, inside it.
        super.onCreate(savedInstanceState)
        // on recreation the screens are restored instead of opened again
        if (savedInstanceState == null) intent?.data?.let { handleLink(it) }
    }

    override fun initViews() {
        // Receives the bundle that onSaveInstanceState wrote, or null on a fresh start.
        menuNavigationHandler.restoreState(savedState)
        MobileAds.initialize(this, NoOpInitializationListener)
        // The interstitial is requested at once, with the unit id from resources and a listener
        // that holds this activity.
        interstitialAd = InterstitialAd(this).apply {
            adUnitId = getString(R.string.FULL_ADS)
            adListener = InterstitialAdListener(this@MainActivity)
            loadAd(AdRequest.Builder().build())
        }
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Success goes to ConsentInfoListener and failure to ConsentErrorLogger, both bound to
        // this activity.
        consentInformation.requestConsentInfoUpdate(
            this, ConsentRequestParameters.Builder().build(), ConsentInfoListener(this), ConsentErrorLogger(this)
        )
    }

    override fun setupObservers() {
        // Prompts are offered only on a fresh start; after recreation shownPrompt comes from the
        // bundle instead.
        mainViewModel.consentHandledEvent.observe(this) { if (savedState == null) showPrompt() }
        mainViewModel.promptChoice.observe(this) { onPromptAnswered(it) }
    }

    override fun setupListeners() {
        // Picking another tab goes to showTab, while tapping the tab that is already selected goes
        // to selectItem.
        bottom_nav.setOnNavigationItemSelectedListener { menuNavigationHandler.showTab(it.itemId) }
        bottom_nav.setOnNavigationItemReselectedListener { menuNavigationHandler.selectItem(it.itemId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // mainBackstack holds tab ids, so it is stored as an integer list.
        outState.putIntegerArrayList("backstack", ArrayList(menuNavigationHandler.mainBackstack))
        // Nothing is written when no tab is current.
        menuNavigationHandler.currentNavId?.let { outState.putInt("current_nav_id", it) }
        outState.putString("shown_prompt", shownPrompt.name)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Links that arrive while the activity is alive are always handled, unlike in onCreate,
        // which skips them on recreation.
        intent?.data?.let { handleLink(it) }
    }

    /**
     * Back goes up the current tab; on a tab's start screen it asks whether to leave.
     */
    override fun onBackPressed() {
        val navController = menuNavigationHandler.getCurrentFragment()?.navController
        // For example, on the settings tab's start screen, or with no tab fragment at all, Back
        // shows the exit dialog instead of popping.
        if (navController == null || navController.currentDestination?.id == navController.graph.startDestination) {
            ShowExitDialogAction(this).invoke()
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Shows the settings tab at its start screen.
     */
    override fun setChecked(isChecked: Boolean) = showTabStart(NavItem.Settings.itemId)

    /**
     * Shows the dashboard tab at its start screen.
     */
    fun navigateHome(isHome: Boolean) = showTabStart(NavItem.Dashboard.itemId)

    private fun showTabStart(navId: Int) {
        // Setting selectedItemId fires the item-selected listener, which shows the tab through
        // showTab.
        bottom_nav.selectedItemId = navId
        // the tab's pending screen changes run now, so that selectItem finds its top screen and
        // callers can navigate in it at once
        supportFragmentManager.executePendingTransactions()
        menuNavigationHandler.selectItem(navId)
        supportFragmentManager.executePendingTransactions()
    }

    private fun handleLink(uri: Uri) {
        // A link that Deeplink.parse does not recognise yields null and is ignored.
        Deeplink.parse(uri)?.let { handle(it) }
    }

    override fun handle(deeplink: Deeplink) {
        // Only Navigation links are expected; any other linkType makes the cast throw
        // ClassCastException.
        when (val target = (deeplink.linkType as Deeplink.LinkType.Navigation).navigationTarget) {
            is NavigationTarget.Recipe -> {
                // a malformed recipe changes nothing
                val recipe = runCatching {
                    // The adapter reads the payload as a server recipe and maps it to the domain
                    // Recipe; a thrown parse error and a null result both end in return.
                    RecipeListAdapterProvider(mainViewModel.moshiHolder)().fromJson(target.recipeAsString)?.toDomain()
                }.getOrNull() ?: return
                NavigateToRecipeDetailsAction(this, recipe).invoke()
            }
            is NavigationTarget.Category -> navigateHome(true)
            NavigationTarget.Favorites -> NavigateToFavoritesAction(this).invoke()
            is NavigationTarget.Search -> NavigateToSearchAction(this, target.keyword).invoke()
            NavigationTarget.Menu -> setChecked(true)
            NavigationTarget.Privacy -> NavigateToPrivacyPolicyAction(this).invoke()
            NavigationTarget.Notifications -> NavigateToNotificationsAction(this).invoke()
            NavigationTarget.RateApp -> NavigationHelper.rateApp(this)
            NavigationTarget.Donation -> NavigateToDonateAction(this).invoke()
            NavigationTarget.Suggestions -> NavigateToSuggestionsAction(this).invoke()
            NavigationTarget.ContactUs -> NavigationHelper.openContactEmail(this)
            is NavigationTarget.ExternalUrl -> NavigationHelper.openUrl(this, target.url)
            NavigationTarget.ExtraPage -> NavigateToExtraPageAction(this).invoke()
            // The share text is the lbl_share_txt string filled with the app name.
            NavigationTarget.ShareApp -> NavigationHelper.shareText(this, getString(R.string.lbl_share_txt, getString(R.string.app_name)))
        }
    }

    /**
     * After consent: the normal update prompt when an update is out and a day has passed since
     * its last Later, else the rate prompt (or the in-app review) once it is due.
     */
    private fun showPrompt() {
        // Returns at once when a prompt is already recorded, so one activity, recreated or not,
        // shows at most one.
        if (shownPrompt != PromptType.NOTHING) return
        // Without loaded settings nothing is shown, and shownPrompt stays NOTHING, so a later
        // consent event can try again.
        val settings = mainViewModel.settingsRepository.getSettingsLiveData().value ?: return
        val preferences = mainViewModel.userPreferences
        // The update prompt takes precedence: when it qualifies, the rate prompt is not
        // considered.
        if (mainViewModel.updateLogic.calculateUpdateInfo(settings) is UpdateInfo.Normal && preferences.isNormalUpdatePromptDue()) {
            shownPrompt = PromptType.NORMAL_UPDATE
            EnquireUpdateDialog(mainViewModel).show(supportFragmentManager, "update")
        } else if (preferences.isRatePromptDue()) {
            // A settings flag decides between the in-app review flow and the app's own rate
            // dialog.
            if (settings.isInAppReviewEnabled) {
                shownPrompt = PromptType.InAppReview
                val reviewManager = ReviewManagerFactory.create(this)
                reviewManager.requestReviewFlow().addOnCompleteListener(ReviewRequestListener(this, reviewManager))
            } else {
                shownPrompt = PromptType.RATE
                EnquireRateDialog(mainViewModel).show(supportFragmentManager, "rate")
            }
        }
    }

    /**
     * Rate (or update now) opens the store page; Never, or rating, ends the rate prompt; Later on
     * the update prompt waits a day.
     */
    private fun onPromptAnswered(choice: PromptType) {
        val preferences = mainViewModel.userPreferences
        when (choice) {
            PromptType.RATE -> {
                NavigationHelper.rateApp(this)
                // Only the rate prompt ends here; a RATE answer from the update prompt opens the
                // store but leaves the rate prompt due.
                if (shownPrompt == PromptType.RATE) preferences.setRateDone()
            }
            // Later on the rate prompt saves nothing, so that prompt stays due.
            PromptType.LATER -> if (shownPrompt == PromptType.NORMAL_UPDATE) preferences.saveNormalUpdatePromptTime()
            // Never ends the rate prompt whichever prompt was shown.
            PromptType.NEVER -> preferences.setRateDone()
            else -> Unit
        }
    }

    companion object {
        /**
         * Loads the consent form; it shows when consent is required.
         */
        fun showPrivacyForm(activity: MainActivity) {
            // A load failure goes to ConsentFormNoOpListener.
            UserMessagingPlatform.loadConsentForm(activity, ConsentFormLoadListener(activity), ConsentFormNoOpListener)
        }

        fun showExitDialog(activity: MainActivity) {
            // Yes finishes the activity; No goes to CancelDialogClickListener.
            MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.exit_dialog_msg)
                .setPositiveButton(R.string.lbl_yes) { _, _ -> activity.finish() }
                .setNegativeButton(R.string.lbl_no, CancelDialogClickListener)
                .show()
        }
    }
}
