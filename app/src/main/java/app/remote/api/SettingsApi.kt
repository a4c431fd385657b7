/*
 * Declares the suspend Retrofit endpoints for registering app and device info and for fetching
 * static settings. They return parsed bodies directly, so a failed HTTP response is thrown to the
 * caller as an exception.
 */
package app.remote.api

import com.belrifen.data.remote.models.AppInfoResponse
import com.belrifen.data.remote.models.SettingsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SettingsApi {

    @Headers("Content-Type: application/json")
    @GET("/api2/editAppInfo.php")
    suspend fun editAppInfo(
        @Query("security_code") securityCode: String,
        @Query("package_name") packageName: String,
        @Query("version_code") versionCode: String,
        @Query("device_id") deviceId: String,
        @Query("fcm_token") fcmToken: String,
    ): AppInfoResponse

    @Headers("Content-Type: application/json")
    @GET("/api2/static/crepe_setting")
    suspend fun getStaticSettings(): SettingsResponse
}
