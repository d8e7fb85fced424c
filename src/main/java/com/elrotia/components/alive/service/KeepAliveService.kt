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

/**
 * A keep-alive service of one process: in the foreground, it starts and binds its partner in the
 * other process, and starts it again when that process dies.
 */
abstract class KeepAliveService : Service() {

    private var config: KeepAliveConfig? = null
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogUtils.d(Constant.KEEP_LIVE_TAG, "${name?.shortClassName} connected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            config?.let { startPartner(this, it) }
        }
    }

    /** Starts and binds the partner service; true when it is bound. */
    protected abstract fun startPartner(connection: ServiceConnection, config: KeepAliveConfig): Boolean

    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val keepAliveConfig = intent?.getParcelableExtra<KeepAliveConfig>(Constant.KEEP_LIVE_CONFIG) ?: getConfig()
        config = keepAliveConfig
        startForeground(NOTIFICATION_ID, keepAliveNotification(keepAliveConfig))
        if (!bound) {
            bound = startPartner(connection, keepAliveConfig)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        if (bound) {
            unbindService(connection)
        }
        super.onDestroy()
    }

    private companion object {
        const val NOTIFICATION_ID = 0x6b61
    }
}
