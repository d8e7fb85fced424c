package com.mitarel.weallibrary.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.mitarel.weallibrary.mvp.model.KeyModel;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.UUID;

public class MitaRelUtils {
    /** Points worth one yuan. */
    public static final int POINTS_PER_YUAN = 1000;
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * A random id made on first use and kept for the installation.
     */
    public static UUID getUuid(Context context) {
        String id = SPUtils.getString(context, "UUID");
        if (id == null) {
            id = UUID.randomUUID().toString();
            SPUtils.pushString("UUID", id);
        }
        return UUID.fromString(id);
    }

    /**
     * MD5 (hex) of action, requestId and the data as JSON; key may be null.
     */
    public static String digest(String action, String requestId, KeyModel key) {
        String data = key == null ? "" : GsonUtils.getGson().toJson(key.getMap());
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest((action + requestId + data).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the click may go on, false for a repeat within half a second.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static String addComma(String number) {
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String dataFormat(String number) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String calculateMoney(int points) {
        return String.format(Locale.US, "%.2f", (double) points / POINTS_PER_YUAN);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stores the screen size under "ScreenW" and "ScreenH" for the dialogs.
     */
    public static void getWindowData(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AppConfig.setIntConfig(activity, "ScreenW", dm.widthPixels);
        AppConfig.setIntConfig(activity, "ScreenH", dm.heightPixels);
    }

    public static void release() {
        lastClickTime = 0;
    }
}
