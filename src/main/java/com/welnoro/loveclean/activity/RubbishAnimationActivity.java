/*
 * Plays a cleaning animation for a random four or five seconds, then opens FinishActivity with the
 * rubbish-clean event and closes itself. A CountDownTimer drives the wait. Its onFinish sets
 * isFinish, which the back and toolbar handlers read to choose between leaving and showing a
 * confirm dialog. The timer is cancelled in onStop and started again in onRestart while isFinish
 * is still false. The WELFARE_TASKS extra read at launch is passed on unchanged to FinishActivity.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;

import java.util.Random;

public class RubbishAnimationActivity extends BaseActivity {

    @BindView(R.id.lav_animation)
    LottieAnimationView cleanAnimation;

    /**
     * Becomes true only when the countdown ends; until then, leaving by back or toolbar needs
     * confirmation.
     */
    private boolean isFinish = false;

    CountDownTimer mCountDownTimer;

    @BindView(R.id.status_bar_view)
    View mStatusBar;
    private boolean mIsExecute = false;
    /**
     * Holds the most recent tip dialog so onFinish can close it; each showTip call replaces it.
     */
    PermissionDialog dialog;

    @BindView(R.id.rubbish_toolbar)
    Toolbar mToolbar;

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "one_clean_animation");
        initImmersionBar();
        setBaseToolbarEnable(false);
        showToolbarIcon();
        mToolbar.setTitle(getString(R.string.cache_title));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        clear();
        isFinish = false;
        // nextInt(2) yields 0 or 1, so seconds is 4 or 5 and the timer lasts 4000 or 5000 ms, with
        // 1000 ms ticks that do nothing.
        int seconds = new Random().nextInt(2) + 4;
        mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isFinish = true;
                // A tip dialog still open when time runs out is cancelled before the screen moves
                // on.
                if (RubbishAnimationActivity.this.dialog != null) {
                    RubbishAnimationActivity.this.dialog.cancel();
                }
                cleanAnimation.clearAnimation();
                intentToFinish();
            }
        };
        mCountDownTimer.start();
        if (getIntent() != null) {
            // Read after the timer starts, but onFinish cannot fire for at least four seconds, so
            // the value is set by then.
            mIsExecute = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    public static void start(Context context, boolean isExecute) {
        Intent intent = new Intent(context, RubbishAnimationActivity.class);
        intent.putExtra("WELFARE_TASKS", isExecute);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        // Cancelling here keeps onFinish from running while the screen is stopped. The timer is
        // started again in onRestart.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isFinish && mCountDownTimer != null) {
            // start() counts the full duration again, so a screen that was stopped waits its whole
            // four or five seconds anew.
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

    private void showTip() {
        dialog = new PermissionDialog(this);
        dialog.setTitle(getString(R.string.tip_title));
        dialog.setMessage(getString(R.string.tip_text));
        dialog.setNegative(getString(R.string.tip_negative));
        dialog.setPositive(getString(R.string.tip_positive));
        dialog.setCanceledOnTouchOutside(false);
        // The dialog can only be closed through its two buttons.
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
                // Leaves without opening FinishActivity; the onStop that follows cancels the
                // timer, so onFinish does not run later.
                finish();
            }
        });
        dialog.show();
    }

    private void intentToFinish() {
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_RUBBISH_CLEAN, mIsExecute);
        // Closing here keeps this screen out of the back stack beneath FinishActivity.
        finish();
    }

    private void clear() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rubbish_animation;
    }
}
