/*
 * Parcelable notification record for list display. Its type follows from whether an image link is
 * present, and a nested enum maps stored type strings back to types, ignoring case.
 */
package com.belrifen.domain.models

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.list.items.Identifiable

@Parcelize
data class AppNotification(
    val id: Int,
    val title: String,
    val imgLink: String,
    val body: String,
    val date: Long,
    val extra: String
) : Identifiable, Parcelable {
    /**
     * Fixed at construction from imgLink, so an empty "" gives TEXT_NOTIFICATION. As a body
     * property, Parcelize does not write it; it is recomputed when the object is rebuilt.
     */
    val notificationType: NotificationType =
        if (imgLink.isEmpty()) NotificationType.TEXT_NOTIFICATION else NotificationType.IMAGE_NOTIFICATION
    override fun getItemId(): Long = id.toLong()
    val displayText: String
        get() = title

    @Parcelize
    enum class NotificationType(val value: String) : Parcelable {
        TEXT_NOTIFICATION("type_text"),
        IMAGE_NOTIFICATION("type_image");

        companion object {
            private val map = values().associateBy(NotificationType::value)
            @SuppressLint("DefaultLocale")
            fun fromValue(value: String?): NotificationType {
                return if (value==null) TEXT_NOTIFICATION else {
                    // Keys are lowercase, so input such as "TYPE_IMAGE" still matches; unknown
                    // strings and null fall back to TEXT_NOTIFICATION.
                    map[value.toLowerCase()] ?: TEXT_NOTIFICATION
                }
            }
        }
    }
}
