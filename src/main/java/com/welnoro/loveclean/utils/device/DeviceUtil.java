/*
 * Static helpers that report device identity and ROM traits. Identifiers come from
 * Settings.Secure, from TelephonyManager once READ_PHONE_STATE is granted, from shared preferences
 * and from FAdsDevice. Brand, board and model checks read android.os.Build directly. getIMEI,
 * getIMSI and md5 turn failures into an empty string instead of throwing. Tablet detection is
 * worked out once and cached in static fields, and the isMIUI*, isFlyme and isFlymeLowerThan
 * checks all read the static version-name fields.
 */
package com.welnoro.loveclean.utils.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.library.utils.FAdsDevice;
import com.welnoro.loveclean.utils.SharePreferenceUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtil {
    public static final String SAMSUNG = "SAMSUNG";
    public static final String XIAOMI = "XIAOMI";
    public static final String NUBIA = "NUBIA";
    public static final String ONEPLUS = "OnePlus";
    public static final String LENOVO = "LENOVO";
    public static final String ASUS = "ASUS";
    public static final String SSUI = "SSUI";
    public static final String MEIZU = "MEIZU";
    public static final String HUAWEI = "HUAWEI";
    public static final String ZTE = "ZTE";
    public static final String OPPO = "OPPO";
    public static final String VIVO = "VIVO";
    public static final String BLACKSHARK = "BLACKSHARK";
    public static final String FERRMEOS = "FERRMEOS";
    public static final String MOTOLORA = "MOTOLORA";

    /**
     * Lower-cased once at class load. isVivo, isOppo, isHuawei and isEssentialPhone match
     * substrings of it, so any brand string that merely contains a token such as "honor" counts.
     */
    private static final String BRAND = Build.BRAND.toLowerCase();

    /**
     * Read by the isMIUI*, isFlyme and isFlymeLowerThan checks; a null or empty value makes each
     * of those checks return false.
     */
    private static String sMiuiVersionName;
    private static String sFlymeVersionName;

    /**
     * isPhone matches these exactly and case-sensitively, which is why both upper- and lower-case
     * spellings are listed.
     */
    private static final String[] MEIZUBOARD = { "m9", "M9", "mx", "MX" };
    private static final String FLYME = "flyme";
    private static final String ZUKZ1 = "zuk z1";
    private static final String ZTEC2016 = "zte c2016";

    /**
     * Throwing keeps the class static-only, even if the constructor is reached through reflection.
     */
    private DeviceUtil() {
        throw new IllegalStateException("Utility class: " + DeviceUtil.class.getName());
    }

    /**
     * Returns whatever was stored under the "OAID" preference key, with "" passed as the default
     * for SharePreferenceUtil.get.
     */
    public static String getOAID(Context context){
        return (String) SharePreferenceUtil.get(context,"OAID","");
    }


    /**
     * Joined with a single space, e.g. brand "acme" and model "X1" give "acme X1". Build.BRAND is
     * used here as-is, not the lower-cased BRAND field.
     */
    public static String getModel() { return Build.BRAND + " " + Build.MODEL; }

    public static String getManufacturer() {
        return Build.MANUFACTURER.toUpperCase();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted, when TelephonyManager reports no device id,
     * or when the lookup throws; an exception is only printed.
     */
    public static String getIMEI(Context context) {
        String imei = "";

        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = telephonyManager.getDeviceId();
                if (deviceId != null) {
                    imei = deviceId;
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Same guard-and-fallback pattern as getIMEI, applied to the subscriber id.
     */
    public static String getIMSI(Context context) {
        String imsi = "";

        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String subscriberId = telephonyManager.getSubscriberId();
                if (subscriberId != null) {
                    imsi = subscriberId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imsi;
    }

    public static String getMac(Context context) {
        String mac = "";

        // The initial "" is always overwritten by whatever FAdsDevice returns.
        mac = FAdsDevice.getMac(context);

        return mac;
    }

    /**
     * Produces the lower-case hex MD5 of the string's bytes in the platform default charset, which
     * is 32 characters. Null or empty input returns "" without hashing, and "" is also returned if
     * MD5 is unavailable.
     */
    public static String md5(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        String result = "";
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] digest = m.digest(s.getBytes());
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") rather than a
                // sign-extended int.
                String hex = Integer.toHexString(0xFF & b);
                // Pads single digits so every byte takes two characters: byte 0x0A becomes "0a",
                // not "a".
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    private static boolean _isTablet(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Size classes are ordered small < normal < large < xlarge, so LARGE and XLARGE screens
        // both count as tablets.
        return ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Cache for isTablet. After the first call, the stored answer is returned for every later
     * call, whatever context is passed.
     */
    private static boolean sIsTabletChecked = false;
    private static boolean sIsTabletValue = false;

    public static boolean isTablet(Context context) {
        if (sIsTabletChecked) {
            return sIsTabletValue;
        } else {
            sIsTabletValue = _isTablet(context);
            sIsTabletChecked = true;
            return sIsTabletValue;
        }
    }

    public static boolean isFlyme() {
        // The "flyme" match is case-sensitive and is a substring test on the stored version name.
        return !TextUtils.isEmpty(sFlymeVersionName)
                && sFlymeVersionName.contains(FLYME);
    }

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(sMiuiVersionName);
    }

    public static boolean isMIUIV5() {
        return "v5".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV6() {
        return "v6".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV7() {
        return "v7".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV8() {
        return "v8".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV9() {
        return "v9".equals(sMiuiVersionName);
    }


    public static boolean isFlymeLowerThan(int firstVersion) {
        // Zeros for the second and third arguments switch those comparisons off, so only the first
        // component is compared.
        return isFlymeLowerThan(firstVersion, 0, 0);
    }

    /**
     * Extracts the first substring shaped like digits, dot, digits, dot, one digit. Each component
     * is compared with its argument, and any component below its argument sets the result true. A
     * second or third argument of 0 skips that component. Example: a name containing "7.1.4"
     * checked against (7, 2, 0) gives 7<7 false, then 1<2 true, so the result is true as long as
     * isMeizu also holds.
     */
    public static boolean isFlymeLowerThan(int firstVersion, int secondVersion, int thirdVersion) {
        boolean lower = false;
        if (!TextUtils.isEmpty(sFlymeVersionName) && !"".equals(sFlymeVersionName)) {
            try {
                Pattern pattern = Pattern.compile("(\\d+\\.){2}\\d");
                Matcher matcher = pattern.matcher(sFlymeVersionName);
                String result = matcher.find() ? matcher.group() : "";
                // With no version-shaped substring the version cannot be judged, so the answer is
                // false.
                if (result.length() <= 0) {
                    return false;
                }

                String[] thisVersions = result.split("\\.");
                if (thisVersions.length >= 1) {
                    int first = Integer.parseInt(thisVersions[0]);
                    lower = first < firstVersion;
                }

                if (thisVersions.length >= 2 && secondVersion > 0) {
                    int second = Integer.parseInt(thisVersions[1]);
                    lower = second < secondVersion || lower;
                }

                if (thisVersions.length >= 3 && thirdVersion > 0) {
                    int third = Integer.parseInt(thisVersions[2]);
                    lower = third < thirdVersion || lower;
                }
            } catch (Throwable ignored) {
                // keep the result computed before the failure
            }
        } else {
            lower = false;
        }

        // A lower version only counts on devices that isMeizu recognises.
        return isMeizu() && lower;
    }

    public static boolean isMeizu() {
        return isPhone(MEIZUBOARD) ||
                isFlyme();
    }

    public static boolean isXiaoMi() {
        // Compares the whole manufacturer string exactly, unlike the brand checks below, which
        // match substrings of BRAND.
        return "xiaomi".equals(Build.MANUFACTURER.toLowerCase());
    }

    /**
     * ROMs that gate starting windows from the background behind their own permission (MIUI).
     */
    public static boolean isOpsManufacturer() {
        return isXiaoMi();
    }

    public static boolean isVivo() {
        return (BRAND.contains("vivo") || BRAND.contains("bbk"));
    }

    public static boolean isOppo() {
        return BRAND.contains("oppo");
    }

    public static boolean isHuawei() {
        return (BRAND.contains("huawei") || BRAND.contains("honor"));
    }

    public static boolean isEssentialPhone() {
        return BRAND.contains("essential");
    }

    /**
     * Compares Build.BOARD exactly and case-sensitively against each entry; a null board matches
     * nothing.
     */
    private static boolean isPhone(String[] BOARD) {
        String board = Build.BOARD;
        if (board == null) return false;
        for (String aBOARD : BOARD) {
            if (board.equals(aBOARD)) return true;
        }
        return false;
    }

    public static boolean isZUKZ1() {
        String model = Build.MODEL;
        if (model == null)
            return false;
        // Substring match on the lower-cased model, so model strings carrying extra suffixes still
        // match.
        return model.toLowerCase().contains(ZUKZ1);
    }

    public static boolean isZTKC2016() {
        String model = Build.MODEL;
        if (model == null)
            return false;
        // Same lower-cased substring match as isZUKZ1, using the ZTEC2016 token.
        return model.toLowerCase().contains(ZTEC2016);
    }

    public static String getMetaValue(Context context, String metaKey) {
        String metaValue = "";
        try {
            // Reads a string from the app's manifest meta-data. Returns "" if anything throws,
            // including when there is no meta-data bundle, and null when the bundle exists but
            // lacks the key, as Bundle.getString does.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaValue = info.metaData.getString(metaKey);
        } catch (Exception e) {
        }
        return metaValue;
    }
}
