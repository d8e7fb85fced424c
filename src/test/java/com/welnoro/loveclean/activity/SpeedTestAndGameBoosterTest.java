/*
 * Checks that a speed test with no reachable server shows its retry dialog and opens no other
 * screen. The activity starts SpeedTestService, which the test runs by hand. It also supplies
 * frame-stepped waiting helpers used by other tests: waitUntil advances the main clock 16 ms at a
 * time against a 30-second wall-clock limit, and waitForStart builds on it to wait for a given
 * screen to start.
 */
package com.welnoro.loveclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welnoro.loveclean.service.SpeedTestService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The Wi-Fi speed test's failure dialog when no server answers (the run against the loopback
 * server and the game booster are ToolsTabFromStartTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestAndGameBoosterTest {

    /** The screens loop their animations: frames then come only as the clock moves on. */
    @Before
    public void frameByFrame() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void speedTestWithoutServerShowsRetryDialog() {
        WifiSpeedScannerActivity scanner = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        // Setup only queues the service start; the service runs once this helper builds it and
        // delivers one start command.
        runStartedService(scanner);
        // The dialog fragment tagged "WIFI_SCANNER" appearing is the sign that the test failed
        // with no server.
        waitUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag("WIFI_SCANNER") != null);
        assertEquals(null, shadowOf(scanner).peekNextStartedActivity());
    }

    private static void runStartedService(Activity activity) {
        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(SpeedTestService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) delivers flags 0 and start id 1 to onStartCommand.
        Robolectric.buildService(SpeedTestService.class, service).create().startCommand(0, 1);
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Each round moves the main clock by one 16 ms frame, so paused-choreographer
            // animations advance step by step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return;
            }
            // The limit is wall-clock time, not looper time, so slow background work counts
            // against the 30 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post results before the next
                // frame.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The wait peeks so nothing is consumed. If a start for another screen is at the head of the
     * queue, the wait never passes it and times out.
     */
    static Intent waitForStart(Activity from, Class<? extends Activity> target) {
        waitUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && target.getName().equals(next.getComponent().getClassName());
        });
        // Only once the target is confirmed is the intent taken off the queue and returned.
        return shadowOf(from).getNextStartedActivity();
    }
}
