/*
 * Shows the result screen after a cleaning or speed-up action. The launching intent carries a type
 * code: filterModuleList turns it into two recommendation lists, getHeader builds a header holding
 * the first list and a native ad, and setTitle fills the header titles, logs a page event and, for
 * most types, shows an interstitial ad. When that ad closes, RedEnvelopeUtils is called with
 * either the stored task id or the action's point type, depending on the WELFARE_TASKS extra.
 * getHeader must run before setTitle, and both run before the header is added to the list.
 */
package com.welnoro.loveclean.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.welnoro.loveclean.adapter.FinishAdapter;
import com.welnoro.loveclean.adapter.ToolChestAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.model.ToolChestUIModel;
import com.welnoro.loveclean.model.ToolUIModel;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.RedEnvelopeUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearItemDecoration;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * 完成界面，包括如下几种
 * 1, 一键清理   -> 垃圾清理完成界面
 * 2, 内存加速    ->  内存清理完成界面
 * 3, 清理通知内容完成界面
 * 4, WiFi 加速
 * 5, 手机降温
 * 6, 病毒查杀
 * 7, 游戏加速
 */
public class FinishActivity extends BaseActivity {

    /**
     * Intent extra key holding one of the EVENT_TYPE_* codes below; attachActivity reads it and
     * every later step switches on it.
     */
    public static final String EXTRA_FINISH_TYPE = "FINISH_TYPE";

    /**
     * Type codes passed in EXTRA_FINISH_TYPE; filterModuleList and setTitle switch on them, and
     * the same strings fill the second recommendation list given to FinishAdapter. APP_MANAGER and
     * PIC_CLEAN appear only as recommendations: neither switch has a case for them, so such a type
     * gets empty lists and untouched titles.
     */
    public static final String EVENT_TYPE_RUBBISH_CLEAN = "2001";
    public static final String EVENT_TYPE_MEMORY_CLEAN = "2003";
    public static final String EVENT_TYPE_PHONE_COOLER = "2005";
    public static final String EVENT_TYPE_VIRUS_CLEAN = "2007";
    public static final String EVENT_TYPE_WIFI_SPEED = "2009";
    public static final String EVENT_TYPE_GAME_SPEED = "2010";
    public static final String EVENT_TYPE_NOTIFICATION_CLEAN = "2011";
    public static final String EVENT_TYPE_APP_MANAGER = "2012";
    public static final String EVENT_TYPE_PIC_CLEAN = "2015";

    /**
     * Set by FinishActivity_ViewBinding from the view ids named here; its unbind resets them to
     * null.
     */
    @BindView(R.id.finish_lrv_linear)
    LRecyclerView mRecyclerView;
    @BindView(R.id.status_bar_view)
    View mStatusBar;
    @BindView(R.id.finish_toolbar)
    Toolbar mToolbar;

    private TextView bigTitle;
    private TextView smallTitle;

    // 是否是完成做任务的
    private boolean isExecuteTask = false;

    /**
     * Task id read from preferences key TASK_ID (default 1) in setTitle and handed to
     * RedEnvelopeUtils when the interstitial closes in task mode.
     */
    private int mTaskId;

    /**
     * Tool shortcuts for the header list; filterModuleList appends to it and
     * setFirstRecommendModuleData hands it to ToolChestAdapter wrapped in one ToolChestUIModel.
     * Nothing clears it, and it is filled once per attachActivity.
     */
    private final List<ToolUIModel> mFirstRecommendModels = new LinkedList<>();
    /**
     * Type codes of further actions, appended by filterModuleList and passed to FinishAdapter, the
     * adapter of the main list under the header.
     */
    private final List<String> mSecondRecommendModules = new ArrayList<>();

    private static final String TAG = "FinishActivity";

    /**
     * Opens the screen for a given type code. FLAG_ACTIVITY_NEW_TASK lets callers pass a
     * non-Activity context; WELFARE_TASKS is not set, so the ad close path takes the random point
     * branch.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, FinishActivity.class);
        intent.putExtra(EXTRA_FINISH_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like start, but also records whether the screen was reached from a task (WELFARE_TASKS) and
     * finishes the calling activity, so back from this screen does not return to it.
     */
    public static void startWithFinish(Activity activity, String type, boolean isFinish) {
        Intent intent = new Intent(activity, FinishActivity.class);
        intent.putExtra(EXTRA_FINISH_TYPE, type);
        intent.putExtra("WELFARE_TASKS", isFinish);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void attachActivity() {
        // Uses its own toolbar instead of the base one, registered as the support action bar so
        // the up arrow shows; tapping it only finishes the activity.
        setBaseToolbarEnable(false);
        String title = getResources().getString(R.string.app_name);
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        //获取支持actionBar, setDisplayHomeAsUpEnabled设定是否显示返回箭头，默认不显示
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));

        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // set Immersive Mode
        initImmersionBar();

        // If the extra is absent, type is null and the string switch inside getHeader throws
        // NullPointerException before the requireNonNull below is reached.
        String type = getIntent().getStringExtra(EXTRA_FINISH_TYPE);
        // setTitle() 写在 getHeader() 之后，bigTitle/smallTitle 在 getHeader() 中初始化
        View header = getHeader(type);
        setTitle(Objects.requireNonNull(type));
        // A staggered grid with one vertical span is a single column; its rows come from
        // mSecondRecommendModules, with the header view on top.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerView.addItemDecoration(new LinearItemDecoration(this, RecyclerView.VERTICAL));

        mRecyclerView.setAdapter(new FinishAdapter(mSecondRecommendModules));
        mRecyclerView.addHeaderView(header);
        // Read after setTitle has already requested the interstitial; the close listener reads
        // isExecuteTask only when the ad closes, so it sees this value if the close comes after
        // attachActivity returns.
        if (getIntent() != null) {
            isExecuteTask = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
    }

    /**
     * Binds the status bar placeholder view, keeps light status bar icons, turns keyboard
     * adjustment off and hides the navigation bar.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * 结果界面头部标题
     * 模块UI数据
     * @param finishType 处理完成的各种类型
     * @return 结果界面头部View
     */
    private View getHeader(String finishType) {
        // Fills both recommendation lists first, so mFirstRecommendModels already holds its items
        // when setFirstRecommendModuleData builds the header list.
        filterModuleList(finishType);
        // Inflated with no parent; attachActivity attaches it later through addHeaderView.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_finish_header, null);
        bigTitle = v.findViewById(R.id.big_title);
        smallTitle = v.findViewById(R.id.small_title);
        RelativeLayout vRelAD = v.findViewById(R.id.rl_ads);
        // Loads a native ad into the header's rl_ads container.
        new FAdsNative().show(this, "YOUR_NATIVE_AD_UNIT_ID", FAdsNativeSize.NATIVE_375x126, vRelAD);
        setFirstRecommendModuleData(v, finishType);
        return v;
    }

    private void setFirstRecommendModuleData(View v, String finishType) {
        RecyclerView recyclerView = v.findViewById(R.id.rv_recommend_list);
        List<ToolChestUIModel> dataList = new ArrayList<>();
        // The whole first list becomes one section with an empty title and the code 1001, so
        // ToolChestAdapter receives a one-item list; item animations are turned off for this
        // nested list.
        ToolChestUIModel firstUIModel = new ToolChestUIModel("", 1001, mFirstRecommendModels);
        dataList.add(firstUIModel);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ToolChestAdapter(dataList));
    }

    /**
     * 获取推荐列表
     *
     * @param finishType 完成类型
     */
    private void filterModuleList(String finishType) {
        // Each handled type adds four tool shortcuts and three or four follow-up type codes, in
        // insertion order; the default adds nothing and leaves both lists empty. Example:
        // RUBBISH_CLEAN adds four shortcuts and the codes NOTIFICATION_CLEAN, WIFI_SPEED,
        // APP_MANAGER, PIC_CLEAN.
        switch (finishType) {
            case EVENT_TYPE_RUBBISH_CLEAN:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.ram_title), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_virus_name), R.drawable.ic_color_virus, ToolUIModel.ClickType.VIRUS));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
                mSecondRecommendModules.add(EVENT_TYPE_NOTIFICATION_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_WIFI_SPEED);
                mSecondRecommendModules.add(EVENT_TYPE_APP_MANAGER);
                mSecondRecommendModules.add(EVENT_TYPE_PIC_CLEAN);
                break;
            case EVENT_TYPE_MEMORY_CLEAN:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_virus_name), R.drawable.ic_color_virus, ToolUIModel.ClickType.VIRUS));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_cooling_name), R.drawable.ic_color_temperature, ToolUIModel.ClickType.COOLING));
                mSecondRecommendModules.add(EVENT_TYPE_WIFI_SPEED);
                mSecondRecommendModules.add(EVENT_TYPE_NOTIFICATION_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_APP_MANAGER);
                mSecondRecommendModules.add(EVENT_TYPE_PIC_CLEAN);
                break;
            case EVENT_TYPE_WIFI_SPEED:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_app_name), R.drawable.ic_color_app_manager, ToolUIModel.ClickType.APP));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_virus_name), R.drawable.ic_color_virus, ToolUIModel.ClickType.VIRUS));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_cooling_name), R.drawable.ic_color_temperature, ToolUIModel.ClickType.COOLING));
                mSecondRecommendModules.add(EVENT_TYPE_WIFI_SPEED);
                mSecondRecommendModules.add(EVENT_TYPE_NOTIFICATION_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_PIC_CLEAN);
                break;
            case EVENT_TYPE_PHONE_COOLER:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_pic_clean_name), R.drawable.ic_color_image_clean, ToolUIModel.ClickType.PIC_CLEAN));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_memory_name), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.cache_title), R.drawable.ic_color_rubbish_clean, ToolUIModel.ClickType.CLEAN));
                mSecondRecommendModules.add(EVENT_TYPE_WIFI_SPEED);
                mSecondRecommendModules.add(EVENT_TYPE_NOTIFICATION_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_APP_MANAGER);
                break;
            case EVENT_TYPE_GAME_SPEED:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_clean_name), R.drawable.ic_color_rubbish_clean, ToolUIModel.ClickType.CLEAN));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_wifi_name), R.drawable.ic_color_wifi, ToolUIModel.ClickType.WIFI));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.ram_title), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
                mSecondRecommendModules.add(EVENT_TYPE_PIC_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_NOTIFICATION_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_APP_MANAGER);
                break;
            case EVENT_TYPE_VIRUS_CLEAN:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_notification_name), R.drawable.ic_color_notification, ToolUIModel.ClickType.NOTIFICATION));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.ram_title), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
                mSecondRecommendModules.add(EVENT_TYPE_WIFI_SPEED);
                mSecondRecommendModules.add(EVENT_TYPE_APP_MANAGER);
                mSecondRecommendModules.add(EVENT_TYPE_PIC_CLEAN);
                break;
            case EVENT_TYPE_NOTIFICATION_CLEAN:
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_virus_name), R.drawable.ic_color_virus, ToolUIModel.ClickType.VIRUS));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
                mFirstRecommendModels.add(new ToolUIModel(getString(R.string.tool_memory_name), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
                mSecondRecommendModules.add(EVENT_TYPE_PIC_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_NOTIFICATION_CLEAN);
                mSecondRecommendModules.add(EVENT_TYPE_WIFI_SPEED);
                mSecondRecommendModules.add(EVENT_TYPE_APP_MANAGER);
                break;
            default:
                break;
        }
    }

    // 设置显示的提示
    private void setTitle(String finishType) {
        // Read on every call before the switch, so the close listener of any interstitial shown
        // below uses the currently stored task id; key TASK_ID falls back to 1.
        mTaskId = (Integer) SharePreferenceUtil.get(this, "TASK_ID", 1);
        // Every case sets both header titles and logs a PAGE_BROWSE event with its own page name;
        // each case except WIFI_SPEED also shows an interstitial whose point type names the
        // action. Types without a case keep the layout's own titles.
        switch (finishType) {
            case EVENT_TYPE_VIRUS_CLEAN:
                bigTitle.setText(getString(R.string.finish_virus_big_title));
                smallTitle.setText(getString(R.string.finish_virus_small_title));
                showInterstitialAd("ANTI_VIRUS");
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "virus_finish");

                break;
            case EVENT_TYPE_WIFI_SPEED: {
                // A random gain of 15 to 30 percent is applied to the cached download speed and
                // shown through formatFileSize. Example: 2048 at 20 percent gives 2048 + 409.6 =
                // 2457.6, shown as 2.40 KB/s.
                int percent = generatePercentageIncrease(15, 30);
                bigTitle.setText(getString(R.string.speed_up_result_title, percent) + "%");
                int speedBeforeUpdate = (int) SharePreferenceUtil.get(this, "SP_CACHE_DOWNLOAD_SPEED", 0);
                // With the default speed of 0 the result stays 0, and formatFileSize returns 0.00
                // with no unit.
                double speedAfterUpdate = (double) (speedBeforeUpdate + speedBeforeUpdate * ((double) percent / 100));
                smallTitle.setText(getString(R.string.wifi_speed_result_subtitle, formatFileSize(speedAfterUpdate)));
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "wifi_finish");
                break;
            }
            case EVENT_TYPE_GAME_SPEED: {
                // Claims a random 35 to 40 percent gain; unlike the WiFi case, no speed value is
                // derived from it.
                int percent = generatePercentageIncrease(35, 40);
                bigTitle.setText(getString(R.string.speed_up_result_title, percent) + "%");
                smallTitle.setText(getString(R.string.game_speed_up_result_subtitle));
                showInterstitialAd("GAME_SPEED");
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "game_finish");
                break;
            }
            case EVENT_TYPE_MEMORY_CLEAN:
                bigTitle.setText(getString(R.string.finish_speed_big_title));
                smallTitle.setText(getString(R.string.finish_speed_small_title));
                showInterstitialAd("PHONE_SPEED");
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "acceleration_finish");

                break;
            case EVENT_TYPE_RUBBISH_CLEAN:
                bigTitle.setText(getString(R.string.finish_cache_big_title));
                smallTitle.setText(getString(R.string.finish_cache_small_title));
                showInterstitialAd("GARBAGE_CLEAR");
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "one_clean_finish");
                break;
            case EVENT_TYPE_PHONE_COOLER:
                bigTitle.setText(getString(R.string.finish_cpu_big_title));
                smallTitle.setText(getString(R.string.finish_cpu_small_title));
                showInterstitialAd("PHONE_COOLING");
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "cooling_down_finish");
                break;
            case EVENT_TYPE_NOTIFICATION_CLEAN:
                // The count is stored as a String under SP_NOTIFICATION_CLEAN_NUM, default "0",
                // and substituted into the subtitle format.
                String notificationNum = (String) SharePreferenceUtil.get(this, "SP_NOTIFICATION_CLEAN_NUM", "0");
                String subTitle = String.format(getString(R.string.notification_finish_sub_title), notificationNum);
                bigTitle.setText(getString(R.string.notification_finish_title));
                smallTitle.setText(subTitle);
                showInterstitialAd("NOTIFICATION_CLEAR");
                PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "notification_clean_finish");
                break;
        }
    }

    /**
     * 展示插屏广告
     */
    private void showInterstitialAd(String pointType) {
        // The ad unit id comes from SPUtils key INTERSTITIAL_ID. On close, task mode passes
        // mTaskId to RedEnvelopeUtils, otherwise the pointType given by setTitle; both values are
        // read at close time. Any exception there is logged and not rethrown. A failed show only
        // logs, so no RedEnvelopeUtils call is made.
        FAdsInterstitial.show(this, SPUtils.getString("INTERSTITIAL_ID"), new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                try {
                    if (isExecuteTask) {
                        // 用户跳转到这是去赚钱(执行任务)
                        RedEnvelopeUtils.getPointAndContinueWatchVideo(mTaskId);
                    } else {
                        // 执行抽奖
                        RedEnvelopeUtils.getRandomPointAndContinueWatchVideo(pointType);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "open dialog error" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                Log.e(TAG, "onInterstitialAdShowFailed");
            }
        });
    }

    /**
     * Replaced on each generatePercentageIncrease call rather than created once.
     */
    private Random random;

    /**
     * 生成一个随机 some% 增量;
     *
     * @param leastVal 最小值
     * @param maxVal   最大值, 需大于 最小值
     * @return 一个随机百分比增量
     */
    private int generatePercentageIncrease(int leastVal, int maxVal) {
        // API 26 and up asks for the platform's strong SecureRandom; older versions use a plain
        // Random.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                random = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.e(TAG, "generatePercentageIncrease error :" + e.getLocalizedMessage());
            }
        } else {
            random = new Random();
        }
        // nextInt(maxVal) gives 0..maxVal-1; taking it modulo the range width (maxVal - leastVal +
        // 1) and adding leastVal maps it into leastVal..maxVal inclusive. Example (15, 30): 0..29
        // mod 16 is 0..15, giving 15..30; (35, 40): 0..39 mod 6 is 0..5, giving 35..40. Needs
        // maxVal > 0 and leastVal <= maxVal.
        return random.nextInt(maxVal) % (maxVal - leastVal + 1) + leastVal;
    }

    /**
     * 按单位转换大小
     *
     * @param size 大小
     * @return 以带单位的大小
     */
    private String formatFileSize(double size) {
        double kiloByte;
        double megaByte;
        double gigaByte;
        double teraBytes;
        double b = size;
        // Each unit is the previous one divided by 1024; the first that exceeds 1, checked from TB
        // down, is printed with two decimals and a per-second suffix. Example: 1536 gives 1.50
        // KB/s, 3145728 gives 3.00 MB/s. Exactly 1024 has kiloByte equal to 1, not above it, so it
        // falls through.
        kiloByte = b / 1024;
        megaByte = kiloByte / 1024;
        gigaByte = megaByte / 1024;
        teraBytes = gigaByte / 1024;

        DecimalFormat df;
        df = new DecimalFormat("0.00");
        if (teraBytes > 1) {
            return df.format(teraBytes).concat(" TB/s");
        }
        if (gigaByte > 1) {
            return df.format(gigaByte).concat(" GB/s");
        }
        if (megaByte > 1) {
            return df.format(megaByte).concat(" MB/s");
        }
        if (kiloByte > 1) {
            return df.format(kiloByte).concat(" KB/s");
        }

        // At or below 1024 the raw value is printed with no unit, e.g. 512 gives 512.00.
        return df.format(b);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish;
    }
}
