package com.belrifen.crepe.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.update.UpdateLogic
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.deeplink.Page
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.UserPreferences
import app.network.callback.SingleLiveEvent
import app.remote.moshi.MoshiHolder
import app.ui.prompts.PromptType

/**
 * Holds the state the main screen observes for the rate and update prompts.
 */
class MainViewModel(
    val settingsRepository: AppInfoRepository,
    val updateLogic: UpdateLogic,
    val userPreferences: UserPreferences,
    val moshiHolder: MoshiHolder) : BaseViewModel() {

    /**
     * Public so the prompt dialogs can post the user's choice. Observers should read promptChoice.
     */
    val promptChoiceState = MutableLiveData<PromptType>()
    val promptChoice: LiveData<PromptType> = promptChoiceState

    /**
     * Fired by the consent listeners once the consent form is done with or not needed.
     */
    val consentHandledEvent = SingleLiveEvent<Unit>()

    val updateStatusState = MutableLiveData<Page>()
    val updateStatus: LiveData<Page> = updateStatusState

    /**
     * Logs the named event with no parameters.
     */
    fun trackEvent(eventName: String) {
        val event = Event(eventName, null)
        AnalyticsTracker.instance.logEvent(event)
    }
}
