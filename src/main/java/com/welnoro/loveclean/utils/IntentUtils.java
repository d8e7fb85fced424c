/*
 * One static helper that hands a double extra to Intent.putExtra; the private constructor throws,
 * so no instance can be made.
 */
package com.welnoro.loveclean.utils;

import android.content.Intent;

/**
 * Puts values into an Intent's extras.
 */
public class IntentUtils {

    private IntentUtils() {
        throw new IllegalStateException("Utility class: " + IntentUtils.class.getName());
    }

    public static void putExtra(Intent intent, String key, double value) {
        intent.putExtra(key, value);
    }
}
