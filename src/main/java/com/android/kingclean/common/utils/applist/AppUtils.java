package com.android.kingclean.common.utils.applist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    private AppUtils() {
        throw new IllegalStateException("Utility class: " + AppUtils.class.getName());
    }

    /**
     * Package names of the installed apps that are not system apps, this app left out.
     */
    public static List<String> getThirdPkgAppList(Context context) {
        List<String> list = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                list.add(info.packageName);
            }
        }
        return list;
    }
}
