// Stand-in for the Bugly upgrade service: there is no upgrade server here, so every check finds no newer version, and a manual one tells the user so.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    /**
     * Asks the upgrade server for a newer version. No server answers here, so there is none to
     * offer; a check that the user asked for, and not a silent one, says so.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence && Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
