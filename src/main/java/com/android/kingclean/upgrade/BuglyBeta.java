package com.android.kingclean.upgrade;

import com.tencent.bugly.beta.Beta;

/**
 * The app's way to the upgrade service.
 */
public class BuglyBeta {
    private BuglyBeta() {
        throw new IllegalStateException("Utility class: " + BuglyBeta.class.getName());
    }

    /**
     * @param isManual  true when the user asked for the check (settings), false for the check at
     *                  start
     * @param isSilence true to check without showing anything
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Beta.checkUpgrade(isManual, isSilence);
    }
}
