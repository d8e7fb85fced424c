/*
 * Helpers for the notification listener permission and for the notification whitelist.
 * enableNotification and isNotificationListenerServiceEnabled check whether this app is an enabled
 * listener. open takes the user to the system screen that grants listener access, and
 * toggleNotificationListenerService disables and then re-enables a given component. initWhiteList
 * stores a default list of package names in preferences once. getInstallList reads that stored
 * list to split installed, displayable apps into whitelisted apps and the rest.
 */
package com.welnoro.loveclean.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

import com.welnoro.loveclean.model.AppFileUiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NotificationUtil {

    public static boolean enableNotification(Activity context) {
        boolean enable = false;
        String packageName = context.getPackageName();
        // The secure setting holds the enabled listener components flattened into one string; a
        // null value leaves the result false.
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (flat != null) {
            enable = flat.contains(packageName);
        }
        return enable;
    }

    public static void open(Activity activity) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // The fallback below uses the same request code 5000, so the result reaches the
            // activity's onActivityResult with that code whichever screen opens.
            activity.startActivityForResult(intent, 5000);
        } catch (ActivityNotFoundException e) { //普通情况下找不到的时候需要再特殊处理找一次
            try {
                Intent intent = new Intent();
                // Opens the settings app's notification access screen by explicit component and
                // fragment extra; if this also fails, the error is only logged.
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                activity.startActivityForResult(intent, 5000);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        try {
            // Any exception from the lookup is logged and counts as not enabled.
            java.util.Set<String> pkgNames = NotificationManagerCompat.getEnabledListenerPackages(context);
            if (pkgNames.contains(context.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void toggleNotificationListenerService(Context context, Class componentClass) {
        // Null arguments make the call do nothing.
        if (context == null || componentClass == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        // The component is disabled first and enabled second, so it ends enabled; DONT_KILL_APP
        // keeps the app's process running through both changes.
        pm.setComponentEnabledSetting(
                new ComponentName(context, componentClass),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(
                new ComponentName(context, componentClass),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    @SuppressLint("WrongConstant")
    public static Pair<List<AppFileUiModel>,List<AppFileUiModel>> getInstallList(Context context) {
        List<AppFileUiModel> whiteList = new ArrayList<>();
        List<AppFileUiModel> otherList = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        // 获取系统中安装的所有软件信息
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

        for (PackageInfo pInfo : packages) {
            Drawable drawable = pInfo.applicationInfo.loadIcon(pm);
            String name = pInfo.applicationInfo.loadLabel(pm).toString();
            String packageName = pInfo.packageName;
            AppFileUiModel appDetail = new AppFileUiModel();
            appDetail.setIcon(drawable);
            appDetail.setName(name);
            appDetail.setPkg(packageName);
            // Hidden packages get no entry in either list.
            if(hideUI(pInfo)) {//过滤系统apps
               continue;
            }
            // Whitelisted apps start with select false and all others with select true; the
            // returned pair holds the whitelisted list first and the rest second.
            if(whiteList(context, pInfo.packageName)) {
                appDetail.setSelect(false);
                whiteList.add(appDetail);
            }else {
                appDetail.setSelect(true);
                otherList.add(appDetail);
            }

        }

        return new Pair<>(whiteList, otherList);
    }

    public static void initWhiteList(Context context) {
        // SP_FIRST defaults to true, so the defaults are written only on the first call and later
        // calls leave the stored list as it is; the flag is written after the list, so if the list
        // write never happens, the next call tries again.
        boolean isFirst = (Boolean) SharePreferenceUtil.get(context, "SP_FIRST", true);
        if(isFirst) {
            // These seven packages are the same ones NotificationCleanListener hard-codes and the
            // same ones hideUI keeps visible even when they are system apps.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("com.tencent.mm");
            jsonArray.put("com.tencent.mobileqq");
            jsonArray.put("com.android.providers.contacts");
            jsonArray.put("com.android.phone");
            jsonArray.put("com.google.android.apps.messaging");
            jsonArray.put("com.android.mms");
            jsonArray.put("com.android.settings");
            // Stored as a JSON array string, the format that whiteList parses.
            SharePreferenceUtil.put(context, "SP_NOTIFICATION_WHITE_LIST", jsonArray.toString());
            SharePreferenceUtil.put(context, "SP_FIRST", false);
        }

    }


    private static boolean whiteList(Context context, String pkg) {

        try {
            // The stored JSON is parsed on every call, once per installed package during
            // getInstallList; an empty or unparsable value counts as not whitelisted.
            String json = (String) SharePreferenceUtil.get(context, "SP_NOTIFICATION_WHITE_LIST", "");
            if(!TextUtils.isEmpty(json)) {
                JSONArray jsonArray = new JSONArray(json);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // jsonArray.get returns an Object, and equals with the String package name
                        // matches only a string entry with the same text.
                        if (jsonArray.get(i).equals(pkg)) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e) {

        }
        return false;
    }

    private static boolean hideUI(PackageInfo pInfo) {
        String packageName = pInfo.packageName;
        // The two packages checked first are always hidden, whether or not they appear in the list
        // below.
        if("android".equals(packageName) || "com.zalderex.superloveclean".equals(packageName)) return true;

        // Other packages are hidden only when they are system apps outside the listed seven: a
        // non-system app is shown, com.android.settings is shown although it is a system app, and
        // any other system app is hidden.
        return !"com.tencent.mm".equals(packageName) && !"com.tencent.mobileqq".equals(packageName)
                && !"com.android.providers.contacts".equals(packageName) && !"com.android.phone".equals(packageName)
                && !"com.google.android.apps.messaging".equals(packageName) && !"com.android.mms".equals(packageName)
                && !"com.android.settings".equals(packageName) && systemApp(pInfo);

    }

    private static boolean systemApp(PackageInfo pInfo) {
        // Same FLAG_SYSTEM bit test as AppListUtil.systemApp.
        if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
        } else {
            return false;
        }
    }
}
