/*
 * Loads all notifications on the view model's coroutine scope and publishes Loading, then Success
 * or Failure, through a single Result LiveData.
 */
package com.belrifen.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.appinfo.AppNotificationRepository
import app.util.Result
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.AppNotification
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NotificationViewModel(val notificationsRepository: AppNotificationRepository) : BaseViewModel() {

    val notificationsData: MutableLiveData<Result<List<AppNotification>>> = MutableLiveData()
    val notifications: LiveData<Result<List<AppNotification>>> = notificationsData

    fun getAllNotifications() {
        // Any exception from getNotifications reaches this handler and is posted as Failure.
        // Because Loading and Success are both sent with postValue, they can merge, so observers
        // may see only the final result.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            notificationsData.postValue(Result.Failure(throwable))
        }) {
            notificationsData.postValue(Result.Loading)
            notificationsData.postValue(Result.Success(notificationsRepository.getNotifications()))
        }
    }

}
