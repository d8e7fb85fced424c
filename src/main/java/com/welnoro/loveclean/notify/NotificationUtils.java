/*
 * Each notification starts from a private constructor that puts icon, title, text and auto-cancel
 * on a NotificationCompat.Builder. One of three static factories then adds a click intent, a click
 * and delete intent pair, or a big-text style. The chained setters change that same builder, and
 * show() must come last. show() picks the channel from the heads-up flag, creates the channel on
 * Android O and later, and posts under the given id. Showing again with the same id replaces the
 * earlier notification.
 */
package com.welnoro.loveclean.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welnoro.loveclean.MainApplication;

/**
 * Builds and posts the app's push notifications: build one of the three forms, set its options,
 * then show().
 */
public class NotificationUtils {

    /**
     * Two channels exist because, from Android O, importance belongs to the channel rather than
     * the notification. A heads-up needs its own channel created with high importance.
     */
    private static final String CHANNEL = "push";
    private static final String CHANNEL_HEAD_UP = "push_head_up";

    private final Context mContext;
    private final int mId;
    private final NotificationCompat.Builder mBuilder;
    private boolean mHeadUp;

    private NotificationUtils(int id, int icon, String title, String text) {
        // Uses the application context, so a builder does not hold on to any activity.
        mContext = MainApplication.getInstance();
        mId = id;
        // Starts on the plain channel, and auto-cancel removes the notification when it is tapped.
        // show() sets the channel id again before posting.
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
    }

    public static NotificationUtils buildSimple(int id, int icon, String title, String text, PendingIntent contentIntent) {
        NotificationUtils utils = new NotificationUtils(id, icon, title, text);
        utils.mBuilder.setContentIntent(contentIntent);
        return utils;
    }

    public static NotificationUtils buildPushMsgNotification(int id, int icon, String title, String text,
                                                             PendingIntent clickIntent, PendingIntent deleteIntent) {
        NotificationUtils utils = new NotificationUtils(id, icon, title, text);
        utils.mBuilder.setContentIntent(clickIntent).setDeleteIntent(deleteIntent);
        return utils;
    }

    /**
     * No content intent is set, so tapping this form opens nothing.
     */
    public static NotificationUtils buildBigText(int id, int icon, String title, String text) {
        NotificationUtils utils = new NotificationUtils(id, icon, title, text);
        // The expanded view shows the whole text, while the collapsed view keeps the single-line
        // text from setContentText.
        utils.mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        return utils;
    }

    /**
     * Heads-up: shown at the top of the screen (high priority).
     */
    public NotificationUtils setHeadUp(boolean headUp) {
        mHeadUp = headUp;
        // Priority only takes effect below Android O. On O and later, the channel importance
        // chosen in show() decides.
        mBuilder.setPriority(headUp ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
        return this;
    }

    public NotificationUtils setVisibility(int visibility) {
        mBuilder.setVisibility(visibility);
        return this;
    }

    /**
     * Polling: every update of the same notification alerts again; otherwise only the first does.
     */
    public NotificationUtils setIsPolling(boolean polling) {
        // The flag is inverted: polling true gives setOnlyAlertOnce(false), so every notify with
        // this id sounds again.
        mBuilder.setOnlyAlertOnce(!polling);
        return this;
    }

    public void show() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads mHeadUp at the moment of showing, so setHeadUp must be called before show().
        String channel = mHeadUp ? CHANNEL_HEAD_UP : CHANNEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists does not throw, which is why this can run
            // on every show(). The channel is named after the app's label.
            manager.createNotificationChannel(new NotificationChannel(channel,
                    mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()),
                    mHeadUp ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The channel id is set here so that a builder created for CHANNEL posts on the heads-up
        // channel when mHeadUp is true.
        manager.notify(mId, mBuilder.setChannelId(channel).build());
    }
}
