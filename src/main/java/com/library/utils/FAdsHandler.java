package com.library.utils;

import android.os.CountDownTimer;

/**
 * A countdown of millis, ticking every interval ms; override onFinish for the work at its end.
 */
public class FAdsHandler extends CountDownTimer {

    public FAdsHandler(long millis, long interval) {
        super(millis, interval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
