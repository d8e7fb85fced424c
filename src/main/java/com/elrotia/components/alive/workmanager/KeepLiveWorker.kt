/*
 * A WorkManager worker that, on each run, calls register with the config from getConfig when
 * isKeepAliveRunning reports false, then returns success either way.
 */
package com.elrotia.components.alive.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrotia.components.alive.ext.getConfig
import com.elrotia.components.alive.ext.isKeepAliveRunning
import com.elrotia.components.alive.ext.register
import com.elrotia.components.alive.util.LogUtils

class KeepLiveWorker(
        val context: Context,
        workerParams: WorkerParameters
) : Worker(context, workerParams) {
    private var TAG = "KeepLiveWorker"
    override fun doWork(): Result {
        val config = context.getConfig()
        LogUtils.d(TAG, "${this}-doWork")
        // Checking isStopped avoids registering after WorkManager has stopped or cancelled this
        // work.
        if (!context.isKeepAliveRunning() && !isStopped) {
            context.register(config)
        }
        return Result.success()
    }
}
