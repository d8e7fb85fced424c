/*
 * Runs the cleaning-animation flow without page tracking or the WELFARE_TASKS extra.
 * attachActivity starts three FileTikTok folder clears and a 4 or 5 second countdown; its onFinish
 * opens TikTokFinishActivity and closes this screen. Until then, back and toolbar presses open a
 * tip dialog that cannot be cancelled, and its negative button leaves without showing the finish
 * screen. onStop stops FileTikTok and cancels the countdown, and onRestart restarts it from its
 * full length.
 */
package com.welnoro.loveclean.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.utils.file.FileTikTok;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;

import java.util.Random;

public class TikTokCleanActivity extends BaseActivity {
    @BindView(R.id.animation_view)
    LottieAnimationView cleanAnimation;

    PermissionDialog dialog;
    CountDownTimer mCountDownTimer;

    /**
     * Set only in onFinish. It gates back and toolbar handling and the restart in onRestart.
     */
    private boolean isFinish = false;

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.tiktok_title));
        clear();

        isFinish = false;
        // A random value of 0 or 1, plus 4, gives a countdown of 4000 or 5000 ms.
        int finishTime = new Random().nextInt(2) + 4;
        mCountDownTimer = new CountDownTimer(finishTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cancels a tip dialog that is still showing, since this screen is about to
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
     * Clear results delivered to the callbacks are discarded, and nothing here waits for them.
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
        super.onStop();
        // Cancelling the timer here means that the finish screen does not open while the
        // activity is hidden; onRestart starts the countdown again.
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
        // start() runs the whole 4 or 5 seconds again, not the remaining time.
        if (!isFinish && mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onToolbarClick() {
        if (!isFinish) {
            showTip();
        } else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (!isFinish) {
            showTip();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a new dialog on each call and stores it in the field so onFinish can cancel it.
     * Outside touches and the back key cannot close it, so a button must be picked. Positive only
     * closes the dialog and the countdown keeps running. Negative stops the animation and finishes
     * without opening the finish screen.
     */
    private void showTip() {
        dialog = new PermissionDialog(TikTokCleanActivity.this);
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


    private void intentToFinish() {
        // No WELFARE_TASKS extra is sent, so the finish screen reads false for it.
        startActivity(new Intent(this, TikTokFinishActivity.class));
        finish();
    }

}
