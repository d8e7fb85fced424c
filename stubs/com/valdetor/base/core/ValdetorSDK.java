// Stand-in for the valdetor splash ad SDK: entry point; there is no ad server here, so a preload keeps the slot and reports that no ad came.
package com.valdetor.base.core;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ValdetorSDK {
    public interface PreloadListener {
        void onLoadFailed(String slotId, String message);
    }

    private static final Set<String> PRELOADED_SLOTS = Collections.synchronizedSet(new HashSet<>());

    private ValdetorSDK() {
    }

    public static void preloadSplashAd(Context context, String slotId, PreloadListener listener) {
        if (slotId != null) {
            PRELOADED_SLOTS.add(slotId);
        }
        if (listener != null) {
            listener.onLoadFailed(slotId, "no ad server");
        }
    }
}
