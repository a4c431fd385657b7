package i.a.a.messaging

import com.belrifen.crepe.fcm.AppFirebaseMessagingService
import com.belrifen.domain.models.AppNotification

/**
 * Coroutine body that saves an [AppNotification] through the notification repository.
 *
 * @constructor Create new AddNotificationCoroutine
 *
 * @property service the corresponding [AppFirebaseMessagingService]
 * @property notification the notification to add
 */
class AddNotificationCoroutine(
    private val service: AppFirebaseMessagingService,
    private val notification: AppNotification
) {
    /**
     * Throws ClassCastException before saving if notificationRepositoryLazy's value is not an
     * AppNotificationRepository; otherwise suspends until the save returns.
     */
    suspend fun run() {
        service.notificationRepositoryLazy.value.saveNotification(notification)
    }
}
