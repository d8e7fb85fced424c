package com.elrotia.components.alive.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.elrotia.components.alive.KeepAliveConfig
import com.elrotia.components.alive.ext.getConfig
import com.elrotia.components.alive.ext.keepAliveNotification
import com.elrotia.components.alive.util.LogUtils
import com.elrotia.components.alive.util.ServiceUtils

/**
 * The keep-alive service of the second process: in the foreground, it starts and binds
 * LocalService, and starts it again when the app's process dies.
 */
class RemoteService : Service() {

    private var config: KeepAliveConfig? = null
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogUtils.d(Constant.KEEP_LIVE_TAG, "local service connected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            config?.let { ServiceUtils.startLocalService(this@RemoteService, this, it, true) }
        }
    }

    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val keepAliveConfig = intent?.getParcelableExtra<KeepAliveConfig>(Constant.KEEP_LIVE_CONFIG) ?: getConfig()
        config = keepAliveConfig
        startForeground(LocalService.NOTIFICATION_ID, keepAliveNotification(keepAliveConfig))
        if (!bound) {
            bound = ServiceUtils.startLocalService(this, connection, keepAliveConfig, true)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        if (bound) {
            unbindService(connection)
        }
        super.onDestroy()
    }
}
