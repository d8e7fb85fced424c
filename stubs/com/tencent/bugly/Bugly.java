// Stand-in for the Bugly SDK's entry: init keeps the application context, through which the upgrade service stand-in (beta.Beta) answers the user; nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
