/*
 * Checks the interstitial show path. The first show, before the ad has loaded, reports not-ready
 * and opens no dialog. After the main looper runs, a second show displays the ad as a dialog, and
 * dismissing it reports closed. The listener records each callback in calls, so the final list
 * shows the whole order and that no show failure was reported.
 */
package com.library.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FAdsInterstitialTest {

    @Test
    public void notReadyIsReportedThenTheLoadedAdIsShownOnTheNextCall() {
        FAds.initAds(RuntimeEnvironment.getApplication(), "app-id", "app-key", null);
        // Idling lets initialisation posted to the main looper finish before any show.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        FAdsInterstitialListener listener = new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdNotReady() {
                calls.add("notReady");
            }

            @Override
            public void onInterstitialAdClosed() {
                calls.add("closed");
            }

            @Override
            public void onInterstitialAdShowFailed(String error) {
                calls.add("failed " + error);
            }
        };

        FAdsInterstitial.show(activity, "interstitial-1", listener);
        assertEquals("[notReady]", calls.toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Running the main looper between the two calls is what lets the ad become ready for the
        // second show.
        shadowOf(Looper.getMainLooper()).idle();
        FAdsInterstitial.show(activity, "interstitial-1", listener, "scene");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[notReady, closed]", calls.toString());
    }
}
