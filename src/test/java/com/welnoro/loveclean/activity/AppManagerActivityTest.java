/*
 * Tests AppManagerActivity against packages, storage figures and usage history placed in
 * Robolectric's shadows. setUp allows the usage-stats app op for this app, then installs two user
 * apps and one system app, each with a PackageInfo, a StorageStats entry and a yearly usage bucket
 * ending at its last use. total polls a tab's fragment until its count line is filled. The tests
 * check the count on each tab, search filtering, and that uninstall starts a delete intent again
 * after the list refreshes.
 */
package com.welnoro.loveclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnoro.loveclean.fragment.AllAppFragment;
import com.welnoro.loveclean.fragment.AppResetFragment;
import com.welnoro.loveclean.fragment.More4weekFragment;
import com.zalderex.superloveclean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * One day in milliseconds, 86,400,000, computed as a long so that multiples such as 200 * DAY
     * cannot overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The op is allowed for this uid and package; the first test then expects ll_permission to
        // be GONE.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        // Alpha was last used 60 days ago and holds 30 MiB of data (30 << 20 = 31,457,280 bytes).
        // Beta was used one day ago with 10 MiB. The system app was used 90 days ago, holds 50
        // MiB, and carries FLAG_SYSTEM.
        install("com.example.alpha", "Alpha", 0, now - 60 * DAY, 30L << 20);
        install("com.example.beta", "Beta", 0, now - DAY, 10L << 20);
        install("com.example.system", "Settings", ApplicationInfo.FLAG_SYSTEM, now - 90 * DAY, 50L << 20);
    }

    private void install(String pkg, String label, int flags, long lastUsed, long dataBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Install and update times fall one day before the last use, so no timestamp is later than
        // the last use.
        info.firstInstallTime = lastUsed - DAY;
        info.lastUpdateTime = lastUsed - DAY;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Matches the UUID under which the storage stats are registered below.
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(info);

        // StorageStats has no public constructor or setters, so its fields are set by reflection.
        // Every app gets 1 MiB of cache.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "dataBytes", dataBytes);
        ReflectionHelpers.setField(stats, "cacheBytes", 1L << 20);
        StorageStatsManager storage = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        // Registered for the current user, keyed by volume UUID and package.
        shadowOf(storage).addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
        used(pkg, lastUsed);
    }

    /** A yearly usage bucket of the app that ends with its last use. */
    private void used(String pkg, long lastUsed) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_YEARLY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg)
                .setFirstTimeStamp(lastUsed - DAY)
                .setLastTimeStamp(lastUsed)
                .setLastTimeUsed(lastUsed)
                .build());
    }

    /** Waits for the tab's worker thread and returns its count line. */
    private String total(AppManagerActivity activity, Class<? extends Fragment> tab) throws InterruptedException {
        // Up to 100 rounds, each idling the main looper and then sleeping 50 ms, about five
        // seconds in all. The method returns null if the count line never fills.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only a fragment of the asked class whose view exists counts; empty text means
                // the count is not ready yet.
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    TextView total = fragment.getView().findViewById(R.id.tv_total);
                    if (total.getText().length() > 0) {
                        return total.getText().toString();
                    }
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void listsInstalledAppsOnEachTabAndSearchFiltersThem() throws InterruptedException {
        // Beta, used yesterday, also has an older bucket: its latest use counts.
        used("com.example.beta", System.currentTimeMillis() - 200 * DAY);
        // Built with setup, so the activity is already resumed before any count is read.
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_permission).getVisibility());

        // Each count line is the number followed by this string, for example "1" plus count for a
        // single app.
        String count = app.getString(R.string.app_manager_num);
        // Unused for a month: only Alpha. By size and all apps: Alpha and Beta, never the system app.
        assertEquals("1" + count, total(activity, More4weekFragment.class));
        assertEquals("2" + count, total(activity, AppResetFragment.class));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // The all-apps tab is read after the pager moves to index 2.
        assertEquals("2" + count, total(activity, AllAppFragment.class));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        assertNotNull(search);
        // "Be" matches Beta only, so the all-apps count drops from 2 to 1. Passing false changes
        // the query without submitting it.
        search.setQuery("Be", false);
        assertEquals("1" + count, total(activity, AllAppFragment.class));
        // Each tab filters only when the search comes from it.
        assertEquals("2" + count, total(activity, AppResetFragment.class));
    }

    @Test
    public void uninstallAsksAgainAfterTheListRefreshes() throws InterruptedException {
        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        // The result is ignored: the call only waits until the one-month tab has filled its list.
        total(controller.get(), More4weekFragment.class);
        View tab = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof More4weekFragment) tab = fragment.getView();
        }
        RecyclerView rows = tab.findViewById(R.id.lrv_app);
        // Measured and laid out by hand at 480 by 2000 px so the RecyclerView creates child rows
        // that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // The one-month tab lists only Alpha, so its first row is Alpha, which the delete intents
        // below must name.
        rows.getChildAt(0).performClick();
        // Coming back from the system's prompt refreshes the list; the app is still there.
        for (int i = 0; i < 2; i++) {
            tab.findViewById(R.id.uninstall).performClick();
            // The delete intent is read from the application's shadow and removed there, so each
            // round sees a new one.
            Intent delete = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, delete.getAction());
            // For a package URI, the scheme-specific part is the package name.
            assertEquals("com.example.alpha", delete.getData().getSchemeSpecificPart());
            // Pause and resume stand for coming back from the system's prompt. The package is
            // still installed, so the refreshed list keeps Alpha and the button must work again.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
