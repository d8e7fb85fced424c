package com.welnoro.loveclean.utils.device;

import android.content.Context;

import com.library.utils.FAdsOAID;

/**
 * Fetches the device's OAID. The work is FAdsOAID's; this hands its result on to the updater.
 */
public class OAIDHelper {

    public interface AppIdsUpdater {
        void OnIdsUpdater(String ids);

        void OnIdsFailed(String message);
    }

    public OAIDHelper(Context context, final AppIdsUpdater appIdsUpdater) {
        new FAdsOAID(context, new FAdsOAID.AppIdsUpdater() {
            @Override
            public void OnIdsUpdater(String oaid) {
                appIdsUpdater.OnIdsUpdater(oaid);
            }

            @Override
            public void OnIdsFailed(String error) {
                appIdsUpdater.OnIdsFailed(error);
            }
        });
    }
}
