/*
 * Handles push messages and token refreshes. onMessageReceived maps the data payload into an
 * AppNotification, shows it through showNotification and, if asked, saves it in the background.
 * onNewToken stores the token in preferences and sends it, together with the build values, to
 * AppInfoRepository. Background work runs in a scope tied to job, which onDestroy cancels.
 * Dependencies are Koin lazy delegates resolved on first use, so Koin must already be started by
 * the application.
 */
package com.belrifen.crepe.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.AppNotificationRepository
import app.domain.appinfo.UserPreferences
import app.util.BuildValuesProvider
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.crepe.ui.splash.SplashActivity
import com.belrifen.domain.models.AppInfo
import com.belrifen.domain.models.AppNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import androidx.core.app.NotificationCompat
import i.a.a.messaging.AddNotificationCoroutine
import org.koin.android.ext.android.inject

class AppFirebaseMessagingService : FirebaseMessagingService() {

    val notificationRepositoryLazy: Lazy<AppNotificationRepository> = inject<AppNotificationRepository>()
    private val userPreferencesLazy: Lazy<UserPreferences> = inject<UserPreferences>()
    private val appInfoLazy: Lazy<AppInfoRepository> = inject<AppInfoRepository>()
    private val buildValuesLazy: Lazy<BuildValuesProvider> = inject<BuildValuesProvider>()

    override fun onDeletedMessages() {
        Log.w("Firebase", "⚠️ onDeletedMessages")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("Firebase", "✅ onMessageReceived!")
        Log.d("Firebase", "✅ remoteMessage.data: ${remoteMessage.data}")
        try {
            val title: String? = remoteMessage.data["title"]
            val iconUrl: String? = remoteMessage.data["imgLink"]
            val content: String? = remoteMessage.data["body"]
            val link: String? = remoteMessage.data["extra"]
            // toBoolean returns true only for "true", ignoring case. A missing key or any other
            // text such as "yes" gives false, so nothing is saved.
            val isToSave = remoteMessage.data["isToSave"]?.toBoolean() ?: false

            // Every notification gets id 1 and the time it was received. Missing fields become
            // empty strings.
            val appNotification = AppNotification(
                1,
                title.orEmpty(),
                iconUrl.orEmpty(),
                content.orEmpty(),
                System.currentTimeMillis(),
                link.orEmpty()
            )

            // The notification is shown before the save is launched, so showing it never waits for
            // storage. An exception thrown while building or showing it is caught below and
            // logged, and nothing is displayed.
            showNotification(appNotification)
            if (isToSave) {
                scope.launch {
                    AddNotificationCoroutine(this@AppFirebaseMessagingService, appNotification).run()
                }
            }
        } catch (e: Exception) {
            Log.e("Firebase", "message not shown", e)
        }
        // The message's own notification block is only logged. What gets displayed comes from the
        // data map alone.
        val firebaseNotification = remoteMessage.notification
        if (firebaseNotification != null) {
            Log.d("Firebase", "✅ remoteMessage Notification Body: ${firebaseNotification.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.w("Firebase", "✅ onNewToken")

        // The token is stored synchronously before the background save starts, so it stays in
        // preferences even if that save fails or the scope is cancelled.
        userPreferencesLazy.value.setToken(token)

        // The handler is registered under CoroutineExceptionHandler.Key, so it receives failures
        // from this coroutine and its child. Its body is empty, so an exception from saveAppInfo
        // is dropped without logging.
        scope.launch(ExceptionHandler(CoroutineExceptionHandler.Key)) {
            launch(Dispatchers.Default) {
                val appInfoWithToken = AppInfo(
                    buildValuesLazy.value.securityCode,
                    buildValuesLazy.value.appPackageName,
                    buildValuesLazy.value.versionName,
                    fcm_token = token
                )

                val firebaseResult = appInfoLazy.value.saveAppInfo(appInfoWithToken)
                Log.w("Firebase", "✅ onNewToken: $firebaseResult")
            }
        }
    }

    fun showNotification(appNotification: AppNotification) {
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Taps open MainActivity once onboarding is done, and SplashActivity otherwise.
        val startActivity = if (userPreferencesLazy.value.isOnboardingDone()) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, SplashActivity::class.java)
        }

        startActivity.data = Uri.parse(appNotification.extra)
        startActivity.putExtra("SELECTED_NOTIFICATION", appNotification)
        // With CLEAR_TOP and SINGLE_TOP, an instance of the target activity already on top
        // receives the intent in onNewIntent instead of being created again.
        startActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent is
        // reused, with its extras replaced by this intent's.
        val pendingIntent = PendingIntent.getActivity(this, 0, startActivity, PendingIntent.FLAG_UPDATE_CURRENT)

        // This id must match the channel created in App.onCreate, or on API 26 and later the
        // notification is not shown.
        val builder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
        builder.setContentTitle(appNotification.title)
        builder.setContentText(appNotification.body)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setTicker(appNotification.title)

        // From O onward, importance comes from the channel, so priority is set only on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            builder.priority = Notification.PRIORITY_HIGH
        }

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS

        // Because the id is fixed at 1003, each new notification replaces the previous one instead
        // of stacking.
        notificationManager.notify(1003, notification)
    }

    override fun onDestroy() {
        // Cancelling job cancels every coroutine launched in scope, including saves still pending.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Property initializers run during construction, so scope exists before any callback uses it,
     * even though it is declared after the methods.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Default)

    private class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) { }
    }
}
