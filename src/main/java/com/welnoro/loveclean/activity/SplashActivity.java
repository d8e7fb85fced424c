/*
 * Shows a full-screen launch page that starts the ad SDK and a device-ID lookup, then leaves.
 * onCreate reads FROM_HOME, starts the OAID lookup and then ad initialisation. An init error and
 * every splash-listener callback handled here end in intentActivity. That method queues a message
 * that either only finishes this page or opens MVPMainActivity and finishes. The OAID lookup runs
 * separately, and its result, if it arrives, is stored in shared preferences.
 */
package com.welnoro.loveclean.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.kingclean.R;
import com.library.ads.FAds;
import com.library.ads.FAdsCallBack;
import com.library.ads.FAdsSplash;
import com.library.ads.FAdsSplashListener;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.common.Constant;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.device.OAIDHelper;

/**
 * Splash page. It shows a splash ad, then opens MVPMainActivity, or it just closes when opened with
 * FROM_HOME.
 */
public class SplashActivity extends Activity {

    /**
     * Read once in onCreate and checked only when leaving, to pick between closing and opening the
     * main screen.
     */
    boolean fromHome = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // A missing extra counts as false, so a normal launch goes on to the main screen.
        fromHome = getIntent().getBooleanExtra("FROM_HOME", false);

        initOAID();

        initAds();

    }

    private void initAds() {
        // The splash ad is shown only after the SDK reports success. On error the page moves
        // straight on, so the user is not left on it.
        FAds.initAds(getApplication(), Constant.ADS_APP_ID, "YOUR_FADS_APP_KEY", new FAdsCallBack() {
            @Override
            public void onSuccess() {
                // The ad is drawn into this container from activity_splash.
                FrameLayout frameLayout = findViewById(R.id.adsLayout);
                FAdsSplash.show(SplashActivity.this, frameLayout, new FAdsSplashListener() {
                    @Override
                    public void onSplashNotReady() {
                        intentActivity();
                    }

                    @Override
                    public void onSplashAdFailed(String message) {
                        intentActivity();
                    }

                    @Override
                    public void onSplashAdClosed() {
                        intentActivity();
                    }

                    @Override
                    public void onSplashAdShowFailed(String message) {
                        intentActivity();
                    }
                });
            }

            @Override
            public void onError(String message) {
                intentActivity();
            }
        });

    }

    private void initOAID(){
        new OAIDHelper(this, new OAIDHelper.AppIdsUpdater() {
            @Override
            public void OnIdsUpdater(String ids) {
                // Ids are saved under the key "OAID". On failure nothing is written, so the key
                // stays absent.
                SharePreferenceUtil.put(SplashActivity.this, "OAID",ids);
            }

            @Override
            public void OnIdsFailed(String message) {

            }
        });
    }

    private void intentActivity(){
        // Returning false from this callback also lets the Handler run its own handleMessage,
        // which this handler does not override.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (fromHome) {
                    finish();
                } else {
                    // Fullscreen is cleared before MVPMainActivity starts.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    Intent intent = new Intent(SplashActivity.this, MVPMainActivity.class);
                    startActivity(intent);
                    finish();
                }
                return false;
            }
        });
        // A zero delay still queues the navigation as a message instead of running it inline
        // inside the ad SDK's callback.
        handler.sendEmptyMessageDelayed(0, 0);
    }
}
