/*
 * Robolectric tests of the out-reach alarm chain. ExService is started through its own restart
 * alarm, and a background-scene ad config is fed to ExResponse.parseJson. Firing the count alarm
 * is then expected to schedule an alarm for the out-reach screen matching the ad type, until the
 * day's impression cap is spent. fire and alarmFor find alarms by the intent saved in their
 * PendingIntent. fire also drains the main looper, so receiver work finishes before the next
 * assertion.
 */
package com.elrotia.component.ex.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elrotia.component.ex.R;
import com.elrotia.component.ex.bi.ExResponse;
import com.elrotia.component.ex.keepalive.ExService;
import com.elrotia.component.ex.outreach.AppOutReachActivity;
import com.elrotia.component.ex.outreach.AppOutReachActivityNewDesign;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ExReceiverManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows let the test list and fire scheduled alarms and read which services and activities
     * were started.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * Set only once startExServiceFromItsAlarm has built the service, and stays null if a test
     * fails earlier.
     */
    private ServiceController<ExService> service;

    /** The report response: the background scene shows one ad of the given type code, cap a day. */
    private static String config(int adsTypeCode, int cap) {
        // Only the ad type code and the daily impression cap vary; the scene name, adsTime 30 and
        // flag 1 stay fixed.
        return "{\"code\":0,\"data\":{\"adsConfig\":{\"scenesList\":[{\"scenes\":\"appInBackground\",\"adsTime\":30,"
                + "\"adsImpressions\":" + cap + ",\"adsList\":[{\"adsType\":" + adsTypeCode + ",\"flag\":1}]}]}}}";
    }

    /** Fires the first scheduled alarm whose PendingIntent carries the action or the component. */
    private boolean fire(String actionOrClass) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // An alarm matches either by its intent's action or by its component's class name;
            // only the first match fires, and false means none was scheduled.
            if (actionOrClass.equals(intent.getAction())
                    || (intent.getComponent() != null && actionOrClass.equals(intent.getComponent().getClassName()))) {
                alarms.fireAlarm(alarm);
                // Idling the main looper lets the receiver or started component finish its work
                // before the caller checks the next state.
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** The start sets ExService's restart alarm; firing it creates the service. */
    private void startExServiceFromItsAlarm() {
        ExService.start(app); // as the program start (MainApplication.onCreate) does
        assertEquals(true, fire(ExService.class.getName()));
        Intent started = shadowApp.getNextStartedService();
        assertEquals(ExService.class.getName(), started.getComponent().getClassName());
        // create then startCommand(0, 1) runs onCreate and onStartCommand with start id 1, as the
        // platform would after the alarm.
        service = Robolectric.buildService(ExService.class, started).create().startCommand(0, 1);
    }

    @After
    public void stopExService() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void alarmCountOpensTheScreenOfItsTypeWhileTheCountAllowsAndNotPastIt() {
        startExServiceFromItsAlarm();
        // memory clean ad (code 6) -> out-reach type 2, one a day
        ExResponse.parseJson(app, config(6, 1));

        assertEquals(true, fire(ExReceiverManager.ACTION_ALARM_COUNT));
        assertEquals(true, fire(AppOutReachActivityNewDesign.class.getName()));
        Intent screen = shadowApp.getNextStartedActivity();
        assertEquals(AppOutReachActivityNewDesign.class.getName(), screen.getComponent().getClassName());
        // The out-reach type travels as an int extra under STATE_TYPE; -1 would mean the extra is
        // missing.
        assertEquals(2, screen.getIntExtra(AppOutReachActivityNewDesign.STATE_TYPE, -1));

        ActivityController<AppOutReachActivityNewDesign> shown =
                Robolectric.buildActivity(AppOutReachActivityNewDesign.class, screen).setup();
        // Clicking the screen's action button is expected to open the cleaning page that matches
        // type 2.
        shown.get().findViewById(R.id.btn_do_action).performClick();
        Intent page = shadowOf(shown.get()).getNextStartedActivity();
        assertEquals("com.welnoro.loveclean.activity.MemoryCleanActivity", page.getComponent().getClassName());

        // the receiver set the next alarm; the one impression of the day is used up
        assertEquals(true, fire(ExReceiverManager.ACTION_ALARM_COUNT));
        // Both designs are checked, so a spent cap cannot be hidden by the screen switching to the
        // other design.
        assertEquals(false, fire(AppOutReachActivityNewDesign.class.getName()));
        assertEquals(false, fire(AppOutReachActivity.class.getName()));
    }

    @Test
    public void aNotificationAdOpensTheFirstDesignAndANewConfigStartsTheCountAgain() {
        startExServiceFromItsAlarm();
        // notification-bar ad (code 3) -> out-reach type 3, which only the first design shows
        ExResponse.parseJson(app, config(3, 1));
        assertEquals(true, fire(ExReceiverManager.ACTION_ALARM_COUNT));
        assertEquals(true, fire(AppOutReachActivity.class.getName()));
        Intent screen = shadowApp.getNextStartedActivity();
        assertEquals(3, screen.getIntExtra(AppOutReachActivity.STATE_TYPE, -1));
        Robolectric.buildActivity(AppOutReachActivity.class, screen).setup();

        // cap reached: the next alarm opens nothing and sets no further one, until a new config
        // resets the count
        assertEquals(true, fire(ExReceiverManager.ACTION_ALARM_COUNT));
        assertNull(alarmFor(AppOutReachActivity.class.getName()));
        // false here shows that the capped run left no further count alarm behind.
        assertEquals(false, fire(ExReceiverManager.ACTION_ALARM_COUNT));
        ExResponse.parseJson(app, config(3, 1));
        // The fire succeeding shows a count alarm is scheduled again after the config is parsed
        // anew.
        assertEquals(true, fire(ExReceiverManager.ACTION_ALARM_COUNT));
        assertNotNull(alarmFor(AppOutReachActivity.class.getName()));
    }

    /**
     * Matches like fire but by component class only, and returns the alarm without firing it, or
     * null when none is scheduled.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(String className) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }
}
