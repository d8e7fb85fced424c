/*
 * Listens for status-bar notifications, copies each qualifying one into the local database through
 * NotificationHelper and then cancels it. A notification qualifies when its package is not one of
 * two fixed packages or a fixed whitelist, and when it has both a title and text. When the
 * listener connects, every notification already showing goes through the same parse path. After
 * that scan it posts a NOTIFY_LIST event on EventBus to mark the initial load as done. Later
 * notifications pass through the same path one at a time as they are posted.
 */
package com.welnoro.loveclean.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.welnoro.loveclean.db.NotificationHelper;
import com.welnoro.loveclean.model.NotificationUIModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class NotificationCleanListener extends NotificationListenerService {

    /**
     * Set in onCreate, which runs before the service is bound and so before any listener callback
     * reads it.
     */
    NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new NotificationHelper(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }



    @Override
    public void onListenerConnected() {
        try {
            //1.加载当前设备所有通知图标
            StatusBarNotification[] notifications = getActiveNotifications();
            // getActiveNotifications can return null; a null or empty array goes straight to the
            // completion event.
            if(notifications != null && notifications.length > 0) {
                for (StatusBarNotification sbn : notifications) {
                    parseStatusBarNotification(sbn);
                }
            }
            //2.加载通知图标完成
            EventBus.getDefault().post(new EventBusMessage<>(EventType.NOTIFY_LIST, new Pair<>(null, 1)));

        } catch (Exception e) {

        }
    }

    @Override
    public void onListenerDisconnected() {

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Each new notification gets the same filter, store and cancel steps as the initial scan.
        parseStatusBarNotification(sbn);
    }

    private void parseStatusBarNotification(StatusBarNotification sbn) {
        try {
            String pkg = sbn.getPackageName();
            // These two packages are skipped before any extras are read.
            if (hideUI(pkg)) {
                return;
            }

            Bundle extras = sbn.getNotification().extras;
            // Whitelisted packages keep their notifications, which are neither stored nor
            // cancelled.
            if (extras != null && !whiteList(pkg)) {
                int smallIcon = extras.getInt(Notification.EXTRA_SMALL_ICON);
                CharSequence titleSeq = extras.getCharSequence(Notification.EXTRA_TITLE);
                CharSequence textSeq = extras.getCharSequence(Notification.EXTRA_TEXT);
                String title = titleSeq != null ? titleSeq.toString() : null;
                String text = textSeq != null ? textSeq.toString() : null;
                long time = sbn.getPostTime();
                // Both fields must be non-empty: a notification with a title but no text, such as
                // a bare progress bar, is left alone.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                    NotificationUIModel notificationModel = new NotificationUIModel();
                    notificationModel.setIcon(smallIcon);
                    notificationModel.setTitle(title);
                    notificationModel.setText(text);
                    notificationModel.setPkg(pkg);
                    notificationModel.setTime(time);

                    notificationHelper.insert(notificationModel);
                    // Only a stored notification is cancelled.
                    clear(sbn);
                }
            }
        } catch (Exception e) {
            // A failure here is logged and only this one notification is skipped; the caller's
            // loop goes on.
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    /**
     * A fixed list of seven packages; the editable list stored by NotificationUtil under
     * SP_NOTIFICATION_WHITE_LIST is not read here, so edits to it don't change what this listener
     * cancels.
     */
    private static boolean whiteList(String pkg) {
        return "com.tencent.mm".equals(pkg) || "com.tencent.mobileqq".equals(pkg)
                || "com.android.providers.contacts".equals(pkg) || "com.android.phone".equals(pkg)
                || "com.google.android.apps.messaging".equals(pkg) || "com.android.mms".equals(pkg)
                || "com.android.settings".equals(pkg);
    }

    private boolean hideUI(String pkg) {
        return "android".equals(pkg) || "com.zalderex.superloveclean".equals(pkg);
    }

    public void clear(StatusBarNotification sbn) {
        // From API 21 a notification is cancelled by its key; older releases need the package, tag
        // and id together.
        if (Build.VERSION.SDK_INT >= 21) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }
}
