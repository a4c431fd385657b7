/*
 * Sets up process-wide services when the application starts: the analytics trackers, the shared
 * image loader, the Koin dependency graph and the messaging topic subscription. On Android O and
 * later it also creates the default notification channel. As BuildValuesProvider it supplies the
 * version, code and package values that the messaging service reads when a token refreshes. Koin
 * is started in onCreate, so its modules exist before any component resolves an injected
 * dependency.
 */
package com.belrifen.crepe

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.multidex.MultiDexApplication
import app.di.modules.appModule
import app.di.modules.AppModules.dataSourceModule
import app.di.modules.AppModules.databaseModule
import app.di.modules.networkModule
import app.di.modules.AppModules.repositoryModule
import app.di.modules.viewModelModule
import app.util.BuildValuesProvider
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseTracker
import app.analytics.SdkTracker
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * The messaging service builds AppInfo from the injected BuildValuesProvider, passing securityCode,
 * appPackageName and versionName in that order.
 */
class App : MultiDexApplication(), BuildValuesProvider {

    override val versionName: String = "2.0.0"
    override val securityCode: String = "2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ=="
    override val appPackageName: String = "com.example.crepe"

    val TOPIC_NAME = "CrepeRecipesTopic"

    override fun onCreate() {
        super.onCreate()
        // Each tracker slot on AnalyticsTracker is filled and then enabled. The two pairs do not
        // depend on each other.
        AnalyticsTracker.fbInstance = SdkTracker(this)
        AnalyticsTracker.fbInstance.enableTracking()
        AnalyticsTracker.instance = FirebaseTracker(this)
        AnalyticsTracker.instance.enableTracking()

        // Picasso accepts a singleton only once per process and throws if one already exists, so
        // this call must run exactly once.
        Picasso.setSingletonInstance(Picasso.Builder(applicationContext).build())

        // This makes the listed modules available to every Koin injection site, including the lazy
        // delegates in the messaging service. androidContext binds this Application as the Android
        // context.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@App)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    databaseModule,
                    dataSourceModule,
                    viewModelModule,
                    repositoryModule
                )
            )
        }

        // The token success listener is empty, so the token fetched here is discarded. Storing the
        // token is left to the service's onNewToken.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_NAME)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { }

        // Notification channels exist only from API 26. Notifications built with the default
        // channel id depend on this channel being created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val channelDescription = getString(R.string.default_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            channel.enableVibration(true)
            channel.setShowBadge(true)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
