package com.elrotia.components.alive.whitelist;

import android.content.Intent;

/**
 * One system settings page (an Intent) where the user can put the app on a whitelist.
 */
public class WhiteListIntentWrapper {

    private final Intent intent;

    public WhiteListIntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
