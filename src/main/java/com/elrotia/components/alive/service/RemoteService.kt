package com.elrotia.components.alive.service

import android.content.ServiceConnection
import com.elrotia.components.alive.KeepAliveConfig
import com.elrotia.components.alive.util.ServiceUtils

/**
 * The keep-alive service of the second process; its partner is LocalService.
 */
class RemoteService : KeepAliveService() {

    override fun startPartner(connection: ServiceConnection, config: KeepAliveConfig): Boolean =
            ServiceUtils.startLocalService(this, connection, config, true)
}
