package com.mitarel.weallibrary;

import android.content.Context;

/**
 * Same store as app.utils.SPUtils, so a value written through either is read through both.
 */
public class SPUtils {

    public static void setApplication(Context context) {
        com.mitarel.weallibrary.app.utils.SPUtils.setApplication(context);
    }

    public static void pushString(String key, String value) {
        com.mitarel.weallibrary.app.utils.SPUtils.pushString(key, value);
    }

    public static String getString(String key) {
        return com.mitarel.weallibrary.app.utils.SPUtils.getString(key);
    }

    public static String getString(Context context, String key) {
        return com.mitarel.weallibrary.app.utils.SPUtils.getString(context, key);
    }
}
