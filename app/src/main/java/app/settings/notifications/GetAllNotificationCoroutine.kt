/*
 * Loads notifications on the IO dispatcher, posting Loading first and then a Success that wraps
 * the repository result to the view model's notification data.
 */
package app.settings.notifications

import app.util.Result.Loading
import app.util.Result.Success
import com.belrifen.settings.notifications.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetAllNotificationCoroutine(private val viewModel: NotificationViewModel){
    // Scope the loading job is launched in
    lateinit var scope : CoroutineScope
    /**
     * Assign scope before calling this, because reading an unset lateinit property throws.
     */
    operator fun invoke(){
        scope.launch(Dispatchers.IO){
            viewModel.notificationsData.postValue(Loading)
            var notifications = viewModel.notificationsRepository.getNotifications()
            viewModel.notificationsData.postValue(Success(notifications))
        }
    }
}
