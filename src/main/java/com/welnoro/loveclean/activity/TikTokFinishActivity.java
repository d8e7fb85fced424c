/*
 * Shows the outcome of a cleaning run. The size stored under SP_TIK_TOK_SIZE is the big title,
 * beside a pulsing share button, a native ad and an interstitial ad. When the interstitial closes,
 * a RedEnvelopeUtils reward flow starts. It uses the stored TASK_ID when the WELFARE_TASKS extra
 * is true and a random TIKTOK_CLEAR reward otherwise. The share button sends a fixed plain-text
 * message through the system chooser.
 */
package com.welnoro.loveclean.activity;

import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.RedEnvelopeUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.file.FileUtil;

public class TikTokFinishActivity extends BaseActivity {
    private static final String TAG = TikTokFinishActivity.class.getSimpleName();
    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.small_title)
    TextView smallTitle;
    @BindView(R.id.ll_share)
    RelativeLayout shareButton;

    /**
     * Copied from the WELFARE_TASKS extra. It chooses which reward call runs when the interstitial
     * closes.
     */
    private boolean isExecuteTask;
    private int mTaskId;

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "tiktok_finish");
        showToolbarIcon(com.elrotia.component.ex.R.drawable.ic_close);
        setToolbarTitle("");

        // The cast needs the stored value to be a Long. With nothing stored, the default 0L is
        // formatted and shown.
        long size = (long) SharePreferenceUtil.get(this, "SP_TIK_TOK_SIZE", 0L);
        // Any '-' in the formatted size is shown as a space.
        String s = FileUtil.formatFileSize(size).replace("-", " ");
        bigTitle.setText(s);
        smallTitle.setText(getString(R.string.tiktok_finish_sub_title));

        // Scales from 100% to 80% around the view's centre over 500 ms and reverses endlessly, so
        // one shrink-and-grow cycle takes 1000 ms.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        shareButton.setAnimation(scaleAnimation);

        initNativeAds();

        // isExecuteTask and mTaskId are set before showInterstitialAd, so the close callback reads
        // their final values.
        if (getIntent() != null) {
            isExecuteTask = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
        // Defaults to 1 when no TASK_ID is stored; the cast needs an Integer stored there.
        mTaskId = (int) SharePreferenceUtil.get(this, "TASK_ID", 1);

        showInterstitialAd();
    }

    private void initNativeAds() {
        RelativeLayout container = (RelativeLayout) this.findViewById(R.id.tiktok_native_ad);

        FAdsNative adsNative = new FAdsNative();
        adsNative.show(this, "YOUR_NATIVE_AD_ID", FAdsNativeSize.NATIVE_375x126, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok_finish;
    }

    @OnClick(R.id.ll_share)
    public void shareTo() {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "tiktok_share");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        //纯文本
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "我为您的手机预约了一次深度清理，可以解决手机卡顿、发烫、垃圾多等各类问题，快来点击清理吧！\n\nhttps://sj.qq.com/myapp/detail.htm?apkName=com.zalderex.superloveclean");
        startActivity(Intent.createChooser(shareIntent, "选择应用"));
    }

    private void showInterstitialAd() {

        FAdsInterstitial.show(this, SPUtils.getString("INTERSTITIAL_ID"), new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                // Reward errors are caught and logged, so a failure after the ad closes does not
                // crash the screen.
                try {
                    if (isExecuteTask) {
                        RedEnvelopeUtils.getPointAndContinueWatchVideo(mTaskId);
                    } else {
                        RedEnvelopeUtils.getRandomPointAndContinueWatchVideo("TIKTOK_CLEAR");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "open dialog error" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                // A failed ad show only logs, and no reward flow starts in that case.
                Log.e(TAG, "onInterstitialAdShowFailed");
            }
        });
    }

}
