/*
 * Runs the memory boost, virus scan and risk screens in Robolectric, each from a real lifecycle
 * through to the screen it opens next. Background services are pulled from the shadow and run by
 * hand. Timing comes from two loops: waitFor runs due main-thread tasks while real time passes,
 * and playAnimation also moves the looper clock. AppCacheHelper's stored next-check times decide
 * which risk rows appear and whether a scan is skipped. waitFor is shared with the other tests in
 * this package.
 */
package com.welnoro.loveclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welnoro.loveclean.service.CustomIntentService;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;
import com.zalderex.superloveclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a bare installed package; it has no label, so screens show its package name.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // Each round sleeps 25 ms, so seconds × 40 rounds come to about the given seconds; 5 gives
        // 200 rounds. idle() runs due tasks without moving the clock.
        for (int i = 0; i < seconds * 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more so a timeout fails with an assertion instead of
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }

    /** Lets Lottie load its composition off the main thread, then plays the animation out. */
    private static void playAnimation() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            // Twenty rounds of 250 ms move the looper clock five seconds in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /**
     * The intent is removed from the queue as it is read, so a second call returns the next start.
     */
    private static Intent nextStarted(ActivityController<?> controller) {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void memoryBoostKillsBackgroundProcessesAndReachesItsResult() throws Exception {
        install("com.example.background");
        ActivityController<MemoryCleanActivity> boost = Robolectric.buildActivity(MemoryCleanActivity.class).setup();

        // Setup starts the intent service with the "MEMORY CLEAN" action; the test runs it itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CustomIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals("MEMORY CLEAN", service.getAction());
        Robolectric.buildIntentService(CustomIntentService.class, service).create().startCommand(0, 1);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager records the package whose background processes were killed;
        // the installed package appearing there shows the boost reached it.
        waitFor(() -> "com.example.background".equals(shadowOf(am).getBackgroundPackage()), 5);

        playAnimation();
        Intent finish = nextStarted(boost);
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // The result type for a boost is "2003", and afterwards no memory clean is reported as
        // needed.
        assertEquals("2003", finish.getStringExtra(FinishActivity.EXTRA_FINISH_TYPE));
        assertFalse(AppCacheHelper.needMemoryClean(app));
    }

    @Test
    public void virusScanNamesTheInstalledAppsAndOpensTheRiskList() throws Exception {
        for (int i = 0; i < 12; i++) {
            // The %02d format pads the index, giving com.example.app00 to com.example.app11.
            install(String.format("com.example.app%02d", i));
        }
        ActivityController<VirusScanningActivity> scan = Robolectric.buildActivity(VirusScanningActivity.class).setup();
        TextView title = scan.get().findViewById(R.id.virus_title);
        // While scanning, the title shows the name of an app being checked.
        waitFor(() -> title.getText().toString().contains("com.example.app"), 8);

        waitFor(() -> shadowOf(scan.get()).peekNextStartedActivity() != null, 10);
        Intent next = nextStarted(scan);
        assertEquals(VirusKillingActivity.class.getName(), next.getComponent().getClassName());

        VirusKillingActivity risks = Robolectric.buildActivity(VirusKillingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = risks.findViewById(R.id.virus_result_list);
        // the header, then the privacy, network and overlay rows
        assertEquals(4, list.getAdapter().getItemCount());
        TextView riskText = risks.findViewById(R.id.risk_text);
        // The risk text is the format string filled with "5".
        assertEquals(risks.getString(R.string.virus_risk_text, "5"), riskText.getText().toString());
    }

    @Test
    public void dealingWithAllRisksKeepsTheOverlayRowWhenTheOthersWereClearedBefore() {
        // The next privacy and network check times are moved on, which removes those two rows and
        // leaves the overlay row.
        AppCacheHelper.updateNextPrivacyVirusTime(app);
        AppCacheHelper.updateNextNetworkVirusTime(app);
        VirusKillingActivity risks = Robolectric.buildActivity(VirusKillingActivity.class).setup().get();
        RecyclerView list = risks.findViewById(R.id.virus_result_list);
        // the header and the overlay row
        assertEquals(2, list.getAdapter().getItemCount());

        risks.findViewById(R.id.deal_all_btn).performClick();
        // Three seconds of looper clock let the dealing finish; the overlay row stays and a dialog
        // is left showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void virusScanWithNoCheckDueGoesStraightToItsResult() throws Exception {
        // With the next killing check moved on, the scan skips the risk screen and opens the
        // result screen with type "2007".
        AppCacheHelper.updateNextKillingVirusTime(app);
        ActivityController<VirusScanningActivity> scan = Robolectric.buildActivity(VirusScanningActivity.class).setup();
        waitFor(() -> shadowOf(scan.get()).peekNextStartedActivity() != null, 10);
        Intent next = nextStarted(scan);
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2007", next.getStringExtra(FinishActivity.EXTRA_FINISH_TYPE));
    }
}
