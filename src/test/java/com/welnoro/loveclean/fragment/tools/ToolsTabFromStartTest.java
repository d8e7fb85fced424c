/*
 * Follows each tool on the main screen's tools tab from the launcher intent to its result screen
 * under Robolectric, moving the paused clock on by hand. Loopback servers on ports 18080 and 18081
 * run for the whole class; the speed test swaps the second for a paced server. Helpers find and
 * tap tiles by their tool_name text and install fake packages with storage stats. Another helper
 * follows the permission library through PermissionActivity to a settings screen and back, while a
 * Runnable switches the access on. Each started intent is taken off the shadow's record to build
 * the next screen, and each flow ends at FinishActivity with its finish type checked.
 */
package com.welnoro.loveclean.fragment.tools;

import static com.welnoro.loveclean.fragment.home.FromStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.WifiSpeedStateResultActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.db.SQLiteHelper;
import com.welnoro.loveclean.permission.ui.PermissionActivity;
import com.welnoro.loveclean.service.NotificationCleanListener;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;
import com.zalderex.superloveclean.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import loopback.PointsServer;
import loopback.SpeedTestServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowSettings;

/**
 * From the start: the main screen's tools tab, each tile tapped as a user would, each flow followed
 * through its screens (granting what the permission library asks for) to its result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabFromStartTest {

    /**
     * JUnit makes a new instance for each test, so this holds the current test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() throws IOException {
        PointsServer.start(18080);
        SpeedTestServer.start(18081);
    }

    @AfterClass
    public static void stopServers() {
        PointsServer.stop();
        SpeedTestServer.stop();
    }

    /**
     * Lottie and the looping animations draw only as the clock moves on. As on a new phone, usage
     * access and drawing over other apps are off until the user switches them on.
     */
    @Before
    public void newPhone() {
        ShadowChoreographer.setPaused(true);
        // MODE_IGNORED is the off state; the app manager and game booster tests switch it to
        // MODE_ALLOWED through grantUsageAccess.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void memoryBoostAndCoolingRunFromTheirTilesToTheirResults() throws Exception {
        // Installs another package, so the device has an app besides this one.
        install("com.example.background");
        // The battery temperature extra is in tenths of a degree, so 450 reads as 45.0, which the
        // cooling screen must show.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 450));
        MVPMainActivity main = toolsTab();

        Activity boost = open(tap(main, R.string.tool_memory_name));
        // Back while it runs asks whether to leave; going on keeps the boost.
        boost.onBackPressed();
        idle();
        // The leave dialog is found by its fragment tag. Its positive button keeps the boost
        // going, which the test checks by the screen not finishing and the dialog being gone.
        DialogFragment leave = (DialogFragment) ((FragmentActivity) boost).getSupportFragmentManager().findFragmentByTag("MemoryCleanActivity");
        leave.requireDialog().findViewById(R.id.dialog_positive_button).performClick();
        idle();
        assertFalse(boost.isFinishing() || leave.isAdded());
        // Robolectric does not run started services. The test builds the intent service from the
        // recorded intent and runs one command by hand before it expects the result screen.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(com.welnoro.loveclean.service.CustomIntentService.class, service).create().startCommand(0, 1);
        assertResult(boost, "2003");

        Activity cool = open(tap(main, R.string.tool_cooling_name));
        TextView shown = cool.findViewById(R.id.text_temperature);
        assertEquals(cool.getString(R.string.cooling_temperature_text, "45.0"), shown.getText().toString());
        assertResult(cool, "2005");
        // The final temperature must be below 45 but not under 86 percent of it, 38.7. After that,
        // needCooling reports false.
        float end = Float.parseFloat(shown.getText().toString().replace("°C", ""));
        assertTrue(end < 45f && end >= 45f * 0.86f);
        assertFalse(AppCacheHelper.needCooling(app));
    }

    @Test
    public void virusScanRunsFromItsTileThroughTheRiskListToItsResult() throws Exception {
        install("com.example.app01");
        install("com.example.app02");
        MVPMainActivity main = toolsTab();

        Activity scan = open(tap(main, R.string.tool_virus_name));
        // The scan screen starts the risk list by itself. The controller keeps the lifecycle
        // handle, so the list can be paused and resumed below.
        ActivityController<? extends Activity> shown = controller(next(scan));
        Activity risks = shown.get();
        RecyclerView list = risks.findViewById(R.id.virus_result_list);
        int rows = list.getAdapter().getItemCount();
        // The user looks at another app and comes back: the list keeps its one header and spacing.
        shown.pause().stop().restart().resume();
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(1, list.getItemDecorationCount());
        risks.findViewById(R.id.deal_all_btn).performClick();
        // Dealing with all the risks shows a dialog. grantInSettings agrees to it if it has a
        // positive button, then switches drawing over other apps on.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        grantInSettings(risks, () -> ShadowSettings.setCanDrawOverlays(true));
        assertResult(risks, "2007");
    }

    @Test
    public void notificationCleanerRunsFromItsTileWithAccessGranted() throws Exception {
        MVPMainActivity main = toolsTab();
        Activity cleaner = open(tap(main, R.string.tool_notification_name));
        cleaner.findViewById(R.id.request_permission).performClick();
        // The secure setting enabled_notification_listeners gets this app's listener component,
        // standing for the user flipping the switch in settings.
        grantInSettings(cleaner, () -> Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCleanListener.class).flattenToString()));

        // With access on, the system connects the listener, which takes another app's notification.
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        ShadowNotificationListenerService posted = Shadow.extract(listener);
        posted.addActiveNotification("com.example.shop", 1, new Notification.Builder(app, "test")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Sale").setContentText("Half price").build());
        // onListenerConnected is called by hand after the notification is added, so the listener
        // finds it among the active notifications.
        listener.onListenerConnected();

        waitUntil(() -> shows(cleaner.getWindow().getDecorView(), "Half price"));
        cleaner.findViewById(R.id.btn_clear_notification).performClick();
        // Clearing the one notification stores a count of "1" in shared preferences before the
        // animation screen opens.
        assertEquals("1", SharePreferenceUtil.get(app, "SP_NOTIFICATION_CLEAN_NUM", "0"));
        Activity animation = open(next(cleaner));
        // The notification table must be empty after the clear.
        assertEquals(0, DatabaseUtils.queryNumEntries(new SQLiteHelper(app).getReadableDatabase(), "notification"));
        assertResult(animation, "2011");
    }

    @Test
    public void appManagerRunsFromItsTileWithUsageAccessGranted() throws Exception {
        install("com.example.alpha");
        MVPMainActivity main = toolsTab();
        Activity manager = open(tap(main, R.string.tool_app_name));
        manager.findViewById(R.id.btn_permission).performClick();
        grantInSettings(manager, this::grantUsageAccess);
        // The list container shows as soon as access comes back, but the rows load later, hence
        // the wait for the count text.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.rl_list).getVisibility());
        // One installed package, so the header reads 1 followed by the app_manager_num text.
        String one = "1" + app.getString(R.string.app_manager_num);
        waitUntil(() -> shows(manager.getWindow().getDecorView(), one));
    }

    @Test
    public void speedTestRunsFromItsTileAgainstLoopbackAndShowsItsFigures() throws Exception {
        // The file server sends its 1 MiB in 8 parts 150 ms apart, so the download runs at most 1 MiB/s.
        SpeedTestServer.stop();
        // Binds the same loopback port, 18081, as SpeedTestServer, so the app reaches this server
        // at its usual address.
        HttpServer paced = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18081), 16);
        paced.createContext("/", exchange -> {
            // The request body is drained first. Requests other than GET get headers with length
            // -1, meaning no body.
            exchange.getRequestBody().transferTo(OutputStream.nullOutputStream());
            boolean get = "GET".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, get ? SpeedTestServer.DOWNLOAD_SIZE : -1);
            // Eight parts of DOWNLOAD_SIZE / 8 bytes, each after a 150 ms sleep, so the last part
            // arrives only after 1.2 s of sleeps.
            for (int part = 0; get && part < 8; part++) {
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                exchange.getResponseBody().write(new byte[SpeedTestServer.DOWNLOAD_SIZE / 8]);
                exchange.getResponseBody().flush();
            }
            exchange.close();
        });
        paced.start();
        try {
            MVPMainActivity main = toolsTab();
            Activity scanner = open(tap(main, R.string.tool_wifi_name));
            Intent service = shadowOf(scanner).getNextStartedService();
            // Started services do not run on their own here, so the speed test service is built
            // from the recorded intent and given one command.
            Robolectric.buildService(com.welnoro.loveclean.service.SpeedTestService.class, service).create().startCommand(0, 1);
            Intent shown = next(scanner);
            // 0 is also the default when the extra is missing, so the lower bound shows the screen
            // was given a real measurement.
            double download = shown.getDoubleExtra(WifiSpeedStateResultActivity.KEY_DOWNLOAD, 0);
            assertTrue(String.valueOf(download), download > 0 && download < SpeedTestServer.DOWNLOAD_SIZE);
            Activity result = open(shown);
            String figures = ((TextView) result.findViewById(R.id.tv_video_speed_result_value)).getText().toString();
            // The figure must not read as zero speed, and the delay must be whole milliseconds
            // such as 12ms.
            assertTrue(figures, !figures.isEmpty() && !figures.contains("0.00 B/s"));
            String delay = ((TextView) result.findViewById(R.id.tv_total_delay)).getText().toString();
            assertTrue(delay, delay.matches("\\d+ms"));
        } finally {
            // stop(0) closes the paced server at once. SpeedTestServer comes back on 18081 for the
            // other tests, however this test ends.
            paced.stop(0);
            SpeedTestServer.start(18081);
        }
    }

    @Test
    public void gameBoosterRunsFromItsTileAndBoostsChosenGames() throws Exception {
        install("com.example.game");
        MVPMainActivity main = toolsTab();
        Activity booster = open(tap(main, R.string.tool_game_name));
        booster.findViewById(R.id.ll_game_container).performClick();
        grantInSettings(booster, this::grantUsageAccess);

        // The container opens the game picker for a result. forResult takes that intent off both
        // records, so later next() calls see only new starts.
        Intent pick = forResult(booster);
        ActivityController<? extends Activity> detail = controller(pick);
        RecyclerView games = detail.get().findViewById(R.id.rv_game_list);
        // The game rows bind after a frame, so the test waits for at least one child before it
        // taps the first.
        waitUntil(() -> games.getChildCount() >= 1);
        games.getChildAt(0).performClick();
        detail.pause().stop().destroy();
        // The same OK result is delivered twice, for a user who comes back from the picker twice.
        shadowOf(booster).receiveResult(pick, Activity.RESULT_OK, null);
        shadowOf(booster).receiveResult(pick, Activity.RESULT_OK, null);
        // the chosen game and the slot that adds more, spaced once however often the user comes back
        RecyclerView chosen = booster.findViewById(R.id.rv_selected_game_list);
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals(1, chosen.getItemDecorationCount());

        assertTrue(booster.findViewById(R.id.btn_game_booster).isEnabled());
        booster.findViewById(R.id.btn_game_booster).performClick();
        idle();
        // The boost may or may not show a dialog, so it is dismissed only if one is showing.
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            ad.dismiss(); // the user closes the interstitial, if one was ready
        }
        // Leaving the boost by its up arrow opens no result page later.
        Intent boost = next(booster);
        ActivityController<? extends Activity> left = controller(boost);
        // The boost screen is finished and destroyed, then the clock runs five seconds, long
        // enough for a delayed start from it to show up in its record.
        left.get().finish();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        // The same boost intent is then opened afresh, and this copy must reach the result screen
        // with its type code.
        assertResult(open(boost), "2010");
    }

    // ---- the start and a user's taps ----

    /** The launcher's splash (which starts the ads) to the main screen, consent closed, tools tab. */
    private MVPMainActivity toolsTab() throws ClassNotFoundException {
        // The launcher intent opens the splash, whose next start is the main screen. The consent
        // dialog tagged Dynamic is dismissed rather than agreed to.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MVPMainActivity main = (MVPMainActivity) open(next(open(launch)));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dynamic")).dismiss();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Index 1 is the tools tab; idle lets it lay out its tiles.
        tabs.getTabAt(1).select();
        idle();
        return main;
    }

    /** Taps the tile whose name is shown on the tools tab and returns the screen it starts. */
    private Intent tap(MVPMainActivity main, int name) {
        // Only tool_name views count, so other texts that match are ignored. The view clicked is
        // the name's parent, the tile itself.
        RecyclerView list = main.findViewById(R.id.tool_entry_list);
        View tile = find(list, main.getString(name));
        assertNotNull(main.getString(name), tile);
        ((View) tile.getParent()).performClick();
        return next(main);
    }

    /**
     * Depth-first search for a tool_name TextView with exactly the given text; returns null if
     * none is laid out.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.getId() == R.id.tool_name && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when some TextView below has exactly this text and isShown, so it and all its ancestors
     * are visible and attached.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Follows the permission library to the system settings page, where the user switches the
     * access on, and back. A rationale dialog, if shown, is agreed to first.
     */
    private void grantInSettings(Activity asker, Runnable userSwitchesOn) {
        // The dialog is agreed to only when it is showing and has a positive button, so a dialog
        // without one is left alone.
        Dialog rationale = ShadowDialog.getLatestDialog();
        if (rationale != null && rationale.isShowing() && rationale.findViewById(R.id.positive) != null) {
            rationale.findViewById(R.id.positive).performClick();
        }
        Intent started = next(asker);
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        // PermissionActivity is built by hand from the recorded intent, and it opens the settings
        // page for a result.
        ActivityController<PermissionActivity> page = Robolectric.buildActivity(PermissionActivity.class, started).setup();
        Intent settings = forResult(page.get());
        // Access is switched on before the settings page returns. The result code sent back is
        // RESULT_CANCELED, so the outcome rests on the access itself.
        userSwitchesOn.run();
        shadowOf(page.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        page.pause().stop().destroy();
        idle();
    }

    private void grantUsageAccess() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
    }

    private void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Sets the usage-stats app op for this process's uid and this app's package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Installs a bare package labelled with its own name on the default volume. It gets empty
     * storage stats, so a StorageStatsManager query for it finds an entry.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStatsManager stats = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(stats).addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), new StorageStats());
    }

    // ---- screens and time ----

    private static void assertResult(Activity from, String type) throws Exception {
        // Takes the screen's next start, checks that it is FinishActivity with the given type
        // code, and opens it so its own setup runs too.
        Intent finish = next(from);
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(type, finish.getStringExtra(FinishActivity.EXTRA_FINISH_TYPE));
        open(finish);
    }

    private static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
        // Builds and sets up whatever activity class the intent names, then runs one short idle so
        // the first frame is drawn.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return controller;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return controller(intent).get();
    }

    /** Runs the clock (and lets background work finish) until the activity starts another. */
    private static Intent next(Activity from) {
        // Peeking in the wait leaves the intent on the record; the get then takes it off, so the
        // next call sees only later starts.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen the activity opened for a result (taken off both records of started screens). */
    private static Intent forResult(Activity from) {
        // A screen started for a result is also on the plain list of started screens, and taking
        // it off there as well keeps next() from returning it.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(intent, shadowOf(from).getNextStartedActivity());
        return intent;
    }

    /** Runs what is due and the next frames (layout waits for a frame). */
    private static void idle() {
        // 50 ms of clock runs the due tasks and the frames the paused choreographer owes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
