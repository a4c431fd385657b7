/*
 * Declares suspending storage for app notifications, where saving returns a Long.
 */
package app.domain.appinfo

import com.belrifen.domain.models.AppNotification

interface AppNotificationRepository {
    suspend fun saveNotification(notification: AppNotification): Long
    suspend fun getNotifications(): List<AppNotification>
}
