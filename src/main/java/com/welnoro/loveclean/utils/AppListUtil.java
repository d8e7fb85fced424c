/*
 * Builds lists of installed non-system apps with icon, label, cache and data sizes, install time
 * and last-used time. getAppList and getMore4weekList both read installed packages from
 * PackageManager and take the newest last-used time per package from UsageStatsManager over the
 * past ten years. Each package becomes a model through getAppInfo, which reads storage sizes from
 * StorageStatsManager on Android O and later, or before that from a hidden PackageManager method
 * reached by reflection. getAppList sorts by total size; getMore4weekList keeps only apps last
 * used more than about a month ago and sorts them by recency. clearAppCache asks the package
 * manager, also by reflection, to free storage.
 */
package com.welnoro.loveclean.utils;

import android.annotation.SuppressLint;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;

import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.model.AppFilterUiModel;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AppListUtil {

    /**
     * True when the FLAG_SYSTEM bit is set in the application's flags.
     */
    private static boolean systemApp(PackageInfo pInfo) {
        if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
        } else {
            return false;
        }
    }

    //查询一个月前的app
    @SuppressLint("WrongConstant")
    public static List<AppFileUiModel> getMore4weekList(Context context) {
        List<AppFileUiModel> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // GET_UNINSTALLED_PACKAGES also returns packages that were uninstalled with their data
        // kept.
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

        // The filter's set holds packages whose latest use is older than the limit, and its map
        // holds those packages' last-used times.
        AppFilterUiModel filterUiModel = getMore4weekUsedList(context);
        HashMap<String, Long> hashMap = filterUiModel.getHashMap();
        HashSet<String> hashSet = filterUiModel.getHashSet();

        for (PackageInfo pInfo : packages) {
            if(systemApp(pInfo)) {//过滤系统apps
                continue;
            }
            // HashSet.add returns false when the package is already present, so only packages
            // found in the set get a model; a package with no usage record, or with a recent one,
            // is added here and skipped.
            if(!hashSet.add(pInfo.packageName)) {
                // Every package in the set also has an entry in the map, so the last-used time
                // passed here is not null.
                AppFileUiModel appFileUiModel = getAppInfo(context,pm, pInfo, hashMap.get(pInfo.packageName));
                // getAppInfo returns null when it fails for this package, and such packages are
                // left out.
                if (appFileUiModel != null) {
                    list.add(appFileUiModel);
                }
            }

        }

        // Newest first by last use: with t1 at 500 and t2 at 900, compare returns a positive
        // value, so t2 sorts ahead of t1.
        Collections.sort(list, new Comparator<AppFileUiModel>() {
            @Override
            public int compare(AppFileUiModel t1, AppFileUiModel t2) {
                Long rt1 = t1.getRecentUse();
                return Long.valueOf(t2.getRecentUse()).compareTo(rt1);
            }
        });
        return list;
    }

    // 超过一月未使用的集合
    @SuppressLint("WrongConstant")
    private static AppFilterUiModel getMore4weekUsedList(Context context) {
        // The set collects packages whose newest use is older than the limit; the map starts with
        // every package's newest use and is cut down to the same packages.
        HashSet<String> hashSet = new HashSet<>();
        HashMap<String, Long> hashMap = new HashMap<>(50);
        try {
            // Usage stats exist only from Lollipop; below it both collections stay empty, so
            // getMore4weekList returns an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The string is the value of Context.USAGE_STATS_SERVICE.
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
                Calendar endCalendar = Calendar.getInstance();
                long endTime = endCalendar.getTimeInMillis();
                // Field 1 is Calendar.YEAR, so the query window begins ten years before now.
                endCalendar.add(1, -10);
                long beginTime = endCalendar.getTimeInMillis();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The difference between two parsed timestamps one calendar month apart, about
                // thirty days in milliseconds, is the age past which an app counts as not recently
                // used; a parse failure lands in the catch below.
                long diff = sdf.parse("2020-10-14 00:00:00").getTime() - sdf.parse("2020-09-14 00:00:00").getTime();

                // Yearly buckets can list the same package once per year, so entries are merged
                // below.
                List<UsageStats> lists = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, beginTime, endTime);
                if (lists != null && lists.size() > 0) {
                    for (UsageStats usageStats : lists) {
                        Long last = hashMap.get(usageStats.getPackageName());
                        // Keeps the largest last-used time across buckets: entries of 300 and then
                        // 700 leave 700.
                        if (last == null || usageStats.getLastTimeUsed() > last) {
                            hashMap.put(usageStats.getPackageName(), usageStats.getLastTimeUsed());
                        }
                    }
                    // With now at day 100 and the limit at day 70, a package last used on day 50
                    // joins the set, while one last used on day 80 is removed from the map.
                    long limit = System.currentTimeMillis() - diff;
                    // Loops over a copy of the keys because removing from the map while walking
                    // its own key set would throw ConcurrentModificationException.
                    for (String p : new ArrayList<>(hashMap.keySet())) {
                        if (hashMap.get(p) < limit) {
                            hashSet.add(p);
                        } else {
                            hashMap.remove(p);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception stopped the work part way, the partly filled set and map are returned as
        // they are.
        return new AppFilterUiModel(hashSet, hashMap);
    }


    @SuppressLint("WrongConstant")
    public static List<AppFileUiModel> getAppList(Context context) {
        List<AppFileUiModel> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // 获取系统中安装的所有软件信息
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

        AppFilterUiModel appFilterUiModel = getAllUsedList(context);
        HashMap<String, Long> hashMap = appFilterUiModel.getHashMap();
        HashSet<String> hashSet = appFilterUiModel.getHashSet();
        for (PackageInfo pInfo : packages) {
            if(systemApp(pInfo)) {//过滤系统apps
                continue;
            }
                // Every non-system package is included; the map gives its last-used time, or null
                // when it has no usage record, and getAppInfo then falls back to the last update
                // time.
                AppFileUiModel appFileUiModel = getAppInfo(context,pm, pInfo, hashMap.get(pInfo.packageName));
                if (appFileUiModel != null) {
                    list.add(appFileUiModel);
                }
        }
        //根据总大小进行排序
        Collections.sort(list, new Comparator<AppFileUiModel>() {
            @Override
            public int compare(AppFileUiModel t1, AppFileUiModel t2) {
                Long t1Size = t1.getCache() + t1.getData();
                Long t2Size = t2.getCache() + t2.getData();

                // Largest first by cache plus data: with t1 at 40 MB and t2 at 15 MB,
                // t2Size.compareTo(t1Size) is negative, so t1 sorts ahead.
                return t2Size.compareTo(t1Size);
            }
        });
        return list;
    }


    @SuppressLint("WrongConstant")
    private static AppFilterUiModel getAllUsedList(Context context) {
        HashSet<String> hashSet = new HashSet<>();
        HashMap<String, Long> hashMap = new HashMap<>(50);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
                Calendar endCalendar = Calendar.getInstance();
                long endTime = endCalendar.getTimeInMillis();
                endCalendar.add(1, -10);
                long beginTime = endCalendar.getTimeInMillis();

                List<UsageStats> lists = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, beginTime, endTime);
                if (lists != null && lists.size() > 0) {
                    for (UsageStats usageStats : lists) {
                        // The set gets every package that has any usage record in the window;
                        // getAppList reads only the map.
                        hashSet.add(usageStats.getPackageName());
                        Long last = hashMap.get(usageStats.getPackageName());
                        // Same merge as in getMore4weekUsedList: the newest last-used time across
                        // yearly buckets wins.
                        if (last == null || usageStats.getLastTimeUsed() > last) {
                            hashMap.put(usageStats.getPackageName(), usageStats.getLastTimeUsed());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return new AppFilterUiModel(hashSet, hashMap);
    }


    /**
     * Returns a filled model for the package, or null if any step throws, for example when the
     * package was removed before its ApplicationInfo or storage stats could be read.
     */
    public static AppFileUiModel getAppInfo(Context context, PackageManager pm, PackageInfo pkg, Long lastUseTime) {

        try {
            final AppFileUiModel appDetail = new AppFileUiModel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StorageStatsManager st = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                // The ApplicationInfo is fetched again for its storageUuid, the volume that
                // queryStatsForPackage needs.
                ApplicationInfo appInfo = pm.getApplicationInfo(pkg.packageName, 0);
                StorageStats storageStats = null;
                // Per package: the uid's stats would add up every package that shares the uid.
                storageStats = st.queryStatsForPackage(appInfo.storageUuid, pkg.packageName, android.os.Process.myUserHandle());
                Drawable drawable = pkg.applicationInfo.loadIcon(pm);
                String name = pkg.applicationInfo.loadLabel(pm).toString();
                String packageName = pkg.packageName;
                // Only cache and data bytes are kept; the app's own code size is not part of the
                // model.
                long cache = storageStats.getCacheBytes();
                long data = storageStats.getDataBytes();
                // Without a usage record, the last update time is used as the recent-use time.
                long recentUse = lastUseTime == null ? pkg.lastUpdateTime : lastUseTime;
                long install = pkg.firstInstallTime;
                // Install time is capped at the last use, so it never comes after it: installed at
                // 1,000 and last used at 800 gives 800.
                if (lastUseTime != null && pkg.firstInstallTime > lastUseTime) {
                    install = lastUseTime;
                }

                appDetail.setIcon(drawable);
                appDetail.setName(name);
                appDetail.setPkg(packageName);
                appDetail.setFirstInstall(install);
                appDetail.setRecentUse(recentUse);
                appDetail.setCache(cache);
                appDetail.setData(data);
            } else {

                // Before Android O, sizes come from the hidden getPackageSizeInfo(String,
                // IPackageStatsObserver), found by reflection, which answers through the observer
                // instead of returning a value.
                Method getPackageSizeInfo = PackageManager.class.getDeclaredMethod("getPackageSizeInfo", String.class,
                        IPackageStatsObserver.class);

                // The latch turns the callback into a blocking call: await below returns only
                // after countDown has run.
                final CountDownLatch latch = new CountDownLatch(1);
                getPackageSizeInfo.invoke(pm, pkg.applicationInfo.packageName, new IPackageStatsObserver.Stub() {
                    // Fills the same fields as the O branch, with sizes taken from PackageStats.
                    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                        try {
                        Drawable drawable = pkg.applicationInfo.loadIcon(pm);
                        String name = pkg.applicationInfo.loadLabel(pm).toString();
                        String packageName = pkg.packageName;
                        long cache = pStats.cacheSize;
                        long data = pStats.dataSize;
                        long recentUse = lastUseTime == null ? pkg.lastUpdateTime : lastUseTime;
                        long install = pkg.firstInstallTime;
                        if (lastUseTime != null && pkg.firstInstallTime > lastUseTime) {
                            install = lastUseTime;
                        }

                        appDetail.setIcon(drawable);
                        appDetail.setName(name);
                        appDetail.setPkg(packageName);
                        appDetail.setFirstInstall(install);
                        appDetail.setRecentUse(recentUse);
                        appDetail.setCache(cache);
                        appDetail.setData(data);
                        } finally {
                            // countDown is in finally, so a failure while building the model still
                            // releases the waiting thread; the model is then returned only partly
                            // filled.
                            latch.countDown();
                        }
                    }
                });
                // Blocks the calling thread until the observer has been called.
                latch.await();
            }
            return appDetail;
        } catch (Exception ex) {

        }

        // Reached only through the catch above; both list builders skip null results.
        return null;
    }

    /**
     * 清除缓存
     */
    public void clearAppCache(Context context) {

        PackageManager mPm = context.getPackageManager();
        try {
            File file = Environment.getDataDirectory();  //获得Data目录：
            StatFs statFs = new StatFs(file.getAbsolutePath()); //获取StatFs，用于封装获取Data目录大小的信息。
            // Block size times block count is the whole data partition: 4,096-byte blocks times
            // 1,000,000 blocks asks for about 4 GB.
            long blockSize = statFs.getBlockSize();   //block的size
            long totalBlocks = statFs.getBlockCount();  //block的个数，相乘得结果（磁盘大小）
            // freeStorageAndNotify(long, IPackageDataObserver) is hidden, so it is looked up by
            // reflection.
            Method mClearCache = mPm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);

            // The observer does nothing with its result, so the caller gets no signal when freeing
            // finishes or whether it worked.
            mClearCache.invoke(mPm, ((long) (blockSize * totalBlocks)), new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                }
            });

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the package name from an APK file that need not be installed; returns an empty string
     * when the archive cannot be parsed.
     */
    private String getApkInfo(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.packageName;
        }
        return "";
    }


    /**
     * Returns null when the package is not installed, because getPackageInfo throws
     * NameNotFoundException in that case and the catch swallows it.
     */
    private PackageInfo getApkInfo(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo;
            }
        } catch (Exception e) {
        }
        return null;
    }
}
