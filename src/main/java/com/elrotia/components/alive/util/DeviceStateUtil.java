/*
 * Reports whether the screen is on, using the system power service, and returns false when that
 * service is unavailable.
 */
package com.elrotia.components.alive.util;

import android.content.Context;
import android.os.PowerManager;

public class DeviceStateUtil {
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isScreenOn();
    }
}
