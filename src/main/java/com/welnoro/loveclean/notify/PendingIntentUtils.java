/*
 * Wraps an activity launch, with optional extras, into an immutable PendingIntent built from the
 * application context.
 */
package com.welnoro.loveclean.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnoro.loveclean.MainApplication;

public class PendingIntentUtils {

    /**
     * A PendingIntent that opens the activity, in a new task, with the extras.
     */
    public static PendingIntent buildActivityIntent(Class<?> activity, Bundle extras) {
        Context context = MainApplication.getInstance();
        Intent intent = new Intent(context, activity);
        // NEW_TASK is needed because the launch comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Intent matching ignores extras. With request code 0 and FLAG_UPDATE_CURRENT, a second
        // call for the same activity replaces the first one's extras, so an older notification
        // then opens with the newer extras.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
