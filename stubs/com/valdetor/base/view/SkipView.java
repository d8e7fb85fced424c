// Stand-in for the valdetor splash ad SDK: the skip button, counting down the ad's seconds; a() starts, b() stops.
package com.valdetor.base.view;

import android.content.Context;
import android.widget.TextView;

import com.valdetor.base.config.Const;

public class SkipView extends TextView {
    public interface OverListener {
        void onOver();
    }

    private int secondsLeft;
    private OverListener overListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                if (overListener != null) {
                    overListener.onOver();
                }
                return;
            }
            setText("跳过 " + secondsLeft);
            secondsLeft--;
            Const.HANDLER.postDelayed(this, 1000);
        }
    };

    public SkipView(Context context, int seconds) {
        super(context);
        this.secondsLeft = seconds;
        setText("跳过");
    }

    public void setOverListener(OverListener listener) {
        this.overListener = listener;
    }

    /** Starts the countdown. */
    public void a() {
        Const.HANDLER.removeCallbacks(tick);
        Const.HANDLER.post(tick);
    }

    /** Stops the countdown. */
    public void b() {
        Const.HANDLER.removeCallbacks(tick);
    }
}
