/*
 * Holds shared string keys and flags plus process-wide callback lists for the keep-alive service;
 * because they sit in a singleton object, every caller in the process reads and changes the same
 * list instances.
 */
package com.elrotia.components.alive.service

import com.elrotia.components.alive.callback.IKeepAliveBackgroundCallback
import com.elrotia.components.alive.callback.IKeepAliveStateCallback
import com.elrotia.components.alive.ioctl.IKeepAliveProcess

internal object Constant {
    internal const val KEEP_LIVE_TAG = "keeplive"
    private const val KEEP_LIVE_PACKAGE = "com.roy.components.sdk"
    internal const val KEEP_LIVE_SERVICE_ID = "serviceId"
    internal const val KEEP_LIVE_JOB_ID = "jobId"
    internal const val KEEP_LIVE_NOTIFICATION_CONFIG = "notificationConfig"
    internal const val KEEP_LIVE_CONFIG = "keepLiveConfig"
    internal const val KEEP_LIVE_EMOTE_SERVICE = "keepLiveRemoteService"

    /**
     * Const strings concatenate at compile time, so the stop flag is the private package prefix
     * plus ".flag.stop".
     */
    internal const val KEEP_LIVE_FLAG_STOP = KEEP_LIVE_PACKAGE + ".flag.stop"

    internal const val ACCOUNT_PROVIDER_AUTHORITY = "com.zombie.provider"
    internal const val ACCOUNT_TYPE = "com.zombie.account"

    //回调
    internal val CALLBACKS = ArrayList<IKeepAliveStateCallback>()

    internal val BACKGROUND_CALLBACKS = ArrayList<IKeepAliveBackgroundCallback>()

    /**
     * Like the other two lists, entries stay in place until some code removes them.
     */
    internal val IOCTL_CALLBACKS = ArrayList<IKeepAliveProcess>()
}
