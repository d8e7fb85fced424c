package com.mitarel.weallibrary.app.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for parsing answers and logging them.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
