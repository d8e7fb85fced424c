/*
 * Shows a cleaning animation while starting three folder clears through FileTikTok. After a random
 * 4 or 5 second countdown it opens TikTokFinishActivity and closes itself. attachActivity reads
 * the WELFARE_TASKS extra, starts the clears and then starts the timer. onStop stops FileTikTok
 * and cancels the timer, and onRestart starts the timer again from its full length if it has not
 * yet finished. The isFinish flag, set only in the timer's onFinish, decides whether back and
 * toolbar presses leave normally or open the persuade dialog.
 */
package com.welnoro.loveclean.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.file.FileTikTok;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;

import java.util.Random;

public class TikTokAnimationActivity extends BaseActivity {
    @BindView(R.id.animation_view)
    LottieAnimationView cleanAnimation;

    PermissionDialog dialog;
    CountDownTimer mCountDownTimer;

    /**
     * Becomes true only in the countdown's onFinish. While it is false, back and toolbar presses
     * are diverted and onRestart may restart the countdown.
     */
    private boolean isFinish = false;
    /**
     * Read from the WELFARE_TASKS extra, staying false when the intent or extra is missing, and
     * forwarded unchanged by intentToFinish.
     */
    private boolean isExecuteTask;

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "tiktok_animation");
        setBaseToolbarEnable(false);
        showToolbarIcon();
        setToolbarTitle(getString(R.string.tiktok_title));

        if (getIntent() != null) {
            isExecuteTask = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
        // The clears start before the countdown and their results are never awaited, so the finish
        // screen opens on the timer alone.
        clear();

        isFinish = false;
        // nextInt(2) returns 0 or 1, so finishTime is 4 or 5 and the countdown runs 4000 or 5000
        // ms with 1000 ms ticks.
        int finishTime = new Random().nextInt(2) + 4;
        mCountDownTimer = new CountDownTimer(finishTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // isFinish is set first so that any back or toolbar press from here on takes the
                // normal path. Any dialog still open is cancelled because the screen is about to
                // finish.
                isFinish = true;
                if (dialog != null) {
                    dialog.cancel();
                }
                cleanAnimation.clearAnimation();
                intentToFinish();
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Starts FileTikTok.clearFolder for codes 3001, 3002 and 3003; the values passed to each
     * callback are discarded.
     */
    private void clear() {
        FileTikTok.clearFolder(3001, new FileTikTok.CallBack() {
            @Override
            public void result(long... d) {

            }
        });

        FileTikTok.clearFolder(3002, new FileTikTok.CallBack() {
            @Override
            public void result(long... d) {

            }
        });

        FileTikTok.clearFolder(3003, new FileTikTok.CallBack() {
            @Override
            public void result(long... d) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok_clean;
    }

    @Override
    protected void onStop() {
        // Only the countdown is started again in onRestart; the folder clears stopped here are not
        // restarted.
        super.onStop();
        FileTikTok.stop();

        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // CountDownTimer.start() counts from the full duration, so coming back after a stop waits
        // another 4 or 5 seconds, not the time that was left.
        if (!isFinish && mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onToolbarClick() {
        if (!isFinish) {
            showPersuadeDialog();
        } else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (!isFinish) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showTip() {
        dialog = new PermissionDialog(TikTokAnimationActivity.this);
        dialog.setTitle(getString(R.string.tip_title));
        dialog.setMessage(getString(R.string.tip_text));
        dialog.setNegative(getString(R.string.tip_negative));
        dialog.setPositive(getString(R.string.tip_positive));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                if (cleanAnimation != null) {
                    cleanAnimation.clearAnimation();
                }
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The persuade dialog is dismissed before the base teardown so its window does not outlive
        // the activity.
        dismissPersuadeDialog();
        super.onDestroy();
    }

    /**
     * Passes the WELFARE_TASKS value on and finishes this screen, so back from the finish screen
     * does not return to the animation.
     */
    private void intentToFinish() {
        Intent intent = new Intent(this, TikTokFinishActivity.class);
        intent.putExtra("WELFARE_TASKS", isExecuteTask);
        startActivity(intent);
        finish();
    }
}
