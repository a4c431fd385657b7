package com.belrifen.crepe.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.util.Labeled
import app.remote.error.ApiException
import app.remote.error.ErrorMapper
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.UserPreferences
import app.splash.EditAppInfoCoroutine
import app.common.presentation.ui.splash.EditAppInfoExceptionHandler
import app.splash.SplashState
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.update.UpdateInfo
import com.belrifen.domain.models.update.UpdateLogic
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import m.p.q_2

class SplashScreenViewModel(
    private val settingsRepository: AppInfoRepository,
    private val errorParser: ErrorMapper,
    private val updateLogic: UpdateLogic,
    private val buildValuesProvider: Labeled,
    private val sharedPreferences: UserPreferences
) : BaseViewModel() {

    private val mutableState: q_2<SplashState> = q_2()
    val state: LiveData<SplashState> = mutableState

    /**
     * Every uncaught failure in the loadData coroutines is passed through errorParser and emitted
     * as SplashError, so the screen never stays on Initial.
     */
    private inner class SplashExceptionHandler() :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val throwable: Throwable = errorParser.mapError(exception)
            mutableState.j(
                SplashState.SplashError(
                    throwable
                )
            )
        }
    }

    fun loadData() {
        viewModelScope.launch(SplashExceptionHandler()) {
            // Emitted first so a retry resets the screen to its loading look.
            mutableState.j(SplashState.Initial)

            // The child coroutine reads the token alongside the settings fetch without delaying
            // it.
            launch {
                sharedPreferences.getToken()?.let {
                    // A null or empty token skips the update.
                    if (it.isNotEmpty()) {
                        // This job is launched in viewModelScope, not as a child of loadData. Its
                        // failures go to EditAppInfoExceptionHandler instead of
                        // SplashExceptionHandler.
                        viewModelScope.launch(
                            EditAppInfoExceptionHandler(CoroutineExceptionHandler, this@SplashScreenViewModel),
                            block = EditAppInfoCoroutine(it, null, this@SplashScreenViewModel)
                        )
                    }
                }
            }

            val appSettings = settingsRepository.getAppSettings()

            appSettings?.let { appSettings ->
                val updateInfo = updateLogic.calculateUpdateInfo(appSettings)

                // Only a Mandatory update blocks startup. Every other result emits Loading, which
                // the activity treats as go to main.
                if (updateInfo is UpdateInfo.Mandatory) {
                    mutableState.j(SplashState.UpdateRequired(updateInfo))
                } else {
                    mutableState.j(SplashState.Loading)
                }
            } ?: kotlin.run {
                // Null settings are reported like an unknown API failure, so the screen shows the
                // generic message.
                mutableState.j(SplashState.SplashError(ApiException.UnknownException()))
            }
        }
    }
}
