/*
 * One SharedPreferences file, opened by setApplication and then used by static put and get
 * helpers. Until setApplication runs, puts are dropped and gets return "", 0 or false, the same
 * values a missing key gives.
 */
package com.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preference store of the ads, BI and out-reach parts, set up from the Application.
 */
public class FAdsPreference {

    private static final String NAME = "fads_preference";

    private static SharedPreferences sPreferences;

    public static void setApplication(Context context) {
        // Using the application context avoids holding an Activity; calling this again reopens the
        // same file.
        sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void pushString(String key, String value) {
        if (sPreferences != null) {
            // apply writes to disk in the background, but the next get sees the new value at once.
            sPreferences.edit().putString(key, value).apply();
        }
    }

    public static String getString(String key) {
        return sPreferences == null ? "" : sPreferences.getString(key, "");
    }

    public static void pushInt(String key, int value) {
        if (sPreferences != null) {
            sPreferences.edit().putInt(key, value).apply();
        }
    }

    public static int getInt(String key) {
        return sPreferences == null ? 0 : sPreferences.getInt(key, 0);
    }

    public static void pushBoolean(String key, boolean value) {
        if (sPreferences != null) {
            sPreferences.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(String key) {
        return sPreferences != null && sPreferences.getBoolean(key, false);
    }
}
