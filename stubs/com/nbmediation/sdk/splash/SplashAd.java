// Stand-in for the NBMediation splash ad: loads a local placeholder (nothing is fetched), shows it in the given container, counts down 5 s in 1 s ticks and then dismisses; Skip dismisses at once, a tap on the body is a click.
package com.nbmediation.sdk.splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashAd {

    private static final long SHOW_MILLIS = 5000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static SplashAdListener sListener;
    private static int sWidth;
    private static int sHeight;
    private static long sLoadTimeout;
    private static boolean sLoaded;

    public static void setSplashAdListener(SplashAdListener listener) {
        sListener = listener;
    }

    /** 0 means the container's full width or height. */
    public static void setSize(int width, int height) {
        sWidth = width;
        sHeight = height;
    }

    /** Kept for form: the local placeholder loads at once, well within any timeout. */
    public static void setLoadTimeout(long millis) {
        sLoadTimeout = millis;
    }

    public static void loadAd() {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The load always succeeds here, one main-loop turn later, and the timeout is
                // never checked. A real ad request can fail or time out.
                sLoaded = true;
                if (sListener != null) sListener.onSplashAdLoad();
            }
        });
    }

    public static void showAd(final ViewGroup container) {
        final SplashAdListener listener = sListener;
        if (!sLoaded || container == null) {
            if (listener != null) listener.onSplashAdShowFailed(container == null ? "no container" : "no splash ad loaded");
            return;
        }
        sLoaded = false;

        final FrameLayout ad = new FrameLayout(container.getContext());
        ad.setBackgroundColor(Color.rgb(0x00, 0x79, 0x6B));
        TextView body = new TextView(container.getContext());
        body.setText("Ad");
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        ad.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView skip = new TextView(container.getContext());
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        skip.setPadding(24, 12, 24, 12);
        ad.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        final boolean[] dismissed = {false};
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (dismissed[0]) return;
                dismissed[0] = true;
                container.removeView(ad);
                if (listener != null) listener.onSplashAdDismissed();
            }
        };
        final Runnable tick = new Runnable() {
            long left = SHOW_MILLIS;

            @Override
            public void run() {
                if (dismissed[0]) return;
                skip.setText("Skip " + (left / 1000));
                if (left < SHOW_MILLIS && listener != null) listener.onSplashAdTick(left);
                if (left <= 0) {
                    dismiss.run();
                } else {
                    left -= 1000;
                    HANDLER.postDelayed(this, 1000);
                }
            }
        };
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSplashAdClicked();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.run();
            }
        });

        container.addView(ad, new ViewGroup.LayoutParams(
                sWidth > 0 ? sWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                sHeight > 0 ? sHeight : ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onSplashAdShowed();
        tick.run();
    }
}
