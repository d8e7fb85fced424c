/*
 * Reads device memory figures and stops other apps' background processes. Available memory comes
 * from ActivityManager.MemoryInfo and total memory from the first line of /proc/meminfo, both in
 * bytes, and getOccupancyRatio combines the two into a used-memory percentage.
 */
package com.welnoro.loveclean.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class RAMUtil {
    /**
     * Throwing keeps the class static-only, even if the constructor is reached by reflection.
     */
    private RAMUtil() {
        throw new IllegalStateException("Utility class: " + RAMUtil.class.getName());
    }

    public static int getOccupancyRatio(Context context) {
        long availSize = getAvailMemory(context);

        long totalSize = getTotalMemory();

        // Used share of total times 100, truncated toward zero by the cast: total 4,000,000,000
        // and available 1,000,000,000 bytes give 75.0, returned as 75.
        double percentage = (totalSize - availSize) / (double) totalSize * 100;

        return (int) percentage;
    }

    /**
     * 获取剩余可用内存
     *
     * @param context 上下文环境
     * @return 可用内存大小 byte
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.availMem;
    }

    /**
     * 获取内存总大小
     *
     * @return 获取内存总大小 byte
     */
    public static long getTotalMemory() {
        long totalMemory = 0;

        try {
            //get file reader to mem info
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo is MemTotal followed by a size in kB, so index 1
            // after splitting on whitespace is that number.
            totalMemory = Integer.parseInt(bufferedReader.readLine().split("\\s+")[1]);
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Converts kB to bytes; the long multiply keeps large sizes from overflowing, and after an
        // IOException the result is 0.
        return totalMemory * 1024;
    }

    /**
     * Kills the background processes of all installed non-system apps except this one.
     *
     * @param context the context
     */
    public static void killBackgroundProcesses(Context context) {
        //get pack manager to get installed application
        PackageManager packageManager = context.getPackageManager();

        List<ApplicationInfo> applicationInfoList = packageManager.getInstalledApplications(0);
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo applicationInfo : applicationInfoList) {
            // FLAG_SYSTEM is the bit value 1, so the masked flags are 0 or 1 and this test keeps
            // non-system apps; the app's own package is skipped by a case-insensitive name match.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1 &&
                    !applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {

                activityManager.killBackgroundProcesses(applicationInfo.packageName);

            }
        }


    }

}
