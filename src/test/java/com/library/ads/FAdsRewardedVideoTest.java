/*
 * Checks that a rewarded video shown through FAdsRewardedVideo.show reports its reward and then
 * its close, once the main looper has run, with no show failure. The listener appends each
 * callback to calls, so the string comparison checks order as well as presence.
 */
package com.library.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FAdsRewardedVideoTest {

    @Test
    public void theRewardReachesTheCallerBeforeTheClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        FAdsRewardedVideoListenerImpl listener = new FAdsRewardedVideoListenerImpl() {
            @Override
            public void onRewardedVideoAdRewarded() {
                calls.add("rewarded");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                calls.add("closed");
            }

            @Override
            public void onRewardedVideoAdShowFailed(String error) {
                calls.add("failed " + error);
            }
        };

        // No FAds.initAds call precedes this show, unlike the interstitial test.
        FAdsRewardedVideo.show(activity, "rewarded-1", listener, "红包雨");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[rewarded, closed]", calls.toString());
    }
}
