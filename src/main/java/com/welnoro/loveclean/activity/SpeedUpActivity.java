/*
 * Shows a Wi-Fi or game speed-up animation with four spinning status icons, then after a random
 * 2.5 to 4.5 seconds opens FinishActivity with the matching event type. The MODULE_TYPE extra
 * picks the mode: only the exact string wifi selects Wi-Fi, and any other value, including none,
 * selects game mode with its extra row and texts. The delayed post lives on mHandler, which
 * onDestroy clears. Back presses always go to the persuade dialog.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;

import java.util.Random;

public class SpeedUpActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View mStatusBar;
    @BindView(R.id.wifi_speed_result_animation_view)
    LottieAnimationView wifiSpeedResultAnimationView;
    @BindView(R.id.tv_wifi_speed_up_state)
    TextView tvWifiSpeedUpState;
    @BindView(R.id.iv_clean_memory)
    ImageView ivCleanMemory;
    @BindView(R.id.tv_clean_memory)
    TextView tvCleanMemory;
    @BindView(R.id.ll_clean_memory)
    LinearLayout llCleanMemory;
    @BindView(R.id.iv_wifi_signal_enhancement)
    ImageView ivWifiSignalEnhancement;
    @BindView(R.id.tv_wifi_signal_enhancement)
    TextView tvWifiSignalEnhancement;
    @BindView(R.id.ll_wifi_signal_enhancement)
    LinearLayout llWifiSignalEnhancement;
    @BindView(R.id.iv_acceleration_channel)
    ImageView ivAccelerationChannel;
    @BindView(R.id.tv_acceleration_channel)
    TextView tvAccelerationChannel;
    @BindView(R.id.ll_acceleration_channel)
    LinearLayout llAccelerationChannel;
    @BindView(R.id.iv_double_channel_booster)
    ImageView ivDoubleChannelBooster;
    @BindView(R.id.tv_double_channel_booster)
    TextView tvDoubleChannelBooster;
    @BindView(R.id.ll_double_channel_booster)
    LinearLayout llDoubleChannelBooster;
    @BindView(R.id.speed_toolbar)
    Toolbar mToolbar;
    /**
     * Intent extra key whose value wifi chooses the Wi-Fi mode; start() does not set it, so
     * screens opened through start run in game mode.
     */
    public static final String MODULE_TYPE = "MODULE_TYPE";
    private boolean mIsExecute = false;
    /**
     * Created with the no-argument constructor during activity creation, so it posts to the main
     * thread's looper.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void attachActivity() {
        setBaseToolbarEnable(false);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar just installed, and this turns on its up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(getResources().getString(com.qq.e.R.string.app_name));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        // The up arrow only finishes the screen; the pending FinishActivity launch is then removed
        // in onDestroy.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initImmersionBar();

        String moduleName = getIntent().getStringExtra(MODULE_TYPE);
        // Calling equals on the literal lets a missing extra fall through to the game branch
        // instead of throwing.
        if ("wifi".equals(moduleName)) {
            PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "wifi_add_animation");
            setToolbarTitle(getString(com.yeahmobi.permission.R.string.wifi_speed));
            wifiSpeedResultAnimationView.setAnimation(R.raw.wifi_speed_up);
            llDoubleChannelBooster.setVisibility(View.GONE);
        } else {
            setToolbarTitle(getString(com.yeahmobi.permission.R.string.game_speed_up));
            PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "game_animation");
            wifiSpeedResultAnimationView.setAnimation(R.raw.game_speed);
            llDoubleChannelBooster.setVisibility(View.VISIBLE);
            // Row texts are replaced only in game mode; Wi-Fi mode keeps the ones from the layout.
            tvCleanMemory.setText("清理闲置内存");
            tvWifiSignalEnhancement.setText("WIFI信号增强");
            tvAccelerationChannel.setText("多节点加速");
            tvDoubleChannelBooster.setText("开启双通道加速");
        }
        // Turns 1080 degrees about the view's centre each second, which is three full turns,
        // restarting forever at constant speed.
        Animation rotateAnimation = new RotateAnimation(0, 1080, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // All four icons share one Animation object, so they turn in step.
        ivCleanMemory.setAnimation(rotateAnimation);
        ivWifiSignalEnhancement.setAnimation(rotateAnimation);
        ivAccelerationChannel.setAnimation(rotateAnimation);
        ivDoubleChannelBooster.setAnimation(rotateAnimation);

        if (getIntent() != null) {
            mIsExecute = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
        // The delay is cancelled in onDestroy, so FinishActivity opens only if the screen is
        // still alive when it runs.
        mHandler.postDelayed(() -> {
            if ("wifi".equals(moduleName)) {
                FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_WIFI_SPEED, mIsExecute);
            } else {
                // Game mode also deletes the stored SelectedAppCacheKey preference before handing
                // over.
                SharePreferenceUtil.remove(this, "SelectedAppCacheKey");
                FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_GAME_SPEED, mIsExecute);
            }
        }, generateAnimationMills());
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    // Random animation duration between 2500 and 4500 ms
    private int generateAnimationMills() {
        Random random = new Random();
        // nextInt(4500) gives 0 to 4499, and the modulo by 2001 folds it into 0 to 2000; for
        // example 4300 leaves 298, a delay of 2798 ms. Remainders 0 to 497 come from three draws
        // and the rest from two, so shorter delays are slightly more likely.
        return random.nextInt(4500) % (5500 - 3500 + 1) + 2500;
    }

    public static void start(Context context, boolean isExecute) {
        Intent intent = new Intent(context, SpeedUpActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WELFARE_TASKS", isExecute);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        // Back never leaves directly; what happens next depends on the persuade dialog.
        showPersuadeDialog();
    }

    @Override
    protected void onDestroy() {
        dismissPersuadeDialog();
        // A null token removes every callback and message queued on this handler, including the
        // delayed launch.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_speed_up;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
