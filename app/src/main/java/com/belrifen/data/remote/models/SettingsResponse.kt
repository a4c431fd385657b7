/*
 * Nested settings model read from client, then android, down to the ad, update and extra-page
 * configs. Every field is nullable, so any missing level is left as null.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json

data class SettingsResponse(
    @Json(name = "client") val client: Client?
) {

    data class Client(
        @Json(name = "android") val android: Android?
    ) {

        /**
         * The AdSenseConfigs key keeps its capitalised JSON name.
         */
        data class Android(
            @Json(name = "AdSenseConfigs") val adSenseConfigs: AdSenseConfigs?,
            @Json(name = "update") val update: Update?,
            @Json(name = "privacyPolicyUrl") val privacyPolicyUrl: String?,
            @Json(name = "donationUrl") val donationUrl: String?,
            @Json(name = "version") val version: String?,
            @Json(name = "extraPage") val extraPage: ExtraPage?,
            @Json(name = "isInAppReviewEnabled") val isInAppReviewEnabled: Boolean?
        ) {

            /**
             * Both counts are nullable Ints, left null when their keys are absent.
             */
            data class AdSenseConfigs(
                @Json(name = "isFullScreenEnabled") val isFullScreenEnabled: Boolean?,
                @Json(name = "numberOfAdsAction") val numberOfAdsAction: Int?,
                @Json(name = "numberOfNativeAds") val numberOfNativeAds: Int?
            )

            /**
             * forcedUntil is kept as a raw string and is not parsed here.
             */
            data class Update(
                @Json(name = "forcedUntil") val forcedUntil: String?,
                @Json(name = "message") val message: String?,
                @Json(name = "updateUrl") val updateUrl: String?
            )

            data class ExtraPage(
                @Json(name = "title") val title: String?,
                @Json(name = "url") val url: String?,
                @Json(name = "icon") val icon: String?
            )

        }
    }

}
