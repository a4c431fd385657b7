/*
 * Declares suspending calls to read app settings and save app info, with the settings also exposed
 * for observation.
 */
package app.domain.appinfo

import androidx.lifecycle.LiveData
import com.belrifen.domain.models.AppInfo
import com.belrifen.domain.models.AppInfoResult
import com.belrifen.domain.models.AppSettings

interface AppInfoRepository {

    /**
     * The result is nullable, so callers must handle having no settings.
     */
    suspend fun getAppSettings(): AppSettings?
    suspend fun saveAppInfo(info: AppInfo): AppInfoResult
    /**
     * Not suspending; returns LiveData that observers can follow.
     */
    fun getSettingsLiveData(): LiveData<AppSettings?>
}
