/*
 * Each gate is one preference key holding the time, in epoch milliseconds, when its tool is next
 * due. isDue compares the clock with that value, and updateNext writes now plus the tool's
 * interval. An unset key reads as 0, so every tool is due on first use. needVirusKilling combines
 * its own gate with getRiskCount, which reads the privacy and network gates and the overlay
 * permission. needShowWechatAds checks and advances its gate in one call.
 */
package com.welnoro.loveclean.utils.sp.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.welnoro.loveclean.utils.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

/**
 * Time gates of the tools, kept in preferences: a tool is due again once the time stored by its
 * update* call has passed. Also caches the last battery temperature.
 */
public class AppCacheHelper {

    private static final String NEXT_MEMORY_CLEAN = "SP_NEXT_MEMORY_CLEAN_TIME";
    private static final String NEXT_COOLING = "SP_NEXT_COOLING_TIME";
    private static final String NEXT_PRIVACY_VIRUS = "SP_NEXT_PRIVACY_VIRUS_TIME";
    private static final String NEXT_NETWORK_VIRUS = "SP_NEXT_NETWORK_VIRUS_TIME";
    private static final String NEXT_KILLING_VIRUS = "SP_NEXT_KILLING_VIRUS_TIME";
    private static final String NEXT_WECHAT_ADS = "SP_NEXT_WECHAT_ADS_TIME";
    private static final String DEVICE_TEMPERATURE = "SP_DEVICE_TEMPERATURE";

    private static final long MEMORY_CLEAN_INTERVAL = TimeUnit.MINUTES.toMillis(5);
    private static final long COOLING_INTERVAL = TimeUnit.MINUTES.toMillis(10);
    private static final long VIRUS_INTERVAL = TimeUnit.HOURS.toMillis(24);
    private static final long WECHAT_ADS_INTERVAL = TimeUnit.MINUTES.toMillis(30);

    private AppCacheHelper() {
        throw new IllegalStateException("Utility class: " + AppCacheHelper.class.getName());
    }

    private static boolean isDue(Context context, String key) {
        // The 0L default makes get return a Long, so the cast holds for a missing key. Stored
        // values are Longs written by updateNext.
        return System.currentTimeMillis() >= (Long) SharePreferenceUtil.get(context, key, 0L);
    }

    /**
     * For example updateNextCoolingTime at time T stores T + 600000, so needCooling is false until
     * the clock reaches that value.
     */
    private static void updateNext(Context context, String key, long interval) {
        SharePreferenceUtil.put(context, key, System.currentTimeMillis() + interval);
    }

    public static boolean needMemoryClean(Context context) {
        return isDue(context, NEXT_MEMORY_CLEAN);
    }

    public static void updateNextMemoryCLeanTime(Context context) {
        updateNext(context, NEXT_MEMORY_CLEAN, MEMORY_CLEAN_INTERVAL);
    }

    public static boolean needCooling(Context context) {
        return isDue(context, NEXT_COOLING);
    }

    public static void updateNextCoolingTime(Context context) {
        updateNext(context, NEXT_COOLING, COOLING_INTERVAL);
    }

    public static boolean needPrivacyKilling(Context context) {
        return isDue(context, NEXT_PRIVACY_VIRUS);
    }

    public static void updateNextPrivacyVirusTime(Context context) {
        updateNext(context, NEXT_PRIVACY_VIRUS, VIRUS_INTERVAL);
    }

    public static boolean needNetworkKilling(Context context) {
        return isDue(context, NEXT_NETWORK_VIRUS);
    }

    public static void updateNextNetworkVirusTime(Context context) {
        updateNext(context, NEXT_NETWORK_VIRUS, VIRUS_INTERVAL);
    }

    /**
     * A virus check is due when its own gate has passed and a risk is still open.
     */
    public static boolean needVirusKilling(Context context) {
        return isDue(context, NEXT_KILLING_VIRUS) && getRiskCount(context) > 0;
    }

    public static void updateNextKillingVirusTime(Context context) {
        updateNext(context, NEXT_KILLING_VIRUS, VIRUS_INTERVAL);
    }

    /**
     * Open risks: 2 privacy, 2 network and 1 for a missing overlay permission, 5 at most.
     */
    public static int getRiskCount(Context context) {
        // For example, with the privacy gate passed, the network gate not passed and the overlay
        // denied on M or above, the count is 2 + 1 = 3.
        int count = 0;
        if (needPrivacyKilling(context)) {
            count += 2;
        }
        if (needNetworkKilling(context)) {
            count += 2;
        }
        // Below M overlays need no grant, so there this never adds a risk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            count += 1;
        }
        return count;
    }

    /**
     * True at most once per interval; a true answer starts the next interval.
     */
    public static boolean needShowWechatAds(Context context) {
        if (!isDue(context, NEXT_WECHAT_ADS)) {
            return false;
        }
        // The gate moves on before true is returned, so a second call right after gets false
        // whether or not the ad was shown.
        updateNext(context, NEXT_WECHAT_ADS, WECHAT_ADS_INTERVAL);
        return true;
    }

    public static float getDeviceTemperatureByCache(Context context) {
        // The 0f default makes get use getFloat, so a missing temperature reads as 0.
        return (Float) SharePreferenceUtil.get(context, DEVICE_TEMPERATURE, 0f);
    }

    public static void updateDeviceTemperature(Context context, float temperature) {
        SharePreferenceUtil.put(context, DEVICE_TEMPERATURE, temperature);
    }
}
