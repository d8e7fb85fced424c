/*
 * Drives the notification cleaner end to end in Robolectric. A listener service built per scenario
 * is fed active notifications, stores the non-white-listed ones in the app's SQLite table and
 * cancels them, and the cleaner screen then lists what was stored. Later steps check that clearing
 * reaches the result screen even after leaving and returning, and that the settings screen splits
 * installed apps into white list and others. Access is granted before each test so the screens
 * find the listener enabled. The database and shared preferences carry state from one step to the
 * next within a test.
 */
package com.welnoro.loveclean.activity;

import static com.welnoro.loveclean.activity.ToolsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

import com.welnoro.loveclean.db.SQLiteHelper;
import com.welnoro.loveclean.service.NotificationCleanListener;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.zalderex.superloveclean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadow.api.Shadow;


@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    /**
     * The Robolectric application, whose package manager, content resolver, database and
     * preferences every helper here shares.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantNotificationAccess() {
        // Lists the listener's flattened component name in the secure setting that records enabled
        // notification listeners, the way the platform marks access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCleanListener.class).flattenToString());
    }

    /**
     * Registers a fake installed package with the shadow package manager so the settings list can
     * find it.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The non-localized label is the name the settings list shows for the app.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Notification notification(CharSequence title, String text) {
        // The title is a CharSequence so a styled, spanned title can be passed as well as plain
        // text.
        return new Notification.Builder(app, "test").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).build();
    }

    /** Another package posts; the connected listener stores and cancels it and leaves WeChat's, which is on the white list. */
    private void postFromAnotherApp() {
        // create() builds the service without binding; the shadow then lets notifications be
        // placed in its active list by hand.
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        shadow.addActiveNotification("com.example.shop", 1, notification("Sale", "Half price today"));
        shadow.addActiveNotification("com.tencent.mm", 2, notification("Friend", "Hello"));
        // Connecting makes the listener go through the active notifications already present, which
        // is when it stores and cancels.
        listener.onListenerConnected();
        // Only the white-listed package's notification is left active, so the other was cancelled.
        assertEquals(1, listener.getActiveNotifications().length);
        assertEquals("com.tencent.mm", listener.getActiveNotifications()[0].getPackageName());
    }

    /**
     * Opens the cleaner with a full lifecycle and waits, via ToolsTest.waitFor for up to five
     * seconds, until the list's adapter exists and reports two items.
     */
    private ActivityController<NotificationCleanActivity> openCleanerWithList() throws InterruptedException {
        ActivityController<NotificationCleanActivity> cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup();
        RecyclerView list = cleaner.get().findViewById(R.id.lrv_notification);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5);
        return cleaner;
    }

    private long storedCount() {
        // Counts rows in the "notification" table through a fresh SQLiteHelper. The database
        // outlives each listener instance, so counts add up across listeners in one test.
        return DatabaseUtils.queryNumEntries(new SQLiteHelper(app).getReadableDatabase(), "notification");
    }

    @Test
    public void listenerStoresAndCancelsOtherAppsNotificationsAndTheScreenListsThem() throws Exception {
        postFromAnotherApp();
        assertEquals(1, storedCount());

        ActivityController<NotificationCleanActivity> cleaner = openCleanerWithList();
        // Runs pending main-thread work so the count and the first row are bound before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = cleaner.get().findViewById(R.id.tv_num);
        // One stored notification gives a count of "1".
        assertEquals("1", count.getText().toString());
        TextView title = cleaner.get().findViewById(R.id.notification_title);
        TextView text = cleaner.get().findViewById(R.id.notification_text);
        assertEquals("Sale", title.getText().toString());
        assertEquals("Half price today", text.getText().toString());

        // A styled title, as messaging apps post, is stored and cleared too.
        SpannableString styled = new SpannableString("News");
        // The bold span covers all four characters, flags 0.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        shadow.addActiveNotification("com.example.news", 3, notification(styled, "Today"));
        listener.onListenerConnected();
        // The new listener adds its one notification to the earlier row, taking the count from 1
        // to 2, and leaves nothing active.
        assertEquals(2, storedCount());
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void cleanGoesOnToItsResultAfterTheUserLeavesAndComesBack() throws Exception {
        postFromAnotherApp();
        ActivityController<NotificationCleanActivity> cleaner = openCleanerWithList();
        // Clearing starts the animation screen; its intent is taken from the cleaner and used to
        // build that screen.
        cleaner.get().findViewById(R.id.btn_clear_notification).performClick();
        Intent next = shadowOf(cleaner.get()).getNextStartedActivity();
        ActivityController<NotificationAnimationActivity> animation = Robolectric.buildActivity(NotificationAnimationActivity.class, next).setup();
        // Pausing and stopping then restarting and resuming mimics the user switching away
        // mid-animation and coming back.
        animation.pause().stop();
        animation.restart().resume();
        // Moves the main-looper clock ten seconds, enough for the animation screen's delayed work
        // to start the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent result = shadowOf(animation.get()).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void settingsListSplitsWhiteListAndOthers() throws Exception {
        // Two apps are installed, one already on the default white list and one not.
        install("com.tencent.mm", "WeChat");
        install("com.example.shop", "Shop");
        ActivityController<NotificationCleanActivity> cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup();
        // The toolbar menu item opens the settings screen; the test checks the started intent,
        // then builds that screen from it.
        shadowOf(cleaner.get()).clickMenuItem(R.id.notification_setting);
        Intent settingsIntent = shadowOf(cleaner.get()).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class, settingsIntent).setup().get();
        RecyclerView list = settings.findViewById(R.id.lrv_notification_setting);
        // Four rows are expected: the white-list header, its app, the other-apps header, the other
        // app.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 5);
        list.measure(0, 0);
        // The list is measured and laid out at 480 by 2000 so the layout manager creates views for
        // all four positions; without it findViewByPosition would return null.
        list.layout(0, 0, 480, 2000);
        String[] rows = new String[4];
        for (int i = 0; i < 4; i++) {
            TextView row = list.getLayoutManager().findViewByPosition(i).findViewById(
                    i % 2 == 0 ? R.id.notification_setting_section : R.id.notification_setting_name);
            rows[i] = row.getText().toString();
        }
        assertEquals(settings.getString(R.string.notification_setting_white_list), rows[0]);
        assertEquals("WeChat", rows[1]);
        assertEquals(settings.getString(R.string.notification_setting_other_list), rows[2]);
        assertEquals("Shop", rows[3]);

        // Unticking an app puts it on the white list.
        CheckBox shop = list.getLayoutManager().findViewByPosition(3).findViewById(R.id.notification_setting_select);
        // A ticked box marks an app outside the white list.
        assertTrue(shop.isChecked());
        shop.performClick();
        // The white list is stored as one string in preferences under this key; after the click it
        // holds both packages.
        String whiteList = (String) SharePreferenceUtil.get(app, "SP_NOTIFICATION_WHITE_LIST", "");
        assertTrue(whiteList.contains("com.example.shop") && whiteList.contains("com.tencent.mm"));
    }
}
