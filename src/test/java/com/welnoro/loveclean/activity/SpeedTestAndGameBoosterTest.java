package com.welnoro.loveclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoro.loveclean.service.SpeedTestService;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.zalderex.superloveclean.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import loopback.SpeedTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The Wi-Fi speed test against the loopback server, its failure dialog, and the game booster.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestAndGameBoosterTest {

    /** The screens loop their animations: frames then come only as the clock moves on. */
    @Before
    public void frameByFrame() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void speedTestAgainstLoopbackShowsDownloadAndUpload() throws Exception {
        SpeedTestServer.start(18081);
        try {
            WifiSpeedScannerActivity scanner = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
            runStartedService(scanner);
            Intent result = waitForStart(scanner, WifiSpeedStateResultActivity.class);
            assertTrue(result.getDoubleExtra(WifiSpeedStateResultActivity.KEY_DOWNLOAD, 0) > 0);
            assertTrue(result.getDoubleExtra(WifiSpeedStateResultActivity.KEY_UPLOAD, 0) > 0);

            WifiSpeedStateResultActivity shown = Robolectric.buildActivity(WifiSpeedStateResultActivity.class, result).setup().get();
            String figures = ((TextView) shown.findViewById(R.id.tv_video_speed_result_value)).getText().toString();
            assertFalse(figures, figures.contains("0.00 B/s"));
        } finally {
            SpeedTestServer.stop();
        }
    }

    @Test
    public void speedTestWithoutServerShowsRetryDialog() {
        WifiSpeedScannerActivity scanner = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        runStartedService(scanner);
        waitUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag("WIFI_SCANNER") != null);
        assertEquals(null, shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void gameBoosterKeepsChosenGamesAndReaches2010() {
        install("com.example.game.one");
        install("com.example.game.two");
        GameBoosterDetailActivity detail = Robolectric.buildActivity(GameBoosterDetailActivity.class).setup().get();
        RecyclerView games = detail.findViewById(R.id.rv_game_list);
        waitUntil(() -> games.getAdapter() != null && games.getChildCount() >= 2);
        games.getChildAt(0).performClick();
        idle();
        String kept = (String) SharePreferenceUtil.get(detail, GameBoosterActivity.S_SELECTED_APP_CACHE_KEY, "");
        assertTrue(kept, kept.contains("com.example.game."));

        GameBoosterActivity booster = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        RecyclerView chosen = booster.findViewById(R.id.rv_selected_game_list);
        assertEquals(2, chosen.getAdapter().getItemCount());
        View boost = booster.findViewById(R.id.btn_game_booster);
        assertTrue(boost.isEnabled());
        boost.performClick();
        Intent speedUp = waitForStart(booster, SpeedUpActivity.class);
        assertEquals("game", speedUp.getStringExtra(SpeedUpActivity.MODULE_TYPE));

        SpeedUpActivity speedUpActivity = Robolectric.buildActivity(SpeedUpActivity.class, speedUp).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent finish = waitForStart(speedUpActivity, FinishActivity.class);
        assertEquals("2010", finish.getStringExtra(FinishActivity.EXTRA_FINISH_TYPE));
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        StorageStatsManager stats = RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class);
        shadowOf(stats).addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), new StorageStats());
    }

    private static void runStartedService(Activity activity) {
        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(SpeedTestService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SpeedTestService.class, service).create().startCommand(0, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent waitForStart(Activity from, Class<? extends Activity> target) {
        waitUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && target.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }
}
