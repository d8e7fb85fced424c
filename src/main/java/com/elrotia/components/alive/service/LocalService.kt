package com.elrotia.components.alive.service

import android.content.ServiceConnection
import com.elrotia.components.alive.KeepAliveConfig
import com.elrotia.components.alive.util.ServiceUtils

/**
 * The keep-alive service of the app's process; its partner is RemoteService.
 */
class LocalService : KeepAliveService() {

    override fun startPartner(connection: ServiceConnection, config: KeepAliveConfig): Boolean =
            ServiceUtils.startRemoteService(this, connection, config, true)
}
