/*
 * Constructing an instance starts the lookup at once on FAdsExecutor's pool and returns
 * immediately. The updater is then called later on a pool thread, not the caller's thread, so it
 * must move to the main thread before it touches views.
 */
package com.library.utils;

import android.content.Context;
import android.text.TextUtils;

import com.device.oaid.OaidService;

/**
 * Asks the device's OAID service for the id in the background and hands it to the updater.
 */
public class FAdsOAID {

    public interface AppIdsUpdater {
        void OnIdsUpdater(String oaid);

        void OnIdsFailed(String error);
    }

    public FAdsOAID(Context context, final AppIdsUpdater appIdsUpdater) {
        // The application context is kept so the background task does not hold on to an Activity.
        final Context app = context.getApplicationContext();
        FAdsExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String oaid = OaidService.getOaid(app);
                    // A null or empty id counts as a failure.
                    if (TextUtils.isEmpty(oaid)) {
                        appIdsUpdater.OnIdsFailed("no OAID");
                    } else {
                        appIdsUpdater.OnIdsUpdater(oaid);
                    }
                } catch (Exception e) {
                    // An exception thrown by OnIdsUpdater is caught here too and reported as a
                    // failure; a null message becomes the text "null".
                    appIdsUpdater.OnIdsFailed(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
