/*
 * Plays a cooling animation that counts the CPU temperature passed in the intent down by a random
 * 5 to 14 percent. It then records the next cooling time, posts a COOLED event and opens
 * FinishActivity. getExtraData must run before the animation starts because the update listener
 * reads currentTemperature and reducedTemperature on every frame. isCooling is true from setup
 * until the animation ends and makes back press show a persuade dialog, while isDetachedWindow
 * stops the end-of-animation work once the window is gone.
 */
package com.welnoro.loveclean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import java.math.BigDecimal;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * CPU降温动画
 */
public class CPUCoolActivity extends BaseActivity {
    /**
     * Intent extra key for the starting temperature, read as a float; a missing value becomes 0.
     */
    public static final String CURRENT_TEMPERATURE = "CURRENT_TEMPERATURE";
    private static final String EXTRA_WELFARE_TASK = "WELFARE_TASKS";

    @BindView(R.id.windmill_animation_view)
    LottieAnimationView windmillAnimView;
    @BindView(R.id.text_temperature)
    TextView textTemperature;
    @BindView(R.id.cooler_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    private float currentTemperature;
    /**
     * Total drop over the whole animation, worked out once in getExtraData.
     */
    private float reducedTemperature;
    /**
     * Welfare-task flag read from the intent and passed to FinishActivity unchanged.
     */
    private boolean mIsExecuteTask = false;
    private boolean isCooling = false;
    /**
     * Set in onDetachedFromWindow so a late onAnimationEnd neither navigates nor posts events.
     */
    private boolean isDetachedWindow = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpucool;
    }

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "cooling_down_animation");
        setBaseToolbarEnable(false);
        getExtraData();

        mToolbar.setTitle(getString(R.string.cpu_title));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));

        // Shows the starting value until the first animation frame replaces it.
        textTemperature.setText(getString(R.string.cooling_temperature_text, String.valueOf(currentTemperature)));

        setupAnimation();
        initImmersionBar();

        // Set after the listeners are registered and cleared only in onAnimationEnd.
        isCooling = true;
    }

    private void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) //隐藏底部导航栏
                .init();
    }

    private void getExtraData() {
        Intent intent = getIntent();
        currentTemperature = intent.getFloatExtra(CURRENT_TEMPERATURE, 0);
        // 缩减的温度（百分比 5~14）
        int needReduce = new Random().nextInt(10) + 5;
        // Example: 40.0 degrees with needReduce 10 gives a drop of 4.0, so the display ends at
        // 36.0.
        reducedTemperature = (currentTemperature * needReduce) / 100F;
        mIsExecuteTask = intent.getBooleanExtra(EXTRA_WELFARE_TASK, false);
    }

    private void setupAnimation() {
        windmillAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isCooling = false;
                // When the window has already detached, this skips storing the next cooling time,
                // posting COOLED and starting FinishActivity.
                if (!isDetachedWindow) {
                    // 存储下一次降温的时间
                    AppCacheHelper.updateNextCoolingTime(CPUCoolActivity.this.getApplicationContext());
                    // post 降温完成事件
                    EventBus.getDefault().post(new EventBusMessage<>(EventType.COOLED,
                            new Pair<String, String>("", "")));
                    FinishActivity.startWithFinish(CPUCoolActivity.this,
                            FinishActivity.EVENT_TYPE_PHONE_COOLER, mIsExecuteTask);
                }
            }
        });
        windmillAnimView.addAnimatorUpdateListener
                (new ValueAnimator.AnimatorUpdateListener() {
                    // These fields are reused on every frame instead of being declared as new
                    // locals each time.
                    BigDecimal bigDecimal;
                    float newTemperature;
                    float animatedValue;
                    float scaleTemperature;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedValue = (float) animation.getAnimatedValue();
                        // Lottie reports progress from 0 to 1, so the text falls linearly from
                        // currentTemperature to currentTemperature minus reducedTemperature. With
                        // 40.0 and 4.0, a progress of 0.5 gives 38.0.
                        newTemperature = (currentTemperature - (reducedTemperature * animatedValue));
                        bigDecimal = BigDecimal.valueOf(newTemperature);
                        // Rounds half-up to one decimal, so 37.96 becomes 38.0 and the text never
                        // shows float noise.
                        scaleTemperature = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        textTemperature.setText
                                (getString(R.string.cooling_temperature_text, String.valueOf(scaleTemperature)));
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (windmillAnimView != null) {
            windmillAnimView.clearAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (windmillAnimView != null) {
            // The view reference is nulled here, which is why onStop and onBackPressedSupport
            // check it for null first.
            windmillAnimView.clearAnimation();
            windmillAnimView = null;
        }
        isDetachedWindow = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onBackPressedSupport() {
        // While cooling, back press shows the dialog and returns without calling super, so the
        // activity stays open.
        if (isCooling) {
            showPersuadeDialog();
            return;
        }
        if (windmillAnimView != null) {
            windmillAnimView.clearAnimation();
        }
        super.onBackPressedSupport();
    }

    /**
     * The welfare extra is not set here, so mIsExecuteTask reads as false.
     */
    public static void start(Context context, float cpuTemperature) {
        Intent starter = new Intent(context, CPUCoolActivity.class);
        starter.putExtra(CPUCoolActivity.CURRENT_TEMPERATURE, cpuTemperature);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    public static void startWelfareTask(Context context, float cpuTemperature, boolean isExecuteTask) {
        Intent starter = new Intent(context, CPUCoolActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(CPUCoolActivity.CURRENT_TEMPERATURE, cpuTemperature);
        starter.putExtra(EXTRA_WELFARE_TASK, isExecuteTask);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            String from = getIntent().getStringExtra("TYPE");
            // The TYPE extra "four" logs a notification entry. The extra is removed once logged,
            // so later resumes do not log it again.
            if ("four".equals(from)) {
                PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "通知栏点击进入降温");
                getIntent().removeExtra("TYPE");
            }
        }
    }
}
