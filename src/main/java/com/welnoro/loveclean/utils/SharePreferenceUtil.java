/*
 * Stores and reads single values in the app-private preferences file, choosing the typed
 * SharedPreferences call from the runtime class of the value. put and get must agree on type: a
 * key written as a Long has to be read with a Long default, because SharedPreferences throws on a
 * typed read that doesn't match. Writes use apply, so the in-memory copy changes at once and the
 * disk write is queued.
 */
package com.welnoro.loveclean.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private static final String FILE_NAME = "share_data";

    private SharePreferenceUtil() {
        throw new IllegalStateException("Utility class: " + SharePreferenceUtil.class.getName());
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the value under key by its type (String, Integer, Boolean, Float, Long; others as text). */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value goes through String.valueOf and is stored as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** Reads the value under key with the type of defaultValue. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, including a String or null, is read as a string. A null default stays
        // null rather than becoming the text "null".
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
