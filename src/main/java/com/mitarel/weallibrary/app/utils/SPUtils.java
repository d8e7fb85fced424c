/*
 * Reads and writes strings in a private SharedPreferences file through an application Context kept
 * in a static field.
 */
package com.mitarel.weallibrary.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The welfare module's one key-value store; com.mitarel.weallibrary.SPUtils writes through it.
 */
public class SPUtils {
    private static final String NAME = "weal_config";
    private static Context context;

    public static void setApplication(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void pushString(String key, String value) {
        // Writes are dropped silently until a context is set.
        if (context == null) return;
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return context == null ? null : sp(context).getString(key, null);
    }

    public static String getString(Context ctx, String key) {
        // Sets the static context on first use, so a later pushString can write;
        // MitaRelUtils.getUuid depends on this read coming before its push.
        if (context == null) setApplication(ctx);
        return sp(ctx).getString(key, null);
    }
}
