package com.mitarel.weallibrary.app.utils;

import android.content.Context;

/**
 * Numbers measured at run time, such as the screen size ("ScreenW", "ScreenH") the dialogs use.
 */
public class AppConfig {
    private static final String NAME = "weal_app_config";

    public static int getIntConfig(Context context, String key, int def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void setIntConfig(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
