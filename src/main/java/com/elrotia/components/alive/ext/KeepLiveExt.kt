package com.elrotia.components.alive.ext

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.elrotia.components.alive.KeepAliveConfig
import com.elrotia.components.alive.service.Constant
import com.elrotia.components.alive.service.LocalService
import com.elrotia.components.alive.util.ServiceUtils

val sMainHandler = Handler(Looper.getMainLooper())

private const val PREFERENCES = "keepLive"
private const val CHANNEL_ID = "keepLive"

/**
 * Starts the keep-alive services (LocalService, which starts and binds RemoteService) with the
 * config, and keeps the config for the worker's later runs.
 */
fun Context.register(config: KeepAliveConfig) {
    getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("title", config.title)
            .putString("content", config.content)
            .putInt("smallIcon", config.smallIcon)
            .apply()
    ServiceUtils.startInternService(this, Intent(this, LocalService::class.java)
            .putExtra(Constant.KEEP_LIVE_CONFIG, config))
}

/**
 * The config given to register, or one with the app's name and icon before any was given.
 */
fun Context.getConfig(): KeepAliveConfig {
    val preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    return KeepAliveConfig(
            preferences.getString("title", null) ?: applicationInfo.loadLabel(packageManager).toString(),
            preferences.getString("content", ""),
            preferences.getInt("smallIcon", applicationInfo.icon))
}

fun Context.isKeepAliveRunning(): Boolean =
        ServiceUtils.isServiceRunning(this, LocalService::class.java.name)

/**
 * The foreground notification of the keep-alive services.
 */
internal fun Context.keepAliveNotification(config: KeepAliveConfig): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, config.title, NotificationManager.IMPORTANCE_MIN))
    }
    return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(config.title)
            .setContentText(config.content)
            .setSmallIcon(config.smallIcon)
            .setOngoing(true)
            .build()
}
