/*
 * Clicks each of three legal rows on the settings screen and checks that each opens the web page
 * activity with its own address. The row ids and expected addresses are paired by index.
 */
package com.welnoro.loveclean.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrotia.components.push.web.WebActivity;
import com.zalderex.superloveclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenTheWebPageWithTheirUrls() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Rows and addresses are matched by position, so both arrays must keep the same order and
        // length.
        int[] rows = {R.id.agreement, R.id.policy, R.id.rights};
        String[] urls = {"http://share.example/terms/superloveclean/agreement.html",
                "http://share.example/terms/superloveclean/privacypolicy.htm",
                "http://share.example/terms/superloveclean/rights.html"};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            // The click's start may be posted to the main thread, so pending work is run before
            // the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each round of the loop
            // reads only its own row's start.
            Intent page = shadowOf(setting).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra(WebActivity.EXTRA_URL));
        }
    }
}
