/*
 * Saves and reads app notifications through AppStorage, copying fields by hand between
 * AppNotification and NotificationsDto in both directions. saveNotification returns the DAO's
 * insert result, and getNotifications reads the stored rows once and maps each one.
 */
package app.data.suggestion

import app.dao.AppStorage
import app.domain.appinfo.AppNotificationRepository
import app.storage.model.NotificationsDto
import com.belrifen.domain.models.AppNotification
import kotlinx.coroutines.flow.first

/**
 * Holds no state besides the DAO.
 */
class NotificationsRepositoryImpl(private val dao: AppStorage) : AppNotificationRepository {
    /**
     * The notification id is not copied, so the DTO keeps its default id.
     */
    override suspend fun saveNotification(notification: AppNotification): Long =
        dao.insertNotification(
            notificationDto = NotificationsDto(
                title = notification.title,
                imgLink = notification.imgLink,
                body = notification.body,
                date = notification.date,
                extra = notification.extra
            )
        )

    /**
     * first takes the rows stored at call time, so later inserts do not show up in the returned
     * list.
     */
    override suspend fun getNotifications(): List<AppNotification> =
        mutableListOf<AppNotification>().also { list ->
            dao.getNotifications().first()
                .forEach {
                    // A row with a null id comes back with id 0, so several such rows would share
                    // id 0.
                    list.add(
                        AppNotification(
                            id = it.id ?: 0,
                            title = it.title,
                            imgLink = it.imgLink,
                            body = it.body,
                            date = it.date,
                            extra = it.extra
                        )
                    )
                }
        }
}
