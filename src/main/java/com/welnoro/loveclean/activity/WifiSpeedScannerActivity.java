/*
 * Runs the network speed test screen and turns SpeedTestService progress into on-screen feedback.
 * attachActivity sets up the toolbar, status bar and looping animation, then subscribes to
 * EventBus and starts SpeedTestService. receivePingProgress maps ping, download and upload events
 * to percentage text and progress bar updates, and stores each finished measurement in the three
 * value fields. When the upload result arrives, openResultActivity hands all three values to
 * WifiSpeedStateResultActivity. isScanning decides whether a back press shows the persuade dialog;
 * it is cleared on failure or when results open. A failure shows a dialog whose retry button
 * restarts the service.
 */
package com.welnoro.loveclean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.measurespeed.InternetSpeedModel;
import com.welnoro.loveclean.measurespeed.SpeedTestType;
import com.welnoro.loveclean.service.SpeedTestService;
import com.welnoro.loveclean.utils.IntentUtils;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.android.kingclean.uicomponents.dialogs.builder.DialogBuilder;
import com.android.kingclean.uicomponents.dialogs.option.ButtonOption;
import com.android.kingclean.uicomponents.dialogs.option.DismissOption;
import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测试网络状态界面
 * 1.动画
 * 2.进度条
 * 3.退出时，弹窗提示
 */
public class WifiSpeedScannerActivity extends BaseActivity {

    /**
     * Log tag built from the full class name.
     */
    private static final String TAG = WifiSpeedScannerActivity.class.getName();
    @BindView(R.id.wifi_scan_animation_view)
    LottieAnimationView wifiSpeedAnimationView;
    @BindView(R.id.tv_wifi_speed_state_checker)
    TextView tvWifiSpeedStateChecker;
    @BindView(R.id.wifi_scan_text)
    TextView wifiScanText;
    @BindView(R.id.wifi_scan_progress)
    ProgressBar wifiScanProgress;
    @BindView(R.id.wifi_scan_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;
    /**
     * Latency taken from the ping result; the result screen appends "ms" to it.
     */
    private double mInternetRouterDelayValue;

    /**
     * Download and upload speeds; the result screen treats them as bytes per second when it picks
     * units.
     */
    private double mDownloadSpeedValue;
    private double mUploadSpeedValue;

    /**
     * True while a test is running, so back presses are intercepted; a failure or the switch to
     * results sets it false.
     */
    private boolean isScanning = false;
    /**
     * Set when the window detaches and never reset here, so an upload result arriving after
     * detachment does not open the result screen.
     */
    private boolean isDetachedWindow = false;

    /**
     * The NEW_TASK flag lets callers start this screen from a non-activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WifiSpeedScannerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_speed_scanner;
    }

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "wifi_scan_animation");
        setSupportActionBar(mToolbar);
        // setSupportActionBar on the line above makes getSupportActionBar return the bound
        // toolbar's action bar, so the call does not hit null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(getString(R.string.wifi_speed)); //设置标题
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //关闭基类标题栏
        setBaseToolbarEnable(false);
        initImmersionBar();
        setupAnimation();
        //注册 EventBus
        EventBus.getDefault().register(this);
        // The subscriber is registered on the line above before the service starts, so events the
        // service posts can reach this activity; isScanning is then set so back presses are
        // intercepted from the start.
        SpeedTestService.start(this);
        isScanning = true;
    }

    /**
     * 设置状态栏
     */
    private void initImmersionBar() {
        // Uses mStatusBar as the status bar placeholder with light status bar text, and hides the
        // navigation bar.
        ImmersionBar.with(this).statusBarView(mStatusBar).keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }


    /**
     * Delivered on the main thread because every branch updates views; messages of other types
     * fall through all branches unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePingProgress(EventBusMessage msg) {
        if (msg.getType() == EventType.PING_TESTING) {
            Pair<Object, Object> pair = msg.getMessage();
            // Each branch returns early when the pair or either element is missing, even where the
            // branch reads only one element.
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            int type = (int) pair.first;
            Log.v(TAG, "正在ping第" + type + "次");
            // pair.first is the ping count and each ping adds 25 percent, e.g. the third ping
            // shows 75%.
            int curProgress = type * 25;
            wifiScanText.setText(curProgress + "%");
            wifiScanProgress.setProgress(curProgress);
            tvWifiSpeedStateChecker.setText("正在测试网络延迟");

        } else if (msg.getType() == EventType.SPEED_DOWNLOAD_TESTING) {
            Pair<Object, Object> pair = msg.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }

            InternetSpeedModel speedData = (InternetSpeedModel) pair.second;
            tvWifiSpeedStateChecker.setText("下载速度测试中");
            // The progress Number is truncated to int for both text and bar, e.g. 63.8 shows as
            // 63%.
            wifiScanText.setText(speedData.getDownloadProgress().intValue() + "%");
            wifiScanProgress.setProgress(speedData.getDownloadProgress().intValue());

        } else if (msg.getType() == EventType.SPEED_TEST_SUCCESS) {
            Pair<Object, Object> pair = msg.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            // pair.first says which test finished; it is compared against the SpeedTestType ids.
            int testType = (int) pair.first;
            InternetSpeedModel speedData = (InternetSpeedModel) pair.second;
            if (testType == SpeedTestType.PING.getId()) {
                // Read as a float, then widened into the double field.
                mInternetRouterDelayValue = speedData.getPingProgress().floatValue();
                Log.v(TAG, "[Ping 测试完成] 转换后数值" + mInternetRouterDelayValue);

            } else if (testType == SpeedTestType.DOWNLOAD.getId()) {
                mDownloadSpeedValue = speedData.getDownloadSpeed().doubleValue();
                Log.v(TAG, "[下载速度测试完成] 转换后数值" + mDownloadSpeedValue);
            } else if (testType == SpeedTestType.UPLOAD.getId()) {
                mUploadSpeedValue = speedData.getUploadSpeed().doubleValue();
                Log.v(TAG, "[上传速度测试完成] 转换后数值" + mUploadSpeedValue);
                // Only the upload result opens the result screen; a ping or download value not yet
                // received is passed as its default 0.0.
                if (!isDetachedWindow) {
                    openResultActivity();
                }
            }


        } else if (msg.getType() == EventType.SPEED_TEST_FAILED) {
            Pair<Object, Object> pair = msg.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            String errorMessage = (String) pair.second;
            Log.e(TAG, errorMessage);
            // Cleared so that, while the failure dialog is up or after it closes, back exits
            // directly instead of showing the persuade dialog.
            isScanning = false;

            //网络不可用时弹窗，可重试或退出
            DialogBuilder.create("当前网络不可用，请稍后重试")
                    .buttonOption(ButtonOption.BOTH)
                    .positiveButtonText("重试")
                    .positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_GREEN)
                    .negativeButtonText("取消")
                    .showCloseImage(false)
                    .outSideCancel(true)
                    .dismissAction(dismissOption -> {
                        // Retry restarts the service and re-arms back interception; any other
                        // dismiss option, such as a tap outside, matches neither branch and leaves
                        // the screen idle with isScanning false.
                        if (dismissOption == DismissOption.POSITIVE) {
                            SpeedTestService.start(this);
                            isScanning = true;
                        }
                        if (dismissOption == DismissOption.NEGATIVE) {
                            finish();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "WIFI_SCANNER");
        } else if (msg.getType() == EventType.SPEED_UPLOAD_TESTING) {

            Pair<Object, Object> pair = msg.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }

            InternetSpeedModel speedData = (InternetSpeedModel) pair.second;
            tvWifiSpeedStateChecker.setText("上传速度测试中");
            wifiScanText.setText(speedData.getUploadProgress().intValue() + "%");
            wifiScanProgress.setProgress(speedData.getUploadProgress().intValue());
        }
    }

    /**
     * 打开结果界面
     */
    private void openResultActivity() {
        // Cleared first so nothing intercepts back once results open; dismissPersuadeDialog runs
        // in case that dialog is still showing.
        isScanning = false;
        dismissPersuadeDialog();
        wifiSpeedAnimationView.cancelAnimation();
        // The three values go under the result screen's keys; it reads them with getDoubleExtra,
        // so types must stay double.
        Intent intent = new Intent(WifiSpeedScannerActivity.this, WifiSpeedStateResultActivity.class);
        IntentUtils.putExtra(intent, WifiSpeedStateResultActivity.KEY_PING, mInternetRouterDelayValue);
        IntentUtils.putExtra(intent, WifiSpeedStateResultActivity.KEY_DOWNLOAD, mDownloadSpeedValue);
        IntentUtils.putExtra(intent, WifiSpeedStateResultActivity.KEY_UPLOAD, mUploadSpeedValue);
        startActivity(intent);
        // Finishing here keeps back on the result screen from returning to a finished scan.
        finish();
    }

    private void setupAnimation() {
        // Plays at 1.8x speed and loops until openResultActivity cancels it.
        wifiSpeedAnimationView.setSpeed(1.8f);
        wifiSpeedAnimationView.loop(true);
        wifiSpeedAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (wifiSpeedAnimationView != null) {
            wifiSpeedAnimationView.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in attachActivity; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    @Override
    public void onDetachedFromWindow() {
        // Read by the upload-success branch before opening results.
        isDetachedWindow = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onBackPressedSupport() {

        // While a test runs, back shows the persuade dialog instead of leaving.
        if (isScanning) {
            showPersuadeDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
