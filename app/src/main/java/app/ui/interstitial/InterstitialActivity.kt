/*
 * Base activity that shows a full-screen interstitial ad after a set number of user actions.
 * Subclasses set up their views, observers and listeners first, and then the activity observes the
 * view model's showInterstitial flag. countAdAction raises the counter and sets that flag. The
 * observer then opens a loading dialog, and DismissDialogTask later closes it and shows the ad.
 * InterstitialAdListener uses the public ad, the failure count and the view model to reload the ad
 * and clear the flag.
 */
package app.ui.interstitial

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import app.drawables.R
import app.util.Throttle
import com.google.android.gms.ads.InterstitialAd
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class InterstitialActivity(
    layoutId: Int
) : AppCompatActivity(layoutId), InterstitialTrigger {

    // Retain a reference to the activity tag
    private val tag: String = this::class.java.simpleName

    val viewModel: InterstitialViewModel by viewModel()
    private val actionThrottle = Throttle()
    var interstitialAd: InterstitialAd? = null
    /**
     * Assigned in showInterstitialAd before the delayed DismissDialogTask can run, because that
     * task reads it.
     */
    lateinit var loadingDialog: Dialog
    /**
     * Raised by InterstitialAdListener on each failed load; reloading stops once this passes 3.
     */
    var adFailureCount = 0


    abstract fun initViews()
    abstract fun setupObservers()
    abstract fun setupListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v("Crepe", "$tag CREATE ")

        super.onCreate(savedInstanceState)
        initViews()
        setupObservers()
        setupListeners()


        viewModel.showInterstitial.observe(this) { show: Boolean ->
            println("showInterstitial $show")
            if (show) showInterstitialAd()
        }
    }

    /**
     * Returns without counting when the settings or the ad config are missing, and a
     * numberOfAdsAction of 0 is treated as 1. With a value of 3, the third, sixth, ninth and later
     * multiples post true, as long as full-screen ads are enabled.
     */
    override fun countAdAction(): Unit = with(viewModel) {
        val settings = settingsRepository?.getSettingsLiveData()?.value ?: return
        val adSettings = settings.adSenseConfigs ?: return

        val adsEnabled = adSettings.isFullScreenEnabled
        val numberOfAdsAction = if (adSettings.numberOfAdsAction != 0)
            adSettings.numberOfAdsAction
        else 1
        val currentCount = adCounter.value
        val newCount = if (currentCount != null) currentCount + 1 else 1
        adCounter.postValue(newCount)
        if (adsEnabled && newCount % numberOfAdsAction == 0)
            showInterstitialState.postValue(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear the interstitial ad's listener
        interstitialAd?.adListener = null
    }

    /**
     * Logs when the activity instance is garbage-collected
     */
    @SuppressLint("Finalize")
    protected fun finalize() {
        Log.wtf("Crepe", "$tag FINALIZE ")
    }

    /**
     * Runs the given action through the action throttle
     */
    open fun runThrottled(action: () -> Unit) {
        actionThrottle.runThrottled(action)
    }


    /**
     * Shows a loading dialog and then the interstitial ad if it is loaded.
     * Otherwise resets the interstitial state
     */
    private fun showInterstitialAd() {
        println("The interstitial loaded " + interstitialAd?.isLoaded)
        // A null ad does not equal true, so it goes to the reset branch.
        if (interstitialAd?.isLoaded == true) {
            // dismiss the loading dialog and show the ad after a short delay
            val task = DismissDialogTask(this)
            val handler = Handler()
            // The task runs on this thread's looper at least 700 ms later, so loadingDialog is
            // assigned below before the task reads it.
            handler.postDelayed(task, 700)
            loadingDialog = Dialog(this@InterstitialActivity).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setCancelable(false)
                it.setContentView(R.layout.view_loading)
                it.show()
            }
        } else {
            // Sets the flag back to false so it does not stay true when no ad could be shown.
            viewModel.resetInterstitialState()
            println("The interstitial wasn't loaded yet.")
        }
    }

}
