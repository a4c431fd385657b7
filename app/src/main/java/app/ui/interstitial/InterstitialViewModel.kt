/*
 * Holds the ad action counter and the show flag, each as a writable MutableLiveData with a
 * read-only LiveData view for observers.
 */
package app.ui.interstitial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.appinfo.AppInfoRepository

class InterstitialViewModel(val settingsRepository: AppInfoRepository?) : ViewModel() {
    val adCounter = MutableLiveData(0)
    val adCountLiveData: LiveData<Int> = adCounter

    val showInterstitialState = MutableLiveData(false)
    val showInterstitial: LiveData<Boolean> = showInterstitialState

    fun resetInterstitialState() {
        // This sets the value at once, so it must be called on the main thread.
        showInterstitialState.value = false
    }

}
