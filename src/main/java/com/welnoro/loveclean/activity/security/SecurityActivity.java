/*
 * Shows a security status screen that, on each resume, reads which system permissions and services
 * are granted. It turns each missing one into a "建议修复" (suggest repair) row and each feature those
 * grants unlock into a "建议使用" (suggest use) row, then draws a risk ring and headline from the
 * repair count. attachActivity sets up the toolbar, the immersive status bar, EventBus
 * registration and an empty list adapter. onResume refreshes the permission flags, rebuilds
 * entryUiModels through setupDataSource, re-renders the risk widgets and hands the new list to the
 * adapter. Row taps arrive as EventBus messages that onSecurityItemClick turns into
 * StormPermission requests or launches of other screens.
 */
package com.welnoro.loveclean.activity.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.kingclean.uicomponents.utils.UIUtils;
import com.android.kingclean.uicomponents.widget.StarrySkyView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.library.ads.FAdsSplash;
import com.elrotia.component.ex.utils.IAccessibilityService;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.welnoro.loveclean.activity.AppManagerActivity;
import com.welnoro.loveclean.activity.GameBoosterActivity;
import com.welnoro.loveclean.activity.NotificationCleanActivity;
import com.welnoro.loveclean.activity.PictureScanningActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.activity.im.WXScanActivity;
import com.welnoro.loveclean.adapter.security.SecurityEntryAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.model.security.SecurityEntryItemUiModel;
import com.welnoro.loveclean.model.security.SecurityEntryUiModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.android.kingclean.uicomponents.dialogs.builder.DialogBuilder;
import com.android.kingclean.uicomponents.dialogs.builder.DialogMessageBuilder;
import com.android.kingclean.uicomponents.dialogs.model.rule.LinkRule;
import com.android.kingclean.uicomponents.dialogs.option.ButtonOption;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.factory.PermissionDialogFactory;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;
import com.welnoro.loveclean.utils.device.DeviceUtil;
import com.welnoro.loveclean.permission.utils.PermissionUtil;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全的主页面
 */
public class SecurityActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View mStatusBar;
    @BindView(R.id.security_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.starrySkyView)
    StarrySkyView starrySkyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.risk_done_star)
    ImageView riskDoneStar;
    @BindView(R.id.top_bg)
    View mTopView;
    //风险文案
    @BindView(R.id.risk_count_text)
    TextView riskCountText;

    /**
     * Permission and service flags written at the start of onResume and read by setupDataSource.
     * They are only as fresh as the last resume, so a grant made in system settings shows up once
     * this screen resumes again.
     */
    private boolean opsEnabled;
    private boolean storageEnable;
    private boolean usageStatsEnable;
    private boolean notificationServiceEnable;
    private boolean overlayEnable;

    /**
     * Rebuilt on every setupDataSource call. Its size is the risk count behind the progress ring,
     * the star visibility and the headline text.
     */
    private List<SecurityEntryItemUiModel> suggestedRepairItems;

    private SecurityEntryAdapter securityEntryAdapter;
    /**
     * Sections handed to the adapter in the order repair, use, ads. A new list is built on each
     * resume rather than the old one being edited.
     */
    private List<SecurityEntryUiModel> entryUiModels;

    /**
     * Written in onResume alongside the other flags; isLockServiceEnable gates the SUGGEST_LOCKER
     * repair row.
     */
    private boolean isAssistServiceEnable = false;
    private boolean isLockServiceEnable = false;

    /**
     * Convenience launcher: builds an explicit Intent for this screen from the caller's context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected void attachActivity() {
        mToolbar.setTitle(getString(R.string.security_title));
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar just installed by setSupportActionBar, so
        // enabling the up arrow here acts on mToolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showToolbarIcon();
        setToolbarTitle(getString(R.string.security_title));
        setBaseToolbarEnable(false);
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        // The toolbar's navigation (up) icon simply closes this screen instead of navigating to a
        // parent activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initImmersionBar();

        // Registration must happen before any row can be tapped, otherwise the
        // SECURITY_SUGGEST_ITEM_CLICK messages posted for row taps would reach no subscriber;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Only creates the RecyclerView and an empty adapter; rows are filled later by onResume.
        renderWidget();
    }


    //适配沉浸栏
    private void initImmersionBar() {
        // Binds the status bar height to mStatusBar, keeps light (white) status bar icons over the
        // coloured header, and hides the navigation bar.
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAssistServiceEnable = PermissionUtil.isAccessibilitySettingsOn(this, IAccessibilityService.class);
        isLockServiceEnable = PermissionUtil.canShowLockView(this);
        storageEnable = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        usageStatsEnable = PermissionUtil.isUsageStatsEnable(this);
        notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(this);
        // The runtime "draw over other apps" grant only exists from API 23 (M); on older releases
        // it is treated as granted so no overlay repair row appears there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnable = PermissionUtil.isOverlayEnable(this);
        } else {
            overlayEnable = true;
        }

        opsEnabled = PermissionUtil.isOpsEnabled(this);
        // Order matters: setupDataSource fills suggestedRepairItems, which renderRiskUI reads
        // through getRiskCount, so rendering first would show the previous resume's count.
        setupDataSource();
        renderRiskUI();
        // The adapter is created in attachActivity; the null check covers any resume that runs
        // before it exists, and the rebuilt list is pushed through the adapter's
        // notifyDataSetChanged(List) method.
        if (securityEntryAdapter != null) {
            securityEntryAdapter.notifyDataSetChanged(entryUiModels);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no click message can reach this activity while its list is being
        // torn down.
        EventBus.getDefault().unregister(this);
        if (entryUiModels != null && !entryUiModels.isEmpty()) {
            entryUiModels.clear();
            entryUiModels = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches UI, dialogs or starts activities. Only
     * SECURITY_SUGGEST_ITEM_CLICK messages are handled; the row type travels as the first element
     * of the message's Pair, and a null type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(EventBusMessage<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> msg) {
        if (msg.getType() == EventType.SECURITY_SUGGEST_ITEM_CLICK) {
            SecurityEntryItemUiModel.SecurityEntryItemType type = msg.getMessage().first;
            if (type != null) {
                switch (type) {
                    // Requests the "LOCK_SCREEN" permission without a rationale step or persuade
                    // page; if it is denied, the custom persuade dialog shows the failure text
                    // with LinkRule(2, 7, null) passed for the link.
                    case SUGGEST_LOCKER:
                        // FAdsSplash.TURN_OFF is set to false before the request and set false
                        // again in both the granted and denied callbacks, as in the other
                        // permission branches except SUGGEST_FIREWALL.
                        FAdsSplash.TURN_OFF = false;
                        StormPermission.with(this)
                                .permission("LOCK_SCREEN")
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "【锁屏显示】开启失败！锁屏保护、超快拦截无法生效，建议立即修复！",
                                                new LinkRule(2, 7, null))))
                                .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    // Rows of type USE_* exist only when their required permission is granted (see
                    // setupDataSource), so these branches launch the feature screen directly.
                    case USE_WX:
                        WXScanActivity.start(this);
                        break;
                    case USE_LOCKER:
                        // No screen is opened for USE_LOCKER; it shows a single-button dialog with
                        // a "精彩功能即将上线" message, closable by tapping outside, shown under the
                        // fragment tag "USE_LOCKER".
                        DialogBuilder.create("应用锁")
                                .titleImageRes(com.yeahmobi.permission.R.mipmap.ic_launcher)
                                .message(DialogMessageBuilder.create()
                                        .addMessage("精彩功能即将上线"))
                                .buttonOption(ButtonOption.POSITIVE)
                                .positiveButtonText("敬请期待")
                                .showCloseImage(false)
                                .outSideCancel(true)
                                .build()
                                .show(getSupportFragmentManager(), "USE_LOCKER");
                        break;
                    case USE_RUBBISH:
                        RubbishActivity.start(this);
                        break;
                    case USE_PIC:
                        PictureScanningActivity.start(this);
                        break;
                    case SUGGEST_FIREWALL:
                        // Unlike the other permission branches, this one sets FAdsSplash.TURN_OFF
                        // to true before asking for the IAccessibilityService accessibility
                        // service; both result callbacks set it back to false.
                        FAdsSplash.TURN_OFF = true;
                        StormPermission.with(this)
                                .permission(IAccessibilityService.class)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "【无障碍】开启失败！最高级风险拦截无法开启，建议立即修复！",
                                                new LinkRule(0, 5, null))))
                                .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_STORAGE:
                        FAdsSplash.TURN_OFF = false;
                        // Requests "STORAGE"; here the rationale option and permission are set
                        // before the persuade dialog, but the builder chain requests the same way
                        // as the other branches.
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission("STORAGE")
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "缺少存储权限，无法检测内存垃圾，无法使用垃圾清理和专项清理功能。",
                                                new LinkRule(2, 7, null))))
                                .withPersuadePage(false)
                                .onGranted(permissions -> {
                                    FAdsSplash.TURN_OFF = false;
                                    // Only the storage grant broadcasts a result: an
                                    // EventType.MAIN_PERMISSION message carrying Pair(1, 1) so
                                    // other subscribers learn that storage was granted.
                                    EventBus.getDefault().post(new EventBusMessage<>(
                                            EventType.MAIN_PERMISSION,
                                            new Pair<>(1, 1)));
                                })
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_APP_LIST:
                        FAdsSplash.TURN_OFF = false;
                        // Requests "USAGE_ACCESS_SETTINGS", the grant that usageStatsEnable
                        // reflects in onResume and that unlocks the app manager and game rows.
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission("USAGE_ACCESS_SETTINGS")
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "缺少应用使用情况访问权限，无法管理应用耗电、内存占用情况，无法进行应游戏加速。",
                                                new LinkRule(2, 12, null))))
                                .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_OVRELAY:
                        FAdsSplash.TURN_OFF = false;
                        // Requests "OVERLAY"; the SUGGEST_OVRELAY row only appears when
                        // overlayEnable was false, which onResume sets only on API 23 and later.
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission("OVERLAY")
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "缺少悬浮窗权限，无法及时拦截并提示风险，无法开启应用锁保护信息安全。",
                                                new LinkRule(2, 7, null))))
                                .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case USE_NOTI_CLEAN:
                        NotificationCleanActivity.start(this);
                        break;
                    case SUGGEST_NOTI:
                        FAdsSplash.TURN_OFF = false;
                        // Requests "NOTIFICATION_LISTENER"; once granted, the next resume drops
                        // the SUGGEST_NOTI row and adds the USE_NOTI_CLEAN row.
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission("NOTIFICATION_LISTENER")
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "缺少通知栏使用权限，无法拦截和清理无用的应用通知和骚扰信息。",
                                                new LinkRule(2, 9, null))))
                                .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_OPS:
                        FAdsSplash.TURN_OFF = false;
                        // Requests "OPS"; the SUGGEST_OPS row exists only when
                        // DeviceUtil.isOpsManufacturer() is true and opsEnabled is false.
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission("OPS")
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(deniedPermissions -> PermissionDialogFactory.createPersuadeDialog(SecurityActivity.this,
                                        com.yeahmobi.permission.R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                "缺少后台弹出界面权限，无法提醒内存不足和手机卡顿",
                                                new LinkRule(2, 10, null))))
                                .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                                .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case USE_APP_MANAGER:
                        AppManagerActivity.start(this);
                        break;
                    case USE_GAME:
                        // Opens GameBoosterActivity with a plain explicit Intent, unlike the other
                        // feature rows, which use each screen's static start helper.
                        startActivity(new Intent(this, GameBoosterActivity.class));
                        break;
                }
            }
        }

    }


    private void renderWidget() {
        setupRecycleView();
    }

    private void renderRiskUI() {
        renderProgressBar();
        // The done star and starry sky are shown only when no repair row exists and hidden
        // otherwise.
        UIUtils.setViewVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        UIUtils.setViewVisibility(starrySkyView, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        renderRiskCountText();
    }

    /**
     * 风险值
     */
    private void renderProgressBar() {
        // With zero risks the ring is drawn full (100 of 100) in the white colour over 1000 ms;
        // otherwise it is drawn yellow with the max set to 5 on ops devices or 4 elsewhere, and
        // progress equals the risk count. Example: 2 risks on a non-ops device gives 2 of 4, a
        // half ring.
        float riskCount = getRiskCount();
        if (riskCount == 0) {
            circularProgressBar.setProgressBarWidth(5.72f);
            circularProgressBar.setBackgroundProgressBarWidth(11.45f);
            circularProgressBar.setProgressBarColor(ContextCompat.getColor(this, R.color.security_withe_progressbar_color));
            circularProgressBar.setProgressMax(100);
            circularProgressBar.setProgressWithAnimation(100, 1000L);
        } else {
            circularProgressBar.setProgressBarWidth(11.45f);
            circularProgressBar.setBackgroundProgressBarWidth(8.39f);
            circularProgressBar.setProgressBarColor(ContextCompat.getColor(this, R.color.security_yellow_progressbar_color));
            // The max of 5 on ops devices versus 4 elsewhere matches the SUGGEST_OPS repair row
            // that only ops manufacturers can get.
            circularProgressBar.setProgressMax(DeviceUtil.isOpsManufacturer() ? 5 : 4);
            circularProgressBar.setProgressWithAnimation(riskCount);
        }
    }

    private void renderRiskCountText() {
        if (getRiskCount() == 0) {
            riskCountText.setText("您的手机\n棒呆了");
        } else {
            // MessageFormat formats the float count without a fraction, e.g. 3.0f becomes "检测到 3
            // 项风险". "检测到 " takes indexes 0 to 3, so the span range 4 to 5 covers the single
            // character at index 4, the count digit, which is enlarged, coloured white and made
            // bold.
            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(MessageFormat.format("检测到 {0} 项风险", getRiskCount()));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(UIUtils.getPixelDimensionRes(this, R.dimen.risk_count_text_size)),
                    4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),  //设置粗体
                    4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            riskCountText.setText(spannableStringBuilder);
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Returned as a float so renderProgressBar can pass it straight to setProgressWithAnimation. A
     * null or empty list yields 0, e.g. 3 repair rows give 3.0f.
     */
    private float getRiskCount() {
        return suggestedRepairItems == null || suggestedRepairItems.isEmpty() ? 0 : suggestedRepairItems.size();
    }


    private void setupDataSource() {
        // Builds the full section list from the flags set in onResume. A missing grant adds a
        // repair row and a granted one adds its use rows, so a permission never gives both its
        // repair row and its use rows at once.
        entryUiModels = new LinkedList<>();

        SecurityEntryUiModel repairModel = new SecurityEntryUiModel("建议修复", SecurityEntryUiModel.SecurityEntryType.REPAIR);
        suggestedRepairItems = new LinkedList<>();
        //无障碍没写

        if (DeviceUtil.isXiaoMi()) {
            // The locker row needs three conditions together: DeviceUtil.isXiaoMi() is true,
            // opsEnabled is true, and PermissionUtil.canShowLockView returned false.
            if (opsEnabled && !isLockServiceEnable) {
                suggestedRepairItems.add(
                        new SecurityEntryItemUiModel(R.drawable.ic_security_locker, "锁屏保护失效",
                                "开启锁屏显示，更快一步拦截", "开启",
                                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_LOCKER)
                );
            }
        }

        if (!storageEnable) {
            suggestedRepairItems.add(
                    new SecurityEntryItemUiModel(R.drawable.ic_security_storage_suggest, "手机清理和加速失效",
                            "需要开启存储权限", "开启",
                            SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE)
            );
        }

        if (!usageStatsEnable) {

            suggestedRepairItems.add(
                    new SecurityEntryItemUiModel(R.drawable.ic_security_applist_suggest, "应用安全防护失效",
                            "需要开启应用使用情况权限", "开启",
                            SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST)
            );
        }

        if (!overlayEnable) {
            suggestedRepairItems.add(
                    new SecurityEntryItemUiModel(R.drawable.ic_security_ovrelay_suggest, "风险拦截失效",
                            "需要开启显示在上层权限", "开启",
                            SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY)
            );
        }

        if (!notificationServiceEnable) {
            suggestedRepairItems.add(
                    new SecurityEntryItemUiModel(R.drawable.ic_security_noti_suggest, "通知栏清理失效",
                            "需要开启通知栏使用权限", "开启",
                            SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI)
            );
        }

        if (DeviceUtil.isOpsManufacturer() && !opsEnabled) {
            suggestedRepairItems.add(
                    new SecurityEntryItemUiModel(R.drawable.ic_security_ops_suggest, "优化提醒失效",
                            "需要开启允许后台弹出界面权限", "开启",
                            SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS)
            );
        }
        // The repair section keeps its reference to suggestedRepairItems, so the section and
        // getRiskCount read the same list.
        repairModel.setItemUiModelList(suggestedRepairItems);
        // With no repair rows the header switches to the bg_health_shape background; this method
        // never sets a different background when rows exist.
        if (suggestedRepairItems.size() == 0) {
            mTopView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_health_shape));
        }
        SecurityEntryUiModel useModel = new SecurityEntryUiModel("建议使用", SecurityEntryUiModel.SecurityEntryType.USE);
        List<SecurityEntryItemUiModel> suggestedUses = new LinkedList<>();
        // Use rows follow the grants: storage unlocks the WX and picture rows, usage access
        // unlocks app manager and game, and notification access unlocks notification clean.
        // Example: only storage granted gives USE_WX and USE_PIC here and four repair rows above
        // (five if the ops row applies).
        if (storageEnable) {
            suggestedUses.add(
                    new SecurityEntryItemUiModel(R.drawable.ic_security_wx_suggest, "微信专清", "微信严重占用空间", "立即清理",
                            SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX)
            );
            suggestedUses.add(new SecurityEntryItemUiModel(R.drawable.ic_security_pic_suggest, "图片专清", "发现隐藏缓存图片", "立即清理",
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_PIC));
        }

        if (usageStatsEnable) {
            suggestedUses.add(new SecurityEntryItemUiModel(R.drawable.ic_security_app_manager_suggest, "应用管理", "一站式应用安全管理", "立即开启",
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER));
            suggestedUses.add(new SecurityEntryItemUiModel(R.drawable.ic_security_game_suggest, "游戏加速", "超强加速游戏畅玩", "立即加速",
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_GAME));
        }

        if (notificationServiceEnable) {
            suggestedUses.add(new SecurityEntryItemUiModel(R.drawable.ic_security_noti_clean_suggest, "通知栏清理", "拦截无用通知防打扰", "立即清理",
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_NOTI_CLEAN));
        }

        useModel.setItemUiModelList(suggestedUses);

        // Empty repair or use sections are left out entirely, so the list never shows a header
        // without rows; the ads section is always appended last.
        if (!repairModel.getItemUiModelList().isEmpty()) {
            entryUiModels.add(repairModel);
        }
        if (!useModel.getItemUiModelList().isEmpty()) {
            entryUiModels.add(useModel);
        }

        entryUiModels.add(new SecurityEntryUiModel("广告", SecurityEntryUiModel.SecurityEntryType.ADS));
    }

    private void setupRecycleView() {
        // With no item animator, the full refresh on every resume redraws rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; onResume supplies entryUiModels through its
        // notifyDataSetChanged(List) method.
        securityEntryAdapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(securityEntryAdapter);
    }


}
