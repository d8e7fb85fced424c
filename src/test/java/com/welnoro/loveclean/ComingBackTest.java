/*
 * Drives the app through a cold start and then a return from the home screen, checking that the
 * return leads back to the splash with the FROM_HOME extra set to true. It first creates each
 * content provider the manifest declares, then builds SplashActivity from the launch intent.
 * MVPMainActivity is built from the intent the splash starts, found with
 * LauncherTest.waitForStart, and the splash is then destroyed. Main is stopped, the main looper's
 * clock moves one second, and main is restarted and resumed before the next activity it starts is
 * read.
 */
package com.welnoro.loveclean;

import static com.welnoro.loveclean.LauncherTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.welnoro.loveclean.activity.SplashActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app left for the home screen and opened again shows the splash (its ad) first. */
@RunWith(RobolectricTestRunner.class)
public class ComingBackTest {

    @Test
    public void comingBackToTheAppShowsTheSplashAgain() throws Exception {
        // Android creates the manifest's providers as the process starts; a test's application gets none.
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        for (ProviderInfo provider : packages.getPackageInfo(app, PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its manifest name, must be a ContentProvider, and
            // is created with its own ProviderInfo so it is registered under its authority.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent launch = packages.getLaunchIntentForPackage(app);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Main gets the splash's own outgoing intent, so it sees whatever extras the splash put on
        // it.
        ActivityController<MVPMainActivity> main = Robolectric.buildActivity(MVPMainActivity.class, waitForStart(splash.get())).setup();
        splash.pause().stop().destroy();

        // Home key, and back to the app a while later.
        main.pause().stop();
        // The second of fake clock stands for time spent away; waitForStart then polls main for
        // the activity it starts on coming back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        Intent back = waitForStart(main.get());
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("FROM_HOME", false));
    }
}
