// Stand-in for the valdetor splash ad SDK: shared constants (the main-thread handler).
package com.valdetor.base.config;

import android.os.Handler;
import android.os.Looper;

public final class Const {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Const() {
    }
}
