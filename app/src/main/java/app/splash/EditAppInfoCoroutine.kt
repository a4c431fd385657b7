package app.splash

import com.belrifen.crepe.ui.splash.SplashScreenViewModel
import com.belrifen.domain.models.AppInfo
import com.belrifen.domain.models.AppInfoResult

class EditAppInfoCoroutine(
    private val fcmToken : String,
    private val viewModel : SplashScreenViewModel
) {

    /**
     * Saves the build's version name, version code and package name together with the
     * caller-supplied fcmToken.
     */
    suspend operator fun invoke(){
        viewModel.settingsRepository.saveAppInfo(AppInfo(
            version_code = viewModel.buildValuesProvider.versionName,
            security_code = viewModel.buildValuesProvider.securityCode,
            package_name = viewModel.buildValuesProvider.appPackageName,
            fcm_token = fcmToken
        ))
    }
}
