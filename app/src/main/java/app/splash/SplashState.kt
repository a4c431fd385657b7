/*
 * States of the splash screen: initial, ready, an update required with its info, or an error.
 */
package app.splash

import com.belrifen.domain.models.update.UpdateInfo

sealed class SplashState{
    object Ready : SplashState()
    object Initial : SplashState()
    data class UpdateRequired(val updateInfo : UpdateInfo) : SplashState()
    data class SplashError(val throwable: Throwable) : SplashState()
}
