// Stand-in for the Bugly upgrade service: there is no upgrade server here, so every check finds no newer version.
package com.tencent.bugly.beta;

public class Beta {

    /**
     * Asks the upgrade server for a newer version. No server answers here, so there is none to
     * offer and nothing is shown.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
