package com.elrotia.component.ex.utils;

import android.content.Context;

import com.library.utils.FAdsPreference;

/**
 * The out-reach part's preferences: one store with FAdsPreference and CorePreference, so the scene
 * config and the impression count written here are the ones read there.
 */
public class ExPreference {

    public static void setApplication(Context context) {
        FAdsPreference.setApplication(context);
    }

    public static void pushString(String key, String value) {
        FAdsPreference.pushString(key, value);
    }

    public static void pushInt(String key, int value) {
        FAdsPreference.pushInt(key, value);
    }

    public static int getInt(String key) {
        return FAdsPreference.getInt(key);
    }
}
