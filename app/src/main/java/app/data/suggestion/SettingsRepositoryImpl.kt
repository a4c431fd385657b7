/*
 * Registers app and device info, and loads remote settings on the IO dispatcher, turning nullable
 * server fields into domain objects with defaults. Each getAppSettings call also posts its result
 * to a single-event LiveData, which observers read through getSettingsLiveData.
 */
package app.data.suggestion

import androidx.lifecycle.LiveData
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.UserPreferences
import app.network.callback.SingleLiveEvent
import app.remote.api.SettingsApi
import com.belrifen.domain.models.AppInfo
import com.belrifen.domain.models.AppInfoResult
import com.belrifen.domain.models.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsRepositoryImpl(
    private val api: SettingsApi,
    private val preferences: UserPreferences,
) : AppInfoRepository {

    private val settingsLiveData: SingleLiveEvent<AppSettings?> = SingleLiveEvent()
    /**
     * This is a read-only view of the event, so callers cannot post values themselves.
     */
    private val settings: LiveData<AppSettings?> = settingsLiveData

    override suspend fun saveAppInfo(appInfo: AppInfo): AppInfoResult =
        withContext(Dispatchers.IO) {
            // The device_id query slot receives the user id stored in preferences.
            val response = api.editAppInfo(
                appInfo.security_code,
                appInfo.package_name,
                appInfo.version_code,
                preferences.getUserId(), appInfo.fcm_token
            )
            // A missing msg or state becomes an empty string or false.
            AppInfoResult(
                msg = response.msg ?: "",
                state = response.state ?: false
            )
        }

    override fun getSettingsLiveData(): LiveData<AppSettings?> = settings

    override suspend fun getAppSettings(): AppSettings? = withContext(Dispatchers.IO) {
        // If the response has no client or android section, the result is null, and that null is
        // still posted below.
        val appSettings = api.getStaticSettings()
            .client?.android?.run {
                AppSettings(
                    adSenseConfigs = adSenseConfigs?.run {
                        AppSettings.AdSenseConfigs(isFullScreenEnabled ?: false, numberOfAdsAction ?: 0, numberOfNativeAds ?: 0)
                    },
                    extraPage = extraPage?.run {
                        AppSettings.ExtraPage(title ?: "", url ?: "", icon ?: "")
                    },
                    update = update?.run {
                        AppSettings.Update(forcedUntil ?: "", message ?: "", updateUrl ?: "")
                    },
                    privacyPolicyUrl = privacyPolicyUrl ?: "",
                    donationUrl = donationUrl,
                    version = version ?: "",
                    isInAppReviewEnabled = isInAppReviewEnabled ?: false
                )
            }
        // postValue is used because this runs on an IO thread, where LiveData does not allow
        // setValue.
        settingsLiveData.postValue(appSettings)
        appSettings
    }
}
