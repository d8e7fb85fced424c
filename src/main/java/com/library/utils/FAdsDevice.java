/*
 * Static helpers that read device and app facts from system services, the network interfaces, the
 * package manager and the shared preference store. Each getter stands alone and can be called in
 * any order. When a lookup finds nothing or throws, the id, MAC and version getters return "" or 0
 * instead.
 */
package com.library.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.library.ads.FAdsConstant;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for the device report. Ids the system withholds come back as "".
 */
public class FAdsDevice {

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Needs READ_PHONE_STATE, and since Android 10 only system apps get it.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // tm is null on a device without a telephony service. Without the permission,
            // getDeviceId throws a SecurityException, which the catch turns into "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the Wi-Fi interface named wlan0 counts, and the first match decides the
                // result; with no such interface the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                // A null hardware address gives "" at once, without looking at further interfaces.
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Each byte becomes two upper-case hex digits, joined by colons; bytes 0x0A
                    // and 0xFF give "0A:FF", because the format maps a negative byte to its
                    // unsigned value.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            FAdsLog.e(FAdsConstant.FADS_TAG, "mac: " + e.getMessage());
        }
        return "";
    }

    /**
     * The OAID that Bi stored from the device's id service, or "" before it arrived.
     */
    public static String getOAID(Context context) {
        // Depends on FAdsPreference.setApplication having run; before that it also returns "".
        return FAdsPreference.getString(FAdsConstant.SP_OAID);
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // The entry whose pid matches this process gives its name, which differs from the
            // package name in a secondary process; with no match, the application's declared
            // process name is used.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context.getApplicationInfo().processName;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Flags 0 asks for no extra package data. Any failure gives null, which both version getters
     * check.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
