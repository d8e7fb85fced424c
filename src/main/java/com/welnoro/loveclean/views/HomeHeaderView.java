/*
 * Builds the home screen header that shows the junk-scan state, a one-tap clean button, a gold
 * balance, a game entry and a security warning icon. The constructor registers with two event
 * buses and inflates the layout; initView picks the clean state from storage permission and a
 * 15-minute timer kept in shared preferences, and may start a background scan. executeClean scans
 * files, fills Constant.RUBBISH_LIST and posts MAIN_SCAN_FINISH, which onEvent turns into size
 * text and a visible button, while PROGRESS messages update the size during the scan. The static
 * isFinish flag, cleared when a scan starts and set when results arrive, decides whether a click
 * rescans or opens the finish page. The security icon pulses, pausing one second between runs,
 * while any checked permission is missing.
 */
package com.welnoro.loveclean.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperTextView;
import com.android.kingclean.uicomponents.utils.UIUtils;
import com.mibelix.game.center.GameManager;
import com.mibelix.game.center.callback.EventCallBack;
import com.mibelix.game.center.view.GameEnterView;
import com.zalderex.superloveclean.R;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.activity.security.SecurityActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.common.Constant;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileRubbish;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.welnoro.loveclean.views.button.RoundButton;
import com.yanzhenjie.permission.AndPermission;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.permission.model.Permission;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;
import com.welnoro.loveclean.utils.device.DeviceUtil;
import com.welnoro.loveclean.permission.utils.PermissionUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

public class HomeHeaderView extends LinearLayout {
    Context mContext;

    private RoundButton mCleanNowView;

    private TextView mMemoryUnit;

    private TextView mMemorySize;

    private TextView mInfo;

    private LottieAnimationView mScanStateAnimView;

    private FrameLayout mScanStateView;

    private ImageView mAshcanView;

    private TextView mTipsView;

    /**
     * Shared by every instance of this view; true means no scan is in flight, so a click may start
     * a new one. It starts true, updateCleanView sets it false when it shows the scanning state,
     * and the scan callback sets it back to true.
     */
    static boolean isFinish = true;

    private SuperTextView mGoldTextView;

    private GameEnterView gameEnter;

    // 安全按钮
    private AppCompatImageView mSecurityWarningView;

    // 动画
    private Animation securityWarningAnim;

    // 延迟操作
    private SecurityAnimDelayRunnable securityAnimDelayRunnable;

    /**
     * The context must be a FragmentActivity: the click handler casts it to FragmentActivity and
     * the security check casts it to Activity.
     */
    public HomeHeaderView(Context context) {
        super(context);
        // 注册EventBusMessage
        EventBus.getDefault().register(this);
        // 注册SimpleEventBus
        org.simple.eventbus.EventBus.getDefault().register(this);
        // initView sets mContext, so the LifecycleOwner check below only works after this call.
        initView(context);
        // Both buses let go of the view when its activity is destroyed.
        if (mContext instanceof LifecycleOwner) {
            ((LifecycleOwner) mContext).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(this);
                    org.simple.eventbus.EventBus.getDefault().unregister(this);
                }
            });
        }
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with a null parent drops the layout root's own layout params; addView at the
        // end attaches it with this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_header, null);
        mCleanNowView = view.findViewById(R.id.btn_clean_now);
        mMemorySize = view.findViewById(R.id.tv_size);
        mMemoryUnit = view.findViewById(R.id.tv_unit);
        mInfo = view.findViewById(R.id.tv_info);
        mScanStateView = view.findViewById(R.id.fl_state_view);
        mScanStateAnimView = view.findViewById(R.id.rubbish_scan_state_animation_view);
        //垃圾桶
        mAshcanView = view.findViewById(R.id.iv_ashcan);
        mAshcanView.setVisibility(View.GONE);
        mTipsView = view.findViewById(R.id.tv_clean_tips);
        mTipsView.setVisibility(View.GONE);
        mGoldTextView = view.findViewById(R.id.tv_home_my_gold);
        gameEnter = view.findViewById(R.id.game_enter);
        // 安全
        mSecurityWarningView = view.findViewById(R.id.security_warning);
        mSecurityWarningView.setOnClickListener(v -> {
            SecurityActivity.start(mContext);
        });

        // Sets the header texts and animation first; when the check below passes and a scan
        // starts, the sizes it posts land on views that already show the scanning state.
        updatePermissionCleanState();
        if (AndPermission.hasPermissions(mContext, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE") && isNeedClean()) {
            executeClean();
        }

        setButtonAnim();

        renderSecurity();
        executeClick();
        addView(view);
    }

    /**
     * Wires the clean button and the game-center callbacks; both handlers post onto the same
     * greenrobot bus this view listens to.
     */
    private void executeClick() {
        mCleanNowView.setOnClickListener(view -> StormPermission.with((FragmentActivity) mContext)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .permission(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .onGranted(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "one_clean");
                        // A click while a scan is running (isFinish false) or within 15 minutes of
                        // the last scan goes to FinishActivity. Only a click with no scan running
                        // and an expired timer rescans and opens RubbishActivity.
                        if (isFinish && isNeedClean()) {
                            updatePermissionCleanState();
                            if (AndPermission.hasPermissions(mContext, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                // 如果上次垃圾清理大于15分钟,去扫描垃圾
                                executeClean();
                            }
                            Intent intent = new Intent(mContext, RubbishActivity.class);
                            // NEW_TASK lets startActivity work whatever kind of Context mContext
                            // is.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            FinishActivity.start(mContext, FinishActivity.EVENT_TYPE_RUBBISH_CLEAN);
                        }
                    }
                })
                .request());
        GameManager.getInstance().setEventCallBack(new EventCallBack() {
            @Override
            public void gotoPlayVideo() {
                // Posts a bare String rather than an EventBusMessage, so neither EventBusMessage
                // subscriber in this view receives it.
                EventBus.getDefault().post("RED_RAIN");
            }

            @Override
            public void curGameGetScore(int i) {
                // This view's onEvent and receiveGoldValueUpdate also receive this message, but
                // neither handles CUR_GAME_GET_SCORE, so it only reaches other subscribers.
                EventBus.getDefault().post(new EventBusMessage<Integer, String>(EventType.CUR_GAME_GET_SCORE, new Pair<>(i, "")));

            }

            @Override
            public void clickRedRain() {
                Log.e("Multiple", "点击了红包");
                BIManager.getInstance()
                        .pagerClick("首页",
                                "红包雨入口"
                        );
            }
        });
    }

    /**
     * 根据存储权限更新清理状态
     */
    final void updatePermissionCleanState() {

        // Set before the permission check so the no-permission branch keeps this animation; with
        // permission, updateCleanView replaces it.
        mScanStateAnimView.setAnimation(R.raw.main_unclean_anim);
        if (AndPermission.hasPermissions(mContext, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            updateCleanView();
        } else {
            // Without storage permission no size can be known, so the number and unit are hidden
            // and a prompt with the clean button is shown.
            mMemorySize.setVisibility(GONE);
            mInfo.setText("清理较多垃圾");
            mInfo.setVisibility(View.VISIBLE);
            mMemoryUnit.setVisibility(View.GONE);
            mCleanNowView.setVisibility(View.VISIBLE);
            mTipsView.setVisibility(View.GONE);
        }


    }

    /**
     * 缓存清理显示
     */
    private void updateCleanView() {
        // Picks one of two states: scanning (size reset to 0 B, button hidden, isFinish cleared)
        // when the 15-minute timer has expired, otherwise a healthy state with the button and a
        // tip.
        if (isNeedClean()) {
            mInfo.setVisibility(GONE);
            mMemorySize.setVisibility(VISIBLE);
            mMemoryUnit.setVisibility(VISIBLE);
            mTipsView.setVisibility(View.GONE);
            mScanStateView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tab_shape, null));
            mAshcanView.setVisibility(View.GONE);
            mScanStateAnimView.setAnimation(R.raw.rubbish_scanning);
            mScanStateAnimView.playAnimation();
            mMemorySize.setText("0");
            mMemoryUnit.setText(" B");
            mCleanNowView.setVisibility(View.GONE);
            isFinish = false;
        } else {
            mInfo.setVisibility(GONE);
            mMemorySize.setVisibility(GONE);
            mMemoryUnit.setVisibility(GONE);
            mCleanNowView.setText("一键清理");
            mCleanNowView.setVisibility(View.VISIBLE);
            mTipsView.setVisibility(View.VISIBLE);
            mTipsView.setText("定期清理，保持手机健康");
            mScanStateView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_health_shape, null));
            mAshcanView.setVisibility(View.VISIBLE);
            mScanStateAnimView.setAnimation(R.raw.main_no_need_clean_anim);
        }
        // Runs for both branches, so whichever Lottie animation was chosen loops.
        mScanStateAnimView.playAnimation();
        mScanStateAnimView.loop(true);


    }


    /**
     * 开始后台扫描垃圾文件
     */
    final void executeClean() {
        // 扫描本地垃圾
        FileRubbish.scanner(mContext, rubbishUiModelList -> {
            // 获取到垃圾后执行下面的代码
            isFinish = true;
            // Cleared before filling so results from an earlier scan never mix with this one.
            Constant.RUBBISH_LIST.clear();
            // On a null or empty result the shared list stays empty and a zero size is posted as
            // 1016, so the header leaves the scanning state set by updateCleanView.
            if (rubbishUiModelList != null && rubbishUiModelList.size() > 0) {
                Constant.RUBBISH_LIST.addAll(rubbishUiModelList);
                // The size shown is the sum of the first four result entries, formatted by
                // FileUtil; onEvent later splits that text into number and unit.
                String memory = FileUtil.formatFileSize(
                        ((RubbishUiModel) rubbishUiModelList.get(0)).getMb()
                                + ((RubbishUiModel) rubbishUiModelList.get(1)).getMb()
                                + ((RubbishUiModel) rubbishUiModelList.get(2)).getMb()
                                + ((RubbishUiModel) rubbishUiModelList.get(3)).getMb());
                // The size travels in the pair's second slot, with the first left null; onEvent
                // reads only second for this type.
                EventBus.getDefault().post(new EventBusMessage<String, String>(EventType.MAIN_SCAN_FINISH, new Pair<String, String>(null, memory)));

            } else {
                EventBus.getDefault().post(new EventBusMessage<String, String>(EventType.MAIN_SCAN_FINISH, new Pair<String, String>(null, FileUtil.formatFileSize(0L))));
            }
        });
    }

    /**
     * EventBus消息处理
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage messageEvent) {
        // Each check is a separate if, not else-if, so every matching type is handled; only one
        // type can match a single message.
        if (messageEvent.getType() == EventType.MAIN_UPDATE) {
            updateCleanView();
        }
        if (messageEvent.getType() == EventType.MAIN_PERMISSION) {
            updateCleanView();
            // MAIN_PERMISSION first redraws the header for the new permission state, then starts a
            // scan whose progress and result arrive as PROGRESS and MAIN_SCAN_FINISH.
            executeClean();

        }
        if (messageEvent.getType() == EventType.PROGRESS) { //更新内存数据
            // PROGRESS carries a raw Long byte count in second, while MAIN_SCAN_FINISH carries
            // text already formatted.
            String memory = FileUtil.formatFileSize((Long) messageEvent.getMessage().second);
            // The formatted size must contain a "-" between number and unit; for example "12.5-MB"
            // splits into "12.5" and "MB", and text without "-" would make index 1 throw.
            mMemorySize.setText(memory.split("-")[0]);
            mMemoryUnit.setText(memory.split("-")[1]);

        }
        if (messageEvent.getType() == EventType.MAIN_SCAN_FINISH) { //更新内存数据
            if (mScanStateAnimView != null) {
                // clearAnimation is the View-level animation call; the Lottie animation is swapped
                // and restarted just below.
                mScanStateAnimView.clearAnimation();
            }
            String memory = (String) messageEvent.getMessage().second;
            mMemorySize.setText(memory.split("-")[0]);
            mMemoryUnit.setText(memory.split("-")[1]);


            // Brings back the button that the scanning state hid, so the user can go on to clean.
            mCleanNowView.setVisibility(VISIBLE);
            mScanStateAnimView.setAnimation(R.raw.main_unclean_anim);
            mScanStateAnimView.playAnimation();
            mCleanNowView.setText("一键清理");

        }


    }

    /**
     * 是否需要清理 如果当前时间- 上次扫描时间 大于15分钟 重新扫描
     *
     * @return
     */
    final boolean isNeedClean() {
        // The stored value is a last-scan time in milliseconds with a default of 0L, so on a first
        // run the difference is the whole current epoch time and the result is true. Example:
        // stored at T and now T+10 min gives 600000 ms, under 900000 ms, so false.
        long lastCacheDate = (long) SharePreferenceUtil.get(mContext, "SP_CACHE_30_MINUTE", 0L);
        return (System.currentTimeMillis() - lastCacheDate) >= TimeUnit.MINUTES.toMillis(15);

    }


    /**
     * 一键清理按钮缩放动画
     */
    private void setButtonAnim() {
        // Scales from full size to 90% around the view's centre; with a 500 ms duration and
        // REVERSE repeat, the button shrinks then grows back, one full pulse per second, forever.
        Animation buttonAnim = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        buttonAnim.setDuration(500);
        buttonAnim.setRepeatCount(Animation.INFINITE);
        buttonAnim.setRepeatMode(Animation.REVERSE);
        //LinearInterpolator为匀速效果，
        buttonAnim.setInterpolator(new LinearInterpolator());
        // setAnimation attaches the animation without calling startAnimation.
        mCleanNowView.setAnimation(buttonAnim);
    }

    /**
     * 接收余额更新数据
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveGoldValueUpdate(EventBusMessage messageEvent) {
        // Receives every EventBusMessage, as onEvent does; each handler reacts only to its own
        // types.
        Pair pair = messageEvent.getMessage();
        //更新我的金币值
        if (messageEvent.getType() == EventType.HOME_GOLD_UPDATE) {
            Integer dollar = (Integer) pair.first;
            // Formats the home_my_gold resource with the raw amount and the value
            // MitaRelUtils.calculateMoney derives from it; onPointUpdate below uses the same
            // formatting.
            mGoldTextView.setLeftString(String.format(mContext.getResources().getString(R.string.home_my_gold), dollar, MitaRelUtils.calculateMoney(dollar)));
        } else if (messageEvent.getType() == EventType.RED_ENVELOPE_RAIN) {
            setGameEnter();
        }
    }

    /**
     * Exposes the entry view so callers can reach the one that setGameEnter registers with
     * GameManager.
     */
    public GameEnterView getGameEnter() {
        return gameEnter;
    }

    private void setGameEnter() {
        if (gameEnter == null) {
            return;
        }
        gameEnter.setVisibility(View.VISIBLE);
        // Seeds the game manager with the stored point total before handing it the entry view to
        // show.
        GameManager.getInstance().setCurScore(DataManager.getInstance().getTotalPoint());
        GameManager.getInstance().addGameEnterView(gameEnter);
    }

    /**
     * Delivered by the simple EventBus for posts tagged "point", the second bus registered in the
     * constructor.
     */
    @Subscriber(tag = "point")
    private void onPointUpdate(int point) {
        //更新我的金币值
        mGoldTextView.setLeftString(String.format(mContext.getResources().getString(R.string.home_my_gold), point, MitaRelUtils.calculateMoney(point)));
    }


    /**
     * 渲染安全按钮
     */
    private void renderSecurity() {
        // Only called from initView in this code, so the icon and its animation reflect permission
        // state at construction time.
        UIUtils.setViewVisibility(mSecurityWarningView, View.VISIBLE);
        // 是否没有需要警告的状态，包括各项权限状态
        final boolean isNoWarningStatus = isNoWarningStatus();
        final int drawableResId = isNoWarningStatus
                ? R.drawable.ic_security_no_warning
                : R.drawable.ic_security_warning;
        mSecurityWarningView.setImageDrawable(ContextCompat.getDrawable(mContext, drawableResId));
        if (!isNoWarningStatus) {
            startSecurityAnim();
        } else {
            cancelSecurityAnim();
        }
    }

    /**
     * 开启安全按钮动画
     */
    private void startSecurityAnim() {
        // A view with no animation means none was loaded yet or cancelSecurityAnim cleared it, so
        // a fresh one is loaded with its end listener.
        if (mSecurityWarningView.getAnimation() == null) {
            loadSecurityAnimation();
        }

        // The runnable is what the end listener reposts; while it is non-null the animation keeps
        // repeating.
        if (securityAnimDelayRunnable == null) {
            // 每次动画结束后延迟重新开始动画
            securityAnimDelayRunnable = new SecurityAnimDelayRunnable(mSecurityWarningView, securityWarningAnim);
        }

        // After a first run the animation is initialized and still attached, so it is reset and
        // restarted in place; before that, startAnimation attaches it to the icon and runs it.
        if (securityWarningAnim.isInitialized()) {
            securityWarningAnim.reset();
            securityWarningAnim.start();
        } else {
            mSecurityWarningView.startAnimation(securityWarningAnim);
        }

    }

    /**
     * 取消安全按钮动画
     */
    private void cancelSecurityAnim() {
        // Order matters: the runnable is removed and nulled first, so an end callback fired by the
        // cancel below finds it null and posts nothing.
        if (mSecurityWarningView == null) {
            return;
        }

        // 取消延迟回调
        if (securityAnimDelayRunnable != null) {
            mSecurityWarningView.removeCallbacks(securityAnimDelayRunnable);
            securityAnimDelayRunnable = null;
        }

        // 置空动画
        if (securityWarningAnim != null) {
            securityWarningAnim.cancel();
            securityWarningAnim = null;
        }

        // 动画不为空，执行取消动画
        if (mSecurityWarningView.getAnimation() != null) {
            mSecurityWarningView.clearAnimation();
        }
    }

    /**
     * 所有的权限是否都准备好了
     *
     * @return
     */
    private boolean isNoWarningStatus() {
        // Extra lock-view check, counted only on devices DeviceUtil reports as XiaoMi.
        boolean lockViewPermission = PermissionUtil.canShowLockView(mContext);
        // 判断存储权限
        boolean storagePermissionGranted = AndPermission.hasPermissions(mContext, Permission.Group.STORAGE);
        // 判断查看使用情况权限(usage)
        boolean usagePermissionGranted = PermissionUtil.isUsageStatsEnable((Activity) mContext);
        // 判断通知权限(notification)
        boolean notificationPermissionGranted = PermissionUtil.isNotificationServiceEnable(mContext);
        // 判断悬浮权限(float)
        boolean floatPermissionGranted = true;
        // Below API 23 the overlay check is skipped and counted as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            floatPermissionGranted = PermissionUtil.isOverlayEnable(mContext);
        }
        // 判断悬浮权限(float AppOps)
        boolean floatAppOpsPermissionGranted = PermissionUtil.isOpsEnabled((Activity) mContext);
        // All checks run before this branch; the XiaoMi result only adds the lock-view flag to the
        // same conjunction.
        if (DeviceUtil.isXiaoMi()) {
            return storagePermissionGranted
                    && usagePermissionGranted
                    && notificationPermissionGranted
                    && floatPermissionGranted
                    && floatAppOpsPermissionGranted
                    && lockViewPermission;
        }

        return storagePermissionGranted
                && usagePermissionGranted
                && notificationPermissionGranted
                && floatPermissionGranted
                && floatAppOpsPermissionGranted;
    }

    /**
     * Each call builds a new Animation object and overwrites securityWarningAnim.
     */
    public void loadSecurityAnimation() {
        securityWarningAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_security_warning);
        securityWarningAnim.setAnimationListener(new Animation.AnimationListener() {

            private static final String TAG = "SecurityAnimation";
            private static final int SECURITY_DELAY_DURATION = 1000;

            @Override
            public void onAnimationStart(Animation animation) {
                Log.i(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i(TAG, "onAnimationEnd");
                // A null runnable means cancelSecurityAnim ran, which ends the pulse-pause-pulse
                // loop.
                if (securityAnimDelayRunnable != null) {
                    // 动画结束 延迟 1s 开始动画
                    mSecurityWarningView.postDelayed(securityAnimDelayRunnable, SECURITY_DELAY_DURATION);
                }
            }
        });
    }

    /**
     * Static nested class, so it keeps only the icon and animation, not the header; it is created
     * once per startSecurityAnim cycle and holds the animation that existed then.
     */
    private static class SecurityAnimDelayRunnable implements Runnable {
        private static final String TAG = SecurityAnimDelayRunnable.class.getName();

        private final View view;
        private final Animation securityWarningAnim;

        public SecurityAnimDelayRunnable(View view, Animation securityWarningAnim) {
            this.view = view;
            this.securityWarningAnim = securityWarningAnim;
        }

        @Override
        public void run() {
            Log.i(TAG, "postDelayed");
            // 重新开始动画
            view.startAnimation(securityWarningAnim);

        }
    }

}
