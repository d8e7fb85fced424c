/*
 * An IntentService that handles action-named requests on its worker thread. Only MEMORY_CLEAN does
 * any work, by calling RAMUtil.killBackgroundProcesses; null intents, null actions and the other
 * actions are ignored. start() builds the explicit intent that callers should use.
 */
package com.welnoro.loveclean.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.welnoro.loveclean.utils.RAMUtil;

public class CustomIntentService extends IntentService {

    public CustomIntentService() {
        super("CustomIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        if (intent.getAction() == null)
            return;

        // The comparison ignores case, so "memory clean" also matches; USER_OPEN and APP_INIT
        // reach this point but trigger nothing.
        if (IntentAction.MEMORY_CLEAN.equalsIgnoreCase(intent.getAction())) {
            RAMUtil.killBackgroundProcesses(this);
        }
    }

    public static void start(Context context, String intentAction) {
        Intent intent = new Intent();
        intent.setAction(intentAction);
        // Limits resolution of the intent to this app's own package. The class is named too:
        // the actions hold spaces, which a manifest intent-filter cannot declare.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, CustomIntentService.class);
        context.startService(intent);
    }

    public static class IntentAction {
        /**
         * Throwing here also blocks instantiation through reflection, not only through normal
         * calls.
         */
        private IntentAction() {
            throw new IllegalStateException("Utility class: " + IntentAction.class.getName());
        }

        public static final String USER_OPEN = "USER OPEN";
        public static final String APP_INIT = "APP INIT";
        public static final String MEMORY_CLEAN = "MEMORY CLEAN";
    }
}
