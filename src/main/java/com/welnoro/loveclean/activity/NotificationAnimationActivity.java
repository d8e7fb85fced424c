/*
 * Shows the notification-clean animation for a random 4 or 5 seconds and then hands off to
 * FinishActivity. On attach it logs a page view, deletes every stored notification record through
 * NotificationHelper and starts a CountDownTimer. Its onFinish sets isFinish, opens the finish
 * page and closes this one. Until then, Back and the toolbar show the persuade dialog. The timer
 * is cancelled in onStop and started again in onRestart if it has not finished.
 */
package com.welnoro.loveclean.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.db.NotificationHelper;
import com.welnoro.loveclean.model.NotificationUIModel;
import com.welnoro.loveclean.utils.PageTrackUtils;

import java.util.List;
import java.util.Random;

/**
 * desc   : 通知栏清理 动画页面
 * log    : 通知栏清理 lottie动画加载
 */
public class NotificationAnimationActivity extends BaseActivity {

    @BindView(R.id.lav_animation)
    LottieAnimationView cleanAnimation;

    NotificationHelper notificationHelper;

    /**
     * Becomes true only in the timer's onFinish. It decides whether Back and the toolbar leave or
     * persuade.
     */
    private boolean isFinish = false;
    private boolean isExecuteTask = false;
    CountDownTimer mCountDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_animation;
    }

    @Override
    protected void attachActivity() {
        // 打开: 通知栏清理 动画
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "notification_clean_animation");

        showToolbarIcon();
        setToolbarTitle(getString(R.string.notification_clean_title));

        notificationHelper = new NotificationHelper(this);
        clear();
        isFinish = false;

        // nextInt(2) gives 0 or 1, so limit is 4 or 5 and the timer runs 4000 or 5000 ms.
        int limit = new Random().nextInt(2) + 4;

        // onTick is empty, so the one-second interval has no visible effect; only onFinish
        // matters.
        mCountDownTimer = new CountDownTimer(limit * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isFinish = true;
                cleanAnimation.clearAnimation();
                intentToFinish();
            }
        };
        mCountDownTimer.start();
        if (getIntent() != null) {
            // Read after the timer starts, but it is used only in onFinish, at least four seconds
            // later.
            isExecuteTask = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
    }

    /**
     * Queries all stored records and deletes each one by its package name. Any exception is
     * printed and swallowed, so the animation and timer still run.
     */
    private void clear(){
        try {
            List<NotificationUIModel> list = notificationHelper.query();
            // A null or empty result deletes nothing.
            if (list != null && list.size() > 0) {
                for (NotificationUIModel model : list) {
                    notificationHelper.delete(model.getPkg());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (cleanAnimation != null)
            cleanAnimation.clearAnimation();
        if (mCountDownTimer != null) {
            // CountDownTimer.start always runs the full duration again, so a stop and restart
            // means another 4 to 5 seconds from the beginning.
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarting is skipped once the timer has finished, so the finish page is not opened
        // twice.
        if (mCountDownTimer != null && !isFinish) {
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onToolbarClick() {
        if(!isFinish){
            showPersuadeDialog();
        }else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if(!isFinish){
            showPersuadeDialog();
        }else {
            if (cleanAnimation != null)
                cleanAnimation.clearAnimation();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog opened by Back or the toolbar is closed before the activity is destroyed.
        dismissPersuadeDialog();
        if (cleanAnimation != null)
            cleanAnimation.clearAnimation();
        super.onDestroy();
    }


    private void intentToFinish() {
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_NOTIFICATION_CLEAN, isExecuteTask);
        // Closing this screen keeps Back on the finish page from returning to the animation.
        finish();
    }

}
