/*
 * Shows a full-screen splash ad from an AdsSplashVO passed in the launch intent, rendered by a
 * SplashView that becomes the whole content view. A skip view inside it finishes the activity when
 * it is clicked or when its over listener fires, and a delayed task acts on it after one second.
 * On destroy the ad listener is told of the close and the view and the pending task are cleaned
 * up. Back presses are ignored.
 */
package com.valdetor.base.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.valdetor.base.callback.AdEventListener;
import com.valdetor.base.config.Const;
import com.valdetor.base.core.ValdetorSDK;
import com.valdetor.base.core.SplashView;
import com.valdetor.base.utils.SLog;
import com.valdetor.base.utils.n;
import com.valdetor.base.vo.AdsSplashVO;

public class SplashAdActivity extends Activity {

    private SplashView splashView;

    private SkipView skipView;

    private AdEventListener listener;

    private Runnable startSkip;

    private static String LISTENER_KEY = "SplashActivity_listener_key";
    private static String AD_KEY = "splash_ad_key";
    private static String SLOT_ID_KEY = "splash_slotId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and before any content, because
        // requestWindowFeature fails once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        super.onCreate(savedInstanceState);

        // Locks the orientation the activity starts in: portrait stays portrait, and any other
        // value becomes sensor landscape.
        setRequestedOrientation(
            getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        );

        AdsSplashVO ad = (AdsSplashVO) getIntent().getSerializableExtra(AD_KEY);
        String slotId = getIntent().getStringExtra(SLOT_ID_KEY);
        if (ad == null) {
            // 异常
            finish();
            return;
        }
        Object o = n.a.b.get(LISTENER_KEY);
        // Any value that is not an AdEventListener leaves listener null, and then no close
        // callback fires.
        if (o instanceof AdEventListener) {
            listener = (AdEventListener) o;
        }
        splashView = new SplashView(this);

        try {
            splashView.renderPage(ad, listener);
        } catch (Exception e) {
            SLog.e("splashView render error. message=" + e.getMessage());
            // Finishing before setContentView leaves skipView null, and onDestroy uses that to
            // skip the handler cleanup.
            finish();
            return;
        }
        setContentView(splashView);

        skipView = findViewById(SplashView.ID_CLOSE);

        skipView.setOnClickListener(v -> SplashAdActivity.this.finish());

        // 延迟1秒
        startSkip = () -> skipView.a();
        // The task is kept in startSkip so onDestroy can remove it if the activity closes within
        // that second.
        Const.HANDLER.postDelayed(startSkip, 1000);

        skipView.setOverListener(() -> SplashAdActivity.this.finish());
        // 预加载下一个开屏
        ValdetorSDK.preloadSplashAd(this, slotId, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            // This also runs after a render failure when a listener was found, because only the
            // missing-ad path returns before listener is set.
            listener.onAdClosed(splashView);
        }
        if (splashView != null) {
            splashView.clear();
        }
        if (skipView != null) {
            Const.HANDLER.removeCallbacks(startSkip);
            skipView.b();
        }
        n.a.b.remove(LISTENER_KEY);

        super.onDestroy();
    }

    // 开屏不允许返回
    private boolean allowBack = false;

    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        }
    }
}
