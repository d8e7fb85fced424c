/*
 * Lets the user pick apps to boost and then launches the speed-up screen. On creation it reads the
 * saved selection from shared preferences and shows one of two states: an empty "add game" panel
 * with a disabled, still button, or a six-column grid of the chosen apps with an enabled, pulsing
 * button. Tapping either game panel asks for usage-access permission and opens
 * GameBoosterDetailActivity for a result. On return the selection is reloaded from preferences and
 * the screen is redrawn. Tapping the button shows an interstitial ad and, once it closes or fails,
 * starts SpeedUpActivity and finishes this page.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.welnoro.loveclean.adapter.GameSelectedAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 游戏加速
 */
public class GameBoosterActivity extends BaseActivity {

    /**
     * Preference key shared with GameBoosterDetailActivity, which writes the selection under it in
     * List.toString form such as "[com.a, com.b]"; filterCacheDate reads the same key back.
     */
    public static final String S_SELECTED_APP_CACHE_KEY = "SelectedAppCacheKey";

    @BindView(R.id.btn_game_booster)
    LinearLayout btnBooster;
    @BindView(R.id.txt_add_game)
    TextView txtAddGame;
    @BindView(R.id.btn_select_game_app)
    ImageView btnSelectGameApp;
    @BindView(R.id.ll_selected_game)
    LinearLayout llSelectedGameContainer;
    @BindView(R.id.ll_add_game_container)
    LinearLayout llAddGameContainer;
    @BindView(R.id.rv_selected_game_list)
    RecyclerView rvSelectedGameList;
    @BindView(R.id.tv_add_game_tips)
    TextView tvAddGameTips;
    @BindView(R.id.tv_selected_game_tips)
    TextView tvSelectedGameTips;
    @BindView(com.elrotia.component.ex.R.id.tv_double_speed_up)
    TextView tvDoubleSpeedUp;
    @BindView(R.id.tv_free_use)
    TextView tvFreeUse;
    @BindView(R.id.tv_game_card_title)
    TextView tvGameCardTitle;
    @BindView(R.id.game_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Comma-joined package names from the last read of preferences; an empty value means nothing
     * is selected.
     */
    private String selectedAppArrayStr;
    /**
     * 跳转选择列表页
     */
    private int mCode = 1024;
    /**
     * 是否是福利任务页面唤起的游戏加速
     */
    private boolean mIsWelfareTasks = false;

    /**
     * Starts this screen from any Context; NEW_TASK is set so callers that are not an Activity can
     * launch it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GameBoosterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 用户福利页
     */
    public static void startWelfareTask(Context context, boolean isWelfareTask) {
        Intent intent = new Intent(context, GameBoosterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag travels as the WELFARE_TASKS extra, which attachActivity reads and startSpeedUp
        // passes on to SpeedUpActivity.
        intent.putExtra("WELFARE_TASKS", isWelfareTask);
        context.startActivity(intent);
    }

    /**
     * Sets up the toolbar, then the immersive bars, then the view state from saved data. The
     * welfare flag is read last, which is enough because it is only used later, when the boost
     * button launches SpeedUpActivity.
     */
    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "game_home");

        // 初始化导航栏
        setBaseToolbarEnable(false);
        setSupportActionBar(mToolbar);
        // setSupportActionBar on the previous line is what makes getSupportActionBar return this
        // toolbar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showToolbarIcon();
        mToolbar.setTitle(getResources().getString(com.yeahmobi.permission.R.string.game_speed_up));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        // 返回按钮关闭页面
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化沉浸式导航
        initImmersionBar();

        // 处理数据源
        handleGameData();
        // Without the extra the flag stays false, so a plain start() leads to a non-welfare
        // speed-up.
        if (getIntent() != null) {
            mIsWelfareTasks = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
    }

    /**
     * 初始化沉浸式导航
     */
    private void initImmersionBar() {
        // Sizes mStatusBar to the status bar, uses dark status-bar text and hides the navigation
        // bar for this window.
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * 处理游戏数据
     */
    private void handleGameData() {
        // The assignment inside the condition refreshes selectedAppArrayStr before testing it. For
        // example, a saved "[]" left after every app was deselected is stripped to "" and lands in
        // this empty branch.
        if (TextUtils.isEmpty(selectedAppArrayStr = filterCacheDate())) {
            llAddGameContainer.setVisibility(View.VISIBLE);
            llSelectedGameContainer.setVisibility(View.GONE);
            tvAddGameTips.setText(Html.fromHtml("平均可提升<font color='#D0331B'><big>35%</big></font>游戏速度"));
            // In the empty state the button is greyed and disabled, which also makes setButtonAnim
            // clear its pulse.
            btnBooster.setBackground(getResources().getDrawable(R.drawable.btn_un_enable_gray_bg));
            btnBooster.setEnabled(false);
            tvDoubleSpeedUp.setTextColor(getResources().getColor(com.mitarel.weallibrary.R.color.black));
            tvFreeUse.setTextColor(getResources().getColor(com.mitarel.weallibrary.R.color.black));
        } else {
            llAddGameContainer.setVisibility(View.GONE);
            llSelectedGameContainer.setVisibility(View.VISIBLE);
            tvSelectedGameTips.setText(Html.fromHtml("平均可提升<font color='#D0331B'><big>35%</big></font>游戏速度"));
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            rvSelectedGameList.setLayoutManager(layoutManager);
            // handleGameData runs again after every return from the picker, so the decoration is
            // added only the first time and the spacing does not stack up.
            if (rvSelectedGameList.getItemDecorationCount() == 0) {
                rvSelectedGameList.addItemDecoration(new LinearHeaderFooterItemDecotation(this, 1, new int[]{1, 1}));
            }
            // "com.a,com.b" splits into ["com.a", "com.b"]; Arrays.asList gives a fixed-size list
            // backed by that array.
            List<String> selectAppList = (List<String>) Arrays.asList(selectedAppArrayStr.split(","));
            GameSelectedAdapter gameSelectedAdapter = new GameSelectedAdapter(this);
            gameSelectedAdapter.setData(selectAppList);
            rvSelectedGameList.setAdapter(gameSelectedAdapter);
            btnBooster.setBackground(getResources().getDrawable(com.elrotia.component.ex.R.drawable.btn_yellow_background));
            btnBooster.setEnabled(true);
            tvDoubleSpeedUp.setTextColor(getResources().getColor(com.elrotia.component.ex.R.color.speed_button_text_color));
            tvFreeUse.setTextColor(getResources().getColor(com.elrotia.component.ex.R.color.speed_button_text_color));
        }
        // This must run after setEnabled above, because the animation choice reads the enabled
        // state.
        setButtonAnim(btnBooster);
    }

    /**
     * 设置按钮动画
     */
    private void setButtonAnim(LinearLayout view) {
        // Scales from full size to 80% around the centre over 500 ms, then reverses, repeating
        // forever, which gives a one-second pulse. A disabled button instead has any running pulse
        // cleared.
        if (view.isEnabled()) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            btnBooster.setAnimation(scaleAnimation);
        } else {
            btnBooster.clearAnimation();
        }
    }

    /**
     * Both the empty "add" panel container and the selected-games grid lead to the same permission
     * check and picker.
     */
    @OnClick({R.id.ll_game_container, R.id.ll_selected_game})
    public void selectGame() {
        checkPermission();
    }

    private void checkPermission() {
        // Requests usage-access permission, with a rationale dialog and persuade dialog and page
        // along the way. On grant the picker opens; on denial this whole page is finished.
        StormPermission.with(this)
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                .permission("USAGE_ACCESS_SETTINGS")
                .withPersuadeDialog(true)
                .withPersuadePage(true)
                .onGranted(list -> {
                    openGameDetail();
                })
                .onDenied(list -> {
                    finish();
                }).request();
    }

    /**
     * 打开选择页面
     */
    private void openGameDetail() {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "game_add_app");
        // onActivityResult matches on request code mCode to know that the picker has returned.
        Intent intent = new Intent(this, GameBoosterDetailActivity.class);
        startActivityForResult(intent, mCode);
    }

    @OnClick(R.id.btn_game_booster)
    public void gameBooster() {
        // 事件统计
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "game_accelerate");

        // 展示插屏广告，关闭或失败后开始加速
        FAdsInterstitial.show(this, "YOUR_INTERSTITIAL_PLACEMENT_ID", new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                startSpeedUp();
            }

            @Override
            public void onInterstitialAdShowFailed(String error) {
                startSpeedUp();
            }
        });
    }

    /**
     * Passes module type "game" and the welfare flag to SpeedUpActivity, then finishes so this
     * page is removed from the back stack.
     */
    private void startSpeedUp() {
        Intent intent = new Intent(this, SpeedUpActivity.class);
        intent.putExtra("MODULE_TYPE", "game");
        intent.putExtra("WELFARE_TASKS", mIsWelfareTasks);
        startActivity(intent);
        // 结束本界面
        finish();
    }

    /**
     * 过滤缓存数据
     */
    private String filterCacheDate() {
        // The default is "", so a missing key behaves like an empty selection.
        String str = (String) SharePreferenceUtil.get(this, S_SELECTED_APP_CACHE_KEY, "");
        if (!TextUtils.isEmpty(str)) {
            // Strips the brackets and every space from the List.toString form, e.g. "[com.a,
            // com.b]" becomes "com.a,com.b".
            str = str.replace("[", "").replace("]", "").replace(" ", "");
            return str;
        }
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored because the picker saves every toggle to preferences
        // itself. Any return from the picker, including back navigation, therefore reloads from
        // there.
        if (requestCode == mCode) {
            selectedAppArrayStr = filterCacheDate();
            handleGameData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_speed_up;
    }

}
