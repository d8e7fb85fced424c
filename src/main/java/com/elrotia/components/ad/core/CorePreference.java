package com.elrotia.components.ad.core;

import com.library.utils.FAdsPreference;

/**
 * The ads core's preferences: one store with FAdsPreference and ExPreference.
 */
public class CorePreference {

    public static String getString(String key) {
        return FAdsPreference.getString(key);
    }

    public static int getInt(String key) {
        return FAdsPreference.getInt(key);
    }

    public static void pushInt(String key, int value) {
        FAdsPreference.pushInt(key, value);
    }
}
