/*
 * Holds app-wide settings: optional ad, update and extra-page blocks plus the privacy URL, version
 * and review flag. Only the nested ExtraPage can be written to a Parcel, as three strings that are
 * read back in the same order.
 */
package com.belrifen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AppSettings (
        val adSenseConfigs: AdSenseConfigs?,
        val update: Update?,
        val extraPage: ExtraPage?,
        val privacyPolicyUrl: String,
        val donationUrl: String?,
        val version: String,
        val isInAppReviewEnabled: Boolean
) {
    data class AdSenseConfigs (
            val isFullScreenEnabled: Boolean,
            val numberOfAdsAction: Int,
            val numberOfNativeAds: Int
    )

    data class Update (
            val forcedUntil: String,
            val message: String,
            val updateUrl: String
    )

    data class ExtraPage (
            val title: String,
            val url: String,
            val icon: String
    ) : Parcelable {

        /**
         * Writes fields in the fixed order title, url, icon; createFromParcel reads them back in
         * that order, so both methods must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExtraPage> {
            /**
             * Each !! throws a NullPointerException if the parcel holds a null string at that
             * slot.
             */
            override fun createFromParcel(parcel: Parcel): ExtraPage {
                return ExtraPage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ExtraPage?> {
                return arrayOfNulls(size)
            }
        }

    }
}
