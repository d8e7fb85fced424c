/*
 * Shows the results of a WiFi speed test from three double extras. getIntentParams reads ping,
 * download and upload and adds a random 15–20 ms community delay to the ping to get a total game
 * delay. It passes that total to setDelayDate and the speeds to setDownloadData; each picks a
 * verdict text, color and progress index from fixed thresholds. formatFileSize renders
 * bytes-per-second values in the largest unit above 1. Both speed-up buttons pulse with one shared
 * scale animation, log a click, show an interstitial, and open SpeedUpActivity once the ad closes
 * or fails to show.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.views.button.RoundButton;
import com.welnoro.loveclean.views.progress.RHorizontalProgressBar;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * WiFi 测速结果界面
 */
public class WifiSpeedStateResultActivity extends BaseActivity {


    /**
     * WifiSpeedScannerActivity writes these extras, and getIntentParams reads them with a default
     * of 0.
     */
    public static final String KEY_PING = "KEY_PING";
    public static final String KEY_DOWNLOAD = "KEY_DOWNLOAD";
    public static final String KEY_UPLOAD = "KEY_UPLOAD";

    @BindView(R.id.wifi_speed_result_content)
    TextView wifiSpeedResultContent;
    @BindView(R.id.wifi_speed_result_value)
    TextView wifiSpeedResultValue;
    @BindView(R.id.wifi_speed_result_title)
    TextView wifiSpeedResultTitle;
    @BindView(R.id.wifi_speed_total_delay)
    TextView wifiSpeedTotalDelay;
    @BindView(R.id.tv_router_delay)
    TextView tvRouterDelay;
    @BindView(R.id.tv_community_delay)
    TextView tvCommunityDelay;
    @BindView(R.id.tv_total_delay)
    TextView tvTotalDelay;
    @BindView(R.id.wifi_speed_delay_container)
    LinearLayout wifiSpeedDelayContainer;
    @BindView(R.id.iv_video_speed_icon)
    ImageView ivVideoSpeedIcon;
    @BindView(R.id.tv_video_speed_result_title)
    TextView tvVideoSpeedResultTitle;
    @BindView(R.id.tv_video_speed_result_value)
    TextView tvVideoSpeedResultValue;
    @BindView(R.id.tv_video_speed_result_content)
    TextView tvVideoSpeedResultContent;
    @BindView(R.id.pb_video_speed_result)
    RHorizontalProgressBar pbVideoSpeedResult;
    @BindView(R.id.video_speed_container)
    LinearLayout videoSpeedContainer;
    @BindView(R.id.btn_game_delay_speed_up)
    RoundButton btnStartSpeedup;
    @BindView(R.id.btn_video_delay_speed_up)
    RoundButton btnVideoDelaySpeedUp;
    @BindView(R.id.wifi_result_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Starts the screen without extras, so every value reads as 0: download 0 gives result index
     * -1 and the zero-speed text, and the total delay is the random community delay alone.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WifiSpeedStateResultActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_speed_result;
    }

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "wifi_home");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(getString(R.string.wifi_speed));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setBaseToolbarEnable(false);
        btnStartSpeedup.setChangeAlphaWhenPress(true);
        // Runs after binding because it writes straight into the bound views.
        getIntentParams();
        setButtonAnim();

    }


    //设置按钮动画效果
    private void setButtonAnim() {
        // Scales from 1 to 0.8 around the center for 500 ms, then reverses, forever; one Animation
        // object is set on both buttons, so they pulse in step.
        Animation animation = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        btnStartSpeedup.setAnimation(animation);
        btnVideoDelaySpeedUp.setAnimation(animation);
    }

    @OnClick(R.id.btn_game_delay_speed_up)
    void startGameSpeedUpActivity() {

        // The two buttons differ only in the tracked event name; both go through showAd to the
        // same screen.
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wifi_game_add");
        showAd();
    }

    @OnClick(R.id.btn_video_delay_speed_up)
    void startVideoSpeedUpActivity() {

        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wifi_video_add");
        showAd();
    }

    private void showAd() {

        // Both the failure and close callbacks continue to startSpeedUp, so the user reaches
        // SpeedUpActivity whether or not an ad appears.
        FAdsInterstitial.show(this, "YOUR_INTERSTITIAL_PLACEMENT_ID", new FAdsInterstitialListener() {
            @Override public void onInterstitialAdShowFailed(String s) {
                startSpeedUp();
            }

            @Override public void onInterstitialAdClosed() {
                startSpeedUp();
            }
        });
    }

    private void startSpeedUp() {
        Intent intent = new Intent(this, SpeedUpActivity.class);
        intent.putExtra("MODULE_TYPE", "wifi");
        startActivity(intent);
        // Finishing removes the result screen from the back stack.
        finish();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        // A missing extra reads as 0, which the threshold chains handle as their last case.
        double downloadSpeed = intent.getDoubleExtra(KEY_DOWNLOAD, 0);
        double uploadSpeed = intent.getDoubleExtra(KEY_UPLOAD, 0);
        double pingSpeedValue = intent.getDoubleExtra(KEY_PING, 0);
        // The ping is truncated for display, e.g. 42.7 shows as "42 ms".
        tvRouterDelay.setText((int) pingSpeedValue + " ms");
        int communityDelay = generateCommunityDelay();
        tvCommunityDelay.setText(communityDelay + "ms");
        // Truncated after adding, e.g. 42.7 + 17 = 59.7 gives 59.
        int totalGameDelay = (int) (pingSpeedValue + communityDelay);
        setDelayDate(totalGameDelay);
        setDownloadData(downloadSpeed, uploadSpeed);
    }


    private int generateCommunityDelay() {
        Random random = new Random();
        // nextInt(20) yields 0–19 and %6 maps that to 0–5, so the result is 15–20; 15 and 16 each
        // come from four of the twenty values, the rest from three.
        int firstBit = random.nextInt(20) % 6;
        return (firstBit) + 15;

    }

    /**
     * 设置游戏延迟的展示
     */
    private void setDelayDate(int totalGameDelay) {
        String uiShowText;
        // Bands use strict comparisons, so 100 falls in the over-50 band; e.g. 59 shows the
        // little-delay text in red. A total of 0 or below reuses the significant-delay text.
        if (totalGameDelay > 100) {
            uiShowText = getString(R.string.internet_significant_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (totalGameDelay > 50) {
            uiShowText = getString(R.string.internet_little_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));

        } else if (totalGameDelay > 30) {
            uiShowText = getString(R.string.internet_no_noticeable_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else if (totalGameDelay > 0) {
            uiShowText = getString(R.string.internet_no_delay);
        } else {
            uiShowText = getString(R.string.internet_significant_delay);
        }
        wifiSpeedResultContent.setText(uiShowText);
        //设置总延迟值
        tvTotalDelay.setText(totalGameDelay + "ms");
        // The label concatenates the localized prefix with the total, e.g. prefix + "59ms".
        wifiSpeedTotalDelay.setText(getString(R.string.internet_total_game_delay) + totalGameDelay + "ms");
    }

    private void setDownloadData(double downloadSpeed, double uploadSpeed) {

        String uiShowText;
        int resultStatus;
        // Thresholds are in bytes per second: 2048*1024 = 2,097,152 and 1024*1024 = 1,048,576.
        // resultStatus runs from 3 down to 0, with -1 for zero or negative speeds, and is used as
        // the progress bar index.
        if (downloadSpeed > 2048 * 1024) {
            uiShowText = getString(R.string.wifi_state_video_blue_ray);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
            resultStatus = 3;
        } else if (downloadSpeed > 1024 * 1024) {
            uiShowText = getString(R.string.wifi_state_video_ultra_clear);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
            resultStatus = 2;
        } else if (downloadSpeed > 512 * 1024) {
            uiShowText = getString(R.string.wifi_state_video_hd);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
            resultStatus = 1;
        } else if (downloadSpeed > 0) {
            uiShowText = getString(R.string.wifi_state_video_sd);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
            resultStatus = 0;
        } else {
            resultStatus = -1;
            uiShowText = getString(R.string.video_speed_zero);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        }
        wifiSpeedResultValue.setText(formatFileSize(downloadSpeed));
        tvVideoSpeedResultValue.setText(getString(R.string.video_speed_result, formatFileSize(downloadSpeed), formatFileSize(uploadSpeed)));
        // Cached with the fraction truncated by the int cast.
        SharePreferenceUtil.put(this, "SP_CACHE_DOWNLOAD_SPEED", (int) downloadSpeed);
        tvVideoSpeedResultContent.setText(uiShowText);
        pbVideoSpeedResult.setCurIndex(resultStatus);
    }

    /**
     * 级联算法，转化为高级单位 C=byte
     */
    private String formatFileSize(double fileSize) {
        // Each unit is 1024 of the one before, and the largest unit whose value is strictly above
        // 1 wins. For example, 1,500,000 gives 1464.84 KB and 1.43 MB, so the result is "1.43
        // MB/s". Exactly 1024 gives 1.00 KB, which is not above 1, so it shows "1024.00 B/s".
        double stemmaSize = 1024f;
        double kiloByteSize = fileSize / stemmaSize;
        double megaByteSize = kiloByteSize / stemmaSize;
        double gigaByteSize = megaByteSize / stemmaSize;
        double teraByteSize = gigaByteSize / stemmaSize;
        // Always two decimal places, e.g. 0.5 formats as "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String resultSize;
        if (teraByteSize > 1) {
            resultSize = df.format(teraByteSize).concat(" TB/s");
        } else if (gigaByteSize > 1) {
            resultSize = df.format(gigaByteSize).concat(" GB/s");
        } else if (megaByteSize > 1) {
            resultSize = df.format(megaByteSize).concat(" MB/s");
        } else if (kiloByteSize > 1) {
            resultSize = df.format(kiloByteSize).concat(" KB/s");
        } else {
            resultSize = df.format(fileSize).concat(" B/s");
        }
        return resultSize;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
