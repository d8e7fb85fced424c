/*
 * Checks that a tracked ad event is logged under the ThinkingAnalytics tag as "track ads ", then
 * its properties as JSON, then " distinct_id=". The test parses the JSON between those markers
 * from the latest log line. It then checks the serialized property names and the duration cap.
 */
package com.library.bi;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BiTest {

    @Test
    public void aTrackedEventCarriesItsPropertiesUnderTheirSerializedNames() throws Exception {
        // The sync URL points at port 1 on the loopback address.
        Bi.initBI(RuntimeEnvironment.getApplication(), "bi-app", "http://127.0.0.1:1/sync");

        AdsEventModel.track("splash", "SPLASH_KEY", "com.example.Splash", "quit", "", 35);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ThinkingAnalytics");
        String last = logs.get(logs.size() - 1).msg;
        String prefix = "track ads ";
        assertEquals(prefix, last.substring(0, prefix.length()));
        JSONObject properties = new JSONObject(last.substring(prefix.length(), last.indexOf(" distinct_id=")));
        assertEquals("splash", properties.getString("ads_type"));
        assertEquals("SPLASH_KEY", properties.getString("ads_slot"));
        assertEquals("quit", properties.getString("ads_event_type"));
        // splash durations are capped at 20 s
        assertEquals(20.0, properties.getDouble("ads_duration"), 0);
    }
}
