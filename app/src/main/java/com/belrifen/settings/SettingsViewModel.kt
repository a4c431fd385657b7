/*
 * Publishes the privacy-policy URL, donation URL and extra page from the repository's settings as
 * read-only LiveData, each filled only when its load method is called.
 */
package com.belrifen.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.AppSettings
import app.domain.appinfo.AppInfoRepository

class SettingsViewModel(val repository: AppInfoRepository?) : BaseViewModel() {

    private val privacyPolicyUrlData: MutableLiveData<String> = MutableLiveData()
    /**
     * Read-only view of the mutable field; only this class posts values to it.
     */
    val privacyPolicyUrl: LiveData<String> = privacyPolicyUrlData

    private val donationUrlData: MutableLiveData<String?> = MutableLiveData()
    val donationUrl: LiveData<String?> = donationUrlData

    private val extraPageData: MutableLiveData<AppSettings.ExtraPage?> = MutableLiveData()
    val extraPage: LiveData<AppSettings.ExtraPage?> = extraPageData

    /**
     * Reads the current value of the settings LiveData just once; if the repository is null or no
     * settings are loaded yet, nothing is posted and observers receive nothing.
     */
    fun loadPrivacyPolicyUrl() {
        repository?.getSettingsLiveData()?.value?.let {
            privacyPolicyUrlData.postValue(it.privacyPolicyUrl)
        }
    }

    fun loadDonationUrl() {
        repository?.getSettingsLiveData()?.value?.let {
            donationUrlData.postValue(it.donationUrl)
        }
    }

    fun loadExtraPage() {
        repository?.getSettingsLiveData()?.value?.let {
            extraPageData.postValue(it.extraPage)
        }
    }
}
