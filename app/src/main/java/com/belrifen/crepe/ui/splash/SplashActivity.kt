/*
 * Runs the splash screen by observing the view model's state and turning each state into UI or
 * navigation. Initial shows the spinner and hides the offline layout, UpdateRequired hands off to
 * ForcedUpdateActivity, Ready forwards to MainActivity, and SplashError shows a message. initViews
 * starts the first load and makes the offline layout a retry button that reloads through the same
 * view model. navigateToMain copies the launching intent so its extras carry over, and sets its
 * data from a notification link when one is present.
 */
package com.belrifen.crepe.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import app.ui.interstitial.InterstitialActivity
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.remote.error.ApiException
import app.di.listeners.ResourceIds
import app.splash.SplashState
import i.a.a.ui.update.ForcedUpdateRequest
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.forcedupdate.ForcedUpdateActivity
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.domain.models.AppNotification
import com.belrifen.domain.models.update.UpdateInfo
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.helpers.NavigationHelper

class SplashActivity :
    InterstitialActivity(R.layout.activity_splash) {

    /**
     * Koin's viewModel delegate resolves the view model lazily and scopes it to this activity, so
     * it outlives configuration changes.
     */
    private val splashViewModel: SplashScreenViewModel by viewModel()

    override fun setupListeners() {
        AnalyticsTracker.instance.logScreen("pageType_splashActivity", this)
    }

    override fun setupObservers() {
        // The observer is tied to the activity lifecycle, so states posted while the activity is
        // stopped are delivered when it starts again.
        splashViewModel.state.observe(this, Observer { state ->
            when (state) {
                SplashState.Initial -> {
                    findViewById<View>(ResourceIds.noInternetLayout).visibility = View.GONE
                    findViewById<ProgressBar>(ResourceIds.splash_progressbar).visibility = View.VISIBLE
                }
                is SplashState.UpdateRequired -> {
                    val forceUpdate = state.updateInfo is UpdateInfo.Mandatory
                    startActivity(
                        Intent(this, ForcedUpdateActivity::class.java).apply {
                            putExtra(
                                ForcedUpdateActivity.INTENT_PARAM_REQUEST,
                                ForcedUpdateRequest(state.updateInfo.updateMessage, state.updateInfo.updateUrl, forceUpdate)
                            )
                        }
                    )
                    // Finishing the splash keeps it out of the back stack, so pressing back from
                    // the update screen does not return here.
                    finish()
                    getString(R.string.splash_version_not_supported)
                }
                SplashState.Ready -> {
                    navigateToMain(this)
                }
                is SplashState.SplashError -> {
                    showError(this, state)
                }
            }
        })
    }

    override fun initViews() {
        findViewById<View>(ResourceIds.noInternetLayout).setOnClickListener {
            // A retry calls loadData again, which first posts Initial, so the offline layout hides
            // and the spinner reappears before the new attempt.
            retrieveViewModel(this@SplashActivity).loadData()
        }

        splashViewModel.loadData()
    }

    private fun retrieveViewModel(activity: SplashActivity): SplashScreenViewModel {
        return activity.splashViewModel
    }

    private fun navigateToMain(activity: SplashActivity) {
        activity.findViewById<ProgressBar>(ResourceIds.splash_progressbar)
            .visibility = View.GONE
        // The copy keeps the launching intent's action, data, extras and flags, and setClass only
        // changes its target to MainActivity.
        val intent = Intent(activity.intent)
        intent.setClass(activity, MainActivity::class.java)

        val bundle = activity.intent.extras
        if (bundle != null) {
            // A non-empty "extra" string becomes the intent's data URI and is logged as an opened
            // notification.
            if (bundle.containsKey("extra")) {
                val link = bundle.getString("extra")
                if (link != null && link.isNotEmpty()) {
                    intent.data = Uri.parse(link)

                    AnalyticsTracker.instance.logEvent(
                        Event(
                            "received_notification_opened",
                            mapOf("notification_extra" to link)
                        )
                    )
                }
            }

            // This check runs after the "extra" one. If both keys are present and the notification
            // is non-null, its extra URI replaces the one set above.
            if (bundle.containsKey("SELECTED_NOTIFICATION")) {
                val notification =
                    bundle.getParcelable<Parcelable>("SELECTED_NOTIFICATION") as AppNotification?

                notification?.let { intent.data = Uri.parse(it.extra) }
            }
        }

        activity.startActivity(intent)
        activity.finish()

        // Called right after startActivity and finish, so the fade animations apply to this
        // hand-off.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun showError(activity: SplashActivity, state: SplashState.SplashError) {
        activity.findViewById<ProgressBar>(ResourceIds.splash_progressbar).visibility = View.GONE

        // Network failures reveal the tappable offline layout with a connection message. Other
        // failures join the generic message with the throwable's own message. In both cases the
        // spinner stays hidden.
        val message: String =
            if (state.throwable is ApiException.NetworkException) {
                activity.findViewById<View>(ResourceIds.noInternetLayout).visibility = View.VISIBLE
                activity.getString(R.string.error_network_connection2)
            } else {
                "${activity.getString(R.string.error_generic_message)} ${state.throwable.message} "
            }
        NavigationHelper.showMessage(activity, message)
    }
}
