/*
 * Runs the memory boost screen. On attach it logs a page view, styles its own toolbar and status
 * bar, starts CustomIntentService with the "MEMORY CLEAN" action and adds a listener to the Lottie
 * view. When that animation ends, boosterAnimDown records the next clean time, posts
 * MEMORY_CLEANED on EventBus and opens FinishActivity with the WELFARE_TASKS flag.
 * isDetachedWindow stops that hand-off once the window has gone, and isScanning makes Back show
 * the persuade dialog instead of leaving.
 */
package com.welnoro.loveclean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.service.CustomIntentService;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc  : 内存加速
 *     log  : 加速清理 lottie动画加载
 * </pre>
 */
public class MemoryCleanActivity extends BaseActivity {

    @BindView(R.id.ram_animation_view)
    LottieAnimationView ramAnimationView;
    @BindView(R.id.memory_clean_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Holds the view animation last started by slideUp or slideDown, so onStop can cancel it.
     */
    private Animation anim;
    /**
     * Taken from the WELFARE_TASKS extra and passed on to FinishActivity. It defaults to false
     * when the screen was opened through start().
     */
    private boolean  mIsExecuteTask = false;
    /**
     * Set in onDetachedFromWindow. After that, boosterAnimDown returns early, so an animation that
     * ends late cannot open FinishActivity.
     */
    private boolean  isDetachedWindow = false;
    /**
     * Set to true by cleanMemory during attach, so from then on Back goes to the persuade dialog.
     */
    private boolean  isScanning = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    protected void attachActivity() {
        // 打开: 加速动画界面
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "acceleration_animation");

        setBaseToolbarEnable(false);
        showToolbarIcon();
        mToolbar.setTitle(getString(R.string.ram_title));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));

        initImmersionBar();
        cleanMemory();

        // It is safe to read the extra after cleanMemory because the flag is used only in
        // boosterAnimDown, which runs later when an animation ends.
        if (getIntent() != null){
            mIsExecuteTask = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
    }

    /**
     * 添加透明状态栏
     */
    private void initImmersionBar(){
        ImmersionBar.with(this).statusBarView(mStatusBar).keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both the Lottie view and any slide animation are stopped when the screen is no longer
        // visible.
        if (ramAnimationView != null)
            ramAnimationView.clearAnimation();
        if (anim != null)
            anim.cancel();
    }

    private void cleanMemory(){
        isScanning = true;
        // The service is started first, so the clean work runs while the animation plays. The
        // listener attached next drives the hand-off.
        CustomIntentService.start(this, "MEMORY CLEAN");
        setupAnimation();
    }

    // 设置动画的监听
    private void setupAnimation(){
        // The Lottie animation ending is the normal trigger for the finish flow.
        ramAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boosterAnimDown();
            }
        });
    }

    // 上滑动画
    public void slideUp(View view) {
        // fillAfter keeps the view at its slid-up position. The end listener then runs the same
        // hand-off as the Lottie animation.
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                boosterAnimDown();
            }
        });
        view.startAnimation(anim);
    }

    //动画完成，跳转结束页面
    private void boosterAnimDown(){
        // A detached window means the activity is going away, so nothing is recorded or started.
        if (isDetachedWindow) return;
        // Steps in order: store the next allowed clean time, broadcast MEMORY_CLEANED with an
        // empty pair as payload, then open the finish page with the memory-clean type.
        AppCacheHelper.updateNextMemoryCLeanTime(getApplicationContext());
        EventBus.getDefault().post(new EventBusMessage<>(EventType.MEMORY_CLEANED, new Pair<>("","")));
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_MEMORY_CLEAN, mIsExecuteTask);
    }

    //下滑动画
    public void slideDown(View view){
        // No listener is attached here, so unlike slideUp this only moves the view and never
        // triggers the hand-off.
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
        anim.setRepeatCount(0);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities start this screen. No
     * WELFARE_TASKS extra is added, so the flag reads false.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemoryCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same launch as start(), but it also carries the welfare flag that is later forwarded to
     * FinishActivity.
     */
    public static void startWelfareTask(Context context, boolean isExecuteTask) {
        Intent intent = new Intent(context, MemoryCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WELFARE_TASKS", isExecuteTask);
        context.startActivity(intent);
    }

    @Override
    public void onDetachedFromWindow() {
        // The flag is set before super runs, so any later animation end sees it.
        isDetachedWindow = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onBackPressedSupport() {
        if (isScanning) {
            showPersuadeDialog();
        }else {
            super.onBackPressedSupport();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A TYPE "three" launch is tracked once; the extra is removed once logged, so later
        // resumes do not log it again.
        if (getIntent() != null && "three".equals(getIntent().getStringExtra("TYPE"))) {
            // Logs a click event with a fixed label. The TYPE extra removed on the next line keeps
            // this to one log per launch.
            PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "\u901a\u77e5\u680f\u70b9\u51fb\u8fdb\u5165\u52a0\u901f");
            getIntent().removeExtra("TYPE");
        }
    }
}
