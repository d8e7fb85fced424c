/*
 * Feeds CPushMessage payloads through AliMessageService the way the push SDK would, then checks
 * the notifications the service posts and what tapping or dismissing them starts. push builds the
 * message, wraps it in an EXTRA_MESSAGE intent and runs the service's start command. The JSON
 * content's type selects the notification style. Types 0 and 1 are posted under the id
 * "333".hashCode(), taken from the app id, and type 2 under the message id 4711. Clicks and
 * removals of type-1 notifications go through PushMsgService, which runPushMsgService follows by
 * hand.
 */
package com.welnoro.loveclean.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.elrotia.components.push.web.WebActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AliMessageServiceTest {

    /**
     * The tests only compare this against WebActivity's URL extra.
     */
    private static final String URL = "http://127.0.0.1:18080/push/page.html";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** The push SDK hands a message of the given type to the app's message service. */
    private CPushMessage push(int type) {
        // Example: type 1 gives the title "title 1" and the content {"type":1,"content":"text
        // 1","url":...}, and the assertions read these values back from the notification.
        return push("title " + type, "{\"type\":" + type + ",\"content\":\"text " + type + "\",\"url\":\"" + URL + "\"}");
    }

    private CPushMessage push(String title, String content) {
        CPushMessage message = new CPushMessage();
        message.setMessageId("4711");
        message.setAppId("333");
        message.setTitle(title);
        message.setContent(content);
        Intent intent = new Intent(app, AliMessageService.class).putExtra(AliyunMessageIntentService.EXTRA_MESSAGE, message);
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        Robolectric.buildService(AliMessageService.class, intent).create().startCommand(0, 1);
        return message;
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into the text "null", so a missing field fails the
        // equality check with a readable message instead of a NullPointerException.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void aSimpleMessageShowsANotificationOpeningTheMainScreen() throws Exception {
        push(0);
        Notification notification = notifications.getNotification("333".hashCode());
        assertEquals("title 0", text(notification, Notification.EXTRA_TITLE));
        assertEquals("text 0", text(notification, Notification.EXTRA_TEXT));

        // For type 0 the content intent opens the main screen directly, with no service in
        // between.
        notification.contentIntent.send();
        assertEquals(MVPMainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushMessageNotificationOpensItsUrlOnClickAndNothingOnRemoval() throws Exception {
        push(1);
        Notification notification = notifications.getNotification("333".hashCode());
        assertEquals("title 1", text(notification, Notification.EXTRA_TITLE));
        assertEquals("text 1", text(notification, Notification.EXTRA_TEXT));

        // Both of type 1's PendingIntents start PushMsgService rather than an activity; the click
        // run then starts WebActivity with the payload's URL.
        runPushMsgService(notification.contentIntent);
        Intent page = shadowApp.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(URL, page.getStringExtra(WebActivity.EXTRA_URL));

        runPushMsgService(notification.deleteIntent);
        // Running the service for the delete intent starts nothing.
        assertNull(shadowApp.getNextStartedActivity());

        // The system restarts the sticky service with no intent after its process died.
        Robolectric.buildService(PushMsgService.class).create().get().onStartCommand(null, Service.START_FLAG_RETRY, 2);
        // A start with a null intent must neither throw nor open a page.
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void aBigTextMessageShowsTheWholeTextUnderTheAppName() {
        push(2);
        // Because the id comes from the message, a big-text notification replaces only a
        // notification with the same message id, whereas types 0 and 1 share the app-id hash and
        // replace one another.
        Notification notification = notifications.getNotification(4711);
        assertNotNull(notification);
        // The title comes from the app name resource, not from the message title.
        assertEquals(app.getString(com.qq.e.R.string.app_name), text(notification, Notification.EXTRA_TITLE));
        assertEquals("text 2", text(notification, Notification.EXTRA_BIG_TEXT));
    }

    @Test
    public void aMessageWhoseContentIsNotJsonShowsNothing() {
        push("title", "hello");
        push("title", "");
        // Plain text and the empty string both fail as JSON; neither throws out of the service and
        // neither posts anything.
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    /** Sends the notification's PendingIntent and runs the service it starts. */
    private void runPushMsgService(PendingIntent pendingIntent) throws Exception {
        pendingIntent.send();
        // Sending the PendingIntent only records the service start in the shadow and does not run
        // the service, so the service is built and started by hand with the recorded intent.
        Intent started = shadowApp.getNextStartedService();
        assertEquals(PushMsgService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PushMsgService.class, started).create().startCommand(0, 1);
    }
}
