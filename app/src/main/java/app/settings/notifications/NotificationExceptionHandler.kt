/*
 * Turns any exception delivered to this handler into a Failure posted to the view model's
 * notification data.
 */
package app.settings.notifications

import app.util.Result.Failure
import com.belrifen.settings.notifications.NotificationViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The CoroutineExceptionHandler key lets a coroutine context holding this element find it as its
 * exception handler.
 */
class NotificationExceptionHandler(private val viewModel: NotificationViewModel) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.notificationsData.postValue(Failure(exception))
    }

}
