/*
 * Answers whether each special permission the app relies on is granted (accessibility service,
 * lock-screen display, background activity start, usage access, notification listener and overlay)
 * and builds the settings intent where the user can grant the one that is missing. The checks read
 * secure settings, AppOpsManager modes or NotificationManagerCompat. The two MIUI checks share
 * isMiuiOpAllowed, which calls the int-code overload of checkOpNoThrow by reflection. The class
 * keeps no state, so its methods can be called in any order.
 */
package com.welnoro.loveclean.permission.utils;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.welnoro.loveclean.permission.model.Permission;
import com.welnoro.loveclean.utils.device.DeviceUtil;

import java.lang.reflect.Method;

/**
 * Checks of the permissions that are granted in the system settings, and the settings page of each.
 */
public final class PermissionUtil {

    /** MIUI app-ops codes of "show on lock screen" and "open windows while in background". */
    private static final int OP_SHOW_WHEN_LOCKED = 10020;
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private PermissionUtil() {
    }

    /**
     * True only when accessibility is switched on globally and this service's component is in the
     * colon-separated enabled list. For example "a/.X:b/.Y" splits into two entries, each
     * unflattened to a ComponentName and compared with the one built from context and service.
     */
    public static boolean isAccessibilitySettingsOn(Context context, Class<? extends AccessibilityService> service) {
        // A missing setting reads as the default 0, so an unset value counts as off.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null or empty list means no service is enabled.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName expected = new ComponentName(context, service);
        for (String name : enabled.split(":")) {
            // unflattenFromString gives null for a malformed entry, and equals(null) is false, so
            // such an entry is skipped rather than throwing.
            if (expected.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /** On MIUI the lock-screen display is an app-op; elsewhere no grant is needed. */
    public static boolean canShowLockView(Context context) {
        return !DeviceUtil.isXiaoMi() || isMiuiOpAllowed(context, OP_SHOW_WHEN_LOCKED);
    }

    /** On MIUI starting activities from the background is an app-op; elsewhere no grant is needed. */
    public static boolean isOpsEnabled(Context context) {
        // This check is gated by DeviceUtil.isOpsManufacturer, not by isXiaoMi as canShowLockView
        // is.
        return !DeviceUtil.isOpsManufacturer() || isMiuiOpAllowed(context, OP_BACKGROUND_START_ACTIVITY);
    }

    /**
     * MODE_DEFAULT means the app-op defers to the ordinary permission, so then the
     * PACKAGE_USAGE_STATS grant decides. Any other mode decides on its own, and only MODE_ALLOWED
     * counts as on; MODE_IGNORED or MODE_ERRORED give false.
     */
    public static boolean isUsageStatsEnable(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isNotificationServiceEnable(Context context) {
        // Matches the app's package among the enabled listener packages, not any one listener
        // service.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isOverlayEnable(Context context) {
        // Below M drawing overlays needs no runtime grant, so the result is true there.
        // canDrawOverlays is called only on M and above, where it exists.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * The settings page where the given permission is granted. Runtime permissions and the MIUI
     * app-ops are granted on the app's own details page.
     */
    public static Intent settingIntent(Context context, String permission) {
        // A package URI that targets this app on the settings pages that accept one.
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        switch (permission) {
            case Permission.USAGE_ACCESS_SETTINGS:
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case Permission.OVERLAY:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            case Permission.NOTIFICATION_LISTENER:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case Permission.ACCESSIBILITY_SERVICE:
                return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            case Permission.LOCK_SCREEN:
            case Permission.OPS:
                // Both MIUI app-ops open the MIUI permission editor for this package when some
                // activity resolves that action. Otherwise they fall back to the app details page.
                Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR")
                        .putExtra("extra_pkgname", context.getPackageName());
                if (editor.resolveActivity(context.getPackageManager()) != null) {
                    return editor;
                }
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
            default:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
    }

    /**
     * Invokes AppOpsManager.checkOpNoThrow(int, int, String) by reflection for this app's uid and
     * package name, and returns true only for MODE_ALLOWED.
     */
    private static boolean isMiuiOpAllowed(Context context, int op) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (int) checkOp.invoke(appOps, op, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any failure, such as a missing method, an invocation error or a null service,
            // reports the op as not granted.
            return false;
        }
    }
}
