/*
 * Loads the app settings at startup and publishes the outcome as a SplashState through LiveData.
 * loadData posts Initial, starts a separate job for the stored token, then fetches settings and
 * asks UpdateLogic whether an update applies. It posts UpdateRequired or Ready, or posts an error
 * when the settings are null. Exceptions thrown in that coroutine are mapped by ErrorMapper and
 * posted as SplashError by the inner handler. postValue lets states be published from any thread.
 */
package com.belrifen.crepe.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.util.BuildValuesProvider
import app.remote.error.ApiException
import app.remote.error.ErrorMapper
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.UserPreferences
import app.splash.EditAppInfoCoroutine
import app.splash.EditAppInfoExceptionHandler
import app.splash.SplashState
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.update.UpdateInfo
import com.belrifen.domain.models.update.UpdateLogic
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class SplashScreenViewModel(
    val settingsRepository: AppInfoRepository,
    val errorParser: ErrorMapper,
    private val updateLogic: UpdateLogic,
    val buildValuesProvider: BuildValuesProvider,
    private val sharedPreferences: UserPreferences
) : BaseViewModel() {

    private val mutableState: MutableLiveData<SplashState> = MutableLiveData()
    val state: LiveData<SplashState> = mutableState

    /**
     * The class is inner so it can reach errorParser and mutableState. Its key is
     * CoroutineExceptionHandler, so passing it to launch installs it as the handler of that root
     * coroutine.
     */
    private inner class SplashExceptionHandler() :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val throwable: Throwable = errorParser.mapError(exception)
            mutableState.postValue(
                SplashState.SplashError(
                    throwable
                )
            )
        }
    }

    fun loadData() {
        viewModelScope.launch(SplashExceptionHandler()) {
            mutableState.postValue(SplashState.Initial)

            // Running this as a child launch means the settings fetch below does not wait for it.
            // A failure here would still cancel the parent and reach SplashExceptionHandler.
            launch {
                sharedPreferences.getToken()?.let {
                    if (it.isNotEmpty()) {
                        // This coroutine is launched on viewModelScope rather than as a child, so
                        // its failures go to EditAppInfoExceptionHandler and cannot cancel the
                        // splash load.
                        viewModelScope.launch(
                            EditAppInfoExceptionHandler(CoroutineExceptionHandler, this@SplashScreenViewModel),
                            block = { EditAppInfoCoroutine(it, this@SplashScreenViewModel)() }
                        )
                    }
                }
            }

            val appSettings = settingsRepository.getAppSettings()

            appSettings?.let { appSettings ->
                val updateInfo = updateLogic.calculateUpdateInfo(appSettings)

                // Only a Mandatory update blocks startup. Every other result emits Ready, which
                // the activity treats as go to main.
                if (updateInfo is UpdateInfo.Mandatory) {
                    mutableState.postValue(SplashState.UpdateRequired(updateInfo))
                } else {
                    mutableState.postValue(SplashState.Ready)
                }
            } ?: kotlin.run {
                // A null settings result is posted as a generic UnknownException directly, without
                // going through ErrorMapper. The activity shows it with the generic error text.
                mutableState.postValue(SplashState.SplashError(ApiException.UnknownException()))
            }
        }
    }
}
