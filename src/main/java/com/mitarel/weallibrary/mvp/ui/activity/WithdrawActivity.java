/*
 * Runs a points-to-cash withdrawal screen. On each resume it fetches the withdrawal tiers and the
 * user's point total, fills a three-column grid of tiers and a two-column grid of payout ways,
 * then asks the server whether withdrawal is blocked. Submitting checks the account binding, the
 * chosen tier's point cost and how many rewarded videos that tier still needs; once enough videos
 * are watched it sends the withdrawal request. Result dialogs call back into this class as
 * IDialogActionListener, which either opens an email draft during maintenance or offers bonus
 * points for more videos. The isSecond flag skips one onResume refresh after an ad or permission
 * prompt, so the chosen tier survives the return.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ads.FAdsRewardedVideo;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.app.LAdsRewardedVideoListenerImpl;
import com.mitarel.weallibrary.app.utils.CalendarReminderUtils;
import com.mitarel.weallibrary.app.utils.PermissionUtil;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.enums.Ways;
import com.mitarel.weallibrary.enums.WithdrawError;
import com.mitarel.weallibrary.mvp.base.BaseActivity;
import com.mitarel.weallibrary.mvp.base.delegate.LView;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.model.entity.WithdrawCheck;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.GridSpacingItemDecoration;
import com.mitarel.weallibrary.mvp.ui.dialog.BindAccountDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.LoadingDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PayExitConfirmDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PointNotEnoughDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsCollectedDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.WithdrawDialog;
import com.mitarel.weallibrary.net.CallBackUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Call;

/**
 * 功  能：提现页
 */
public class WithdrawActivity extends BaseActivity implements LView, DefaultAdapter.OnRecyclerViewItemClickListener, View.OnClickListener, IDialogActionListener {

    /**
     * Log tag used by the bonus-points dialogs in showGetMorePoint.
     */
    private String TAG = WithdrawActivity.class.getSimpleName();

    private RecyclerView waysList;
    private WaysAdapter waysAdapter;

    /**
     * account shows the bound nickname; after shows the server's block message, and its view tag
     * carries the remaining time that addCalender reads.
     */
    private AppCompatTextView account, pointsText, money, need, toolbarTitle, after;
    private AppCompatButton submit;
    private AppCompatImageView right;

    private RecyclerView coinsList;
    private CoinsAdapter adapter;
    /**
     * Payout channel sent with the withdrawal request; setInfo resets it to WECHAT and tapping a
     * way item replaces it.
     */
    private Ways ways;
    /**
     * Currently selected tier; null until the first task-list response with at least one tier, and
     * withdrawMoney returns early while it is null.
     */
    private TaskEntity taskEntity;

    private LinearLayout bindLayout, clockLayout;

    /**
     * Backing list handed to CoinsAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<TaskEntity> list = new ArrayList<>();
    /**
     * Backing list for WaysAdapter, holding the single entry added in initData.
     */
    private List<WaysEntity> listWay = new ArrayList<>();

    /**
     * 总积分
     **/
    private int totalPoint = -1;
    /**
     * 提现需完成的次数（观看视频的次数）
     */
    private int needSums;
    /**
     * 提现服务是否可用（非维护中）
     */
    private boolean serviceAvailable;
    /**
     * 复用标志
     */
    private boolean isSecond;
    /**
     * 累计观看视频的次数
     */
    private int sum;

    /**
     * 加载弹窗
     */
    private LoadingDialog loadingDialog;

    /**
     * Static launcher so callers need not build the Intent themselves.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Supplies the layout resource for this screen to BaseActivity; view lookup happens later in
     * findView.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    /**
     * Lifecycle hook from BaseActivity; delegates to init, which is distinct from the private
     * no-argument initData overload.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    private void init() {

        // Lets the layout draw under the status bar; setStatusBarColor exists only from API 21,
        // hence the version check before making the bar transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Created before any request so the null guard in showLoading passes for the first fetch.
        loadingDialog = new LoadingDialog();
        BIManager.getInstance().pagerBrowse("withdrawmoneypage");
        // findView must run before initData, because initData writes to toolbarTitle and notifies
        // waysAdapter.
        findView();
        initData();
    }

    private void findView() {

        toolbarTitle = findViewById(R.id.toolbar_title);
        account = findViewById(R.id.account);

        coinsList = findViewById(R.id.coinsList);
        waysList = findViewById(R.id.waysList);
        pointsText = findViewById(R.id.points);
        money = findViewById(R.id.tv_money);
        right = findViewById(R.id.right);
        need = findViewById(R.id.need);
        submit = findViewById(R.id.submit);
        bindLayout = findViewById(R.id.bindLayout);
        clockLayout = findViewById(R.id.clockLayout);
        after = findViewById(R.id.after);

        submit.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.clock).setOnClickListener(this);

        // Tier grid uses three columns with 10dp spacing, converted to pixels through
        // AutoSizeUtils, including the outer edges.
        adapter = new CoinsAdapter(list);
        coinsList.setLayoutManager(new GridLayoutManager(this, 3));
        coinsList.setHasFixedSize(true);
        coinsList.setItemAnimator(new DefaultItemAnimator());
        coinsList.addItemDecoration(new GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(getApplication(), 10), true));
        coinsList.setAdapter(adapter);
        // This activity receives clicks from both adapters; onItemClick tells them apart by the
        // type of the clicked data.
        adapter.setOnItemClickListener(this);

        waysAdapter = new WaysAdapter(listWay);
        waysList.setLayoutManager(new GridLayoutManager(this, 2));
        waysList.setHasFixedSize(true);
        waysList.setItemAnimator(new DefaultItemAnimator());
        waysList.addItemDecoration(new GridSpacingItemDecoration(1, AutoSizeUtils.dp2px(getApplication(), 10), true));
        waysList.setAdapter(waysAdapter);
        waysAdapter.setOnItemClickListener(this);
    }

    private void initData() {

        toolbarTitle.setText(getResources().getString(R.string.withdraw_title));
        right.setColorFilter(getResources().getColor(R.color.reward_text));

        // The only payout way offered, preselected so the UI matches the Ways.WECHAT value that
        // setInfo stores.
        listWay.add(new WaysEntity(Ways.WECHAT, R.drawable.ic_wx).setSelect(true));
        waysAdapter.notifyDataSetChanged();

        // Starts the count of rewarded videos watched toward the selected tier at zero.
        sum = 0;
        BIManager.getInstance().pagerBrowse("moneywithdraw");

        // Without a stored openId the user is prompted to bind before anything else.
        if (!isBindAccount()) {
            showNeedLoginDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Consumes the one-shot skip flag: returning from an ad or permission prompt clears it and
        // skips the refetch, so the tier the user picked is not reset to the first one. The next
        // resume refreshes normally.
        if (isSecond) {
            isSecond = false;
            return;
        }

        // Once bound, the nickname replaces the bind prompt row.
        if (SessionManager.getInstance(this).getOpenId() != null) {
            account.setText(SessionManager.getInstance(this).getNickname());
            bindLayout.setVisibility(View.GONE);
        }

        // Refetches tiers on every normal resume; this also reselects the first tier and rechecks
        // the block state.
        pointsWithdrawTask();
    }

    /**
     * 引导登陆
     */
    private void showNeedLoginDialog() {
        // Confirm opens LoginActivity; dismiss does nothing, leaving the user on this screen
        // unbound.
        BindAccountDialog dialog = new BindAccountDialog(new IDialogActionListener() {
            @Override
            public void confirm() {
                LoginActivity.start(WithdrawActivity.this);
            }

            @Override
            public void dismiss() {
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            return;
        }
        // Adding a fragment that is already added throws, so the isAdded check keeps overlapping
        // requests from showing the dialog twice; commitAllowingStateLoss lets it run even after
        // state has been saved.
        if (loadingDialog.isAdded()) {
            return;
        } else {
            getSupportFragmentManager().beginTransaction().add(loadingDialog, loadingDialog.getClass().getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        // Uses the state-loss-tolerant dismiss so a late network callback does not crash after
        // onSaveInstanceState.
        if (null != loadingDialog) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Back does not close directly; it shows an exit dialog quoting the money value derived from
     * the current totalPoint.
     */
    @Override
    public void onBackPressed() {
        String money = MitaRelUtils.calculateMoney(totalPoint);
        showPayExitConfirmDialog(money);
    }

    /**
     * 行为退出弹窗
     */
    private void showPayExitConfirmDialog(String money) {
        BIManager.getInstance().pagerClick("withdrawWealActivity", "withdraw_quit");

        // Confirm plays a rewarded ad and stays on the page; dismiss finishes the activity.
        PayExitConfirmDialog payExitConfirmDialog = new PayExitConfirmDialog(money, new IDialogActionListener() {
            @Override
            public void confirm() {
                showRewardVideo();
            }

            @Override
            public void dismiss() {
                finish();
            }
        });
        payExitConfirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 行为退出视频广告
     */
    private void showRewardVideo() {
        // Set before showing the ad so returning from it skips the onResume refresh; cleared when
        // the ad is not ready or fails to show, so the next resume refreshes normally.
        isSecond = true;
        BIManager.getInstance().pagerClick("withdrawWealActivity", "withdraw_speed");
        // The ad unit id is read from SPUtils under the key REWARDED_ID.
        FAdsRewardedVideo.show(this, SPUtils.getString("REWARDED_ID"), new LAdsRewardedVideoListenerImpl() {
            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAdRewarded() {
            }

            @Override
            public void onRewardedVideoAdNotReady() {
                isSecond = false;
            }

            @Override
            public void onRewardedVideoAdShowFailed(String message) {
                isSecond = false;
            }
        });
    }

    /**
     * 设置页面相关详情
     */
    public void setInfo(int totalPoint, TaskEntity taskEntity, Ways ways) {

        // Stores the total and tier, takes needSums from the tier's watch-video count, and
        // refreshes the labels. The cost label shows the tier's points, or "--" when they are zero
        // or less; for example, 3000 shows "3000" and 0 shows "--".
        this.totalPoint = totalPoint;
        this.ways = ways;

        this.needSums = taskEntity.getWatchVideoCount();
        this.taskEntity = taskEntity;

        need.setText(String.format(getResources().getString(R.string.need_s),
                taskEntity.getPoints() > 0 ? String.valueOf(taskEntity.getPoints()) : "--"));
        pointsText.setText(String.valueOf(totalPoint));

        money.setText(String.format(getResources().getString(R.string.current_money),
                MitaRelUtils.calculateMoney(totalPoint)));
        // Always passes true, so the button is enabled exactly when an openId exists.
        setSubmitStatus(true);

        // Publishes the latest total to the shared DataManager as well as to this screen.
        DataManager.getInstance().setTotalPoint(totalPoint);
    }

    /**
     * Uses the current taskEntity, so it must run after the three-argument overload or after a
     * task click has set one. The totalPoint field, the labels and DataManager all get the new
     * value.
     */
    public void setInfo(int totalPoint) {

        this.totalPoint = totalPoint;
        // Re-read because a tier click may have swapped taskEntity since the last call.
        this.needSums = taskEntity.getWatchVideoCount();

        need.setText(String.format(getResources().getString(R.string.need_s),
                taskEntity.getPoints() > 0 ? String.valueOf(taskEntity.getPoints()) : "--"));
        pointsText.setText(String.valueOf(totalPoint));
        money.setText(String.format(getResources().getString(R.string.current_money),
                MitaRelUtils.calculateMoney(totalPoint)));
        setSubmitStatus(true);

        DataManager.getInstance().setTotalPoint(totalPoint);
    }

    /**
     * 设置提交按钮的状态
     */
    private void setSubmitStatus(boolean isShowNow) {
        // Label and enabled state both depend on the openId: unbound shows the un_bind text and
        // stays disabled.
        submit.setText(getResources().getText(SessionManager.getInstance(this).getOpenId() == null ? R.string.un_bind : R.string.withdraw_now));
        submit.setEnabled(SessionManager.getInstance(this).getOpenId() != null && isShowNow ? true : false);
    }

    /**
     * 账户异常时，设置24小时的解封状态下
     */
    private void set24Submit(boolean succeed, WithdrawCheck.ErrorDetailsBean errorDetails) {
        // A successful check shows the submit button and hides the reminder row; a failed check
        // does the reverse, so the user cannot submit while blocked.
        clockLayout.setVisibility(succeed ? View.GONE : View.VISIBLE);
        submit.setVisibility(succeed ? View.VISIBLE : View.GONE);
        if (succeed || null == errorDetails) {
            return;
        }
        after.setText(errorDetails.getErrorMessage());
        // The remaining time is kept as a view tag; addCalender parses it back as a long for the
        // event.
        after.setTag(errorDetails.getRemain());
    }

    /**
     * 是否绑定服务器的账号
     */
    private boolean isBindAccount() {
        return SessionManager.getInstance(this).getOpenId() == null ? false : true;
    }

    /**
     * Checks run in order: binding prompt, analytics, missing tier, point cost, then video count.
     * For example, with needSums 3 and sum 1 the dialog asks for 2 more videos; with sum already 3
     * the request is sent at once.
     */
    private void withdrawMoney() {

        if (!isBindAccount()) {
            showNeedLoginDialog();
        }

        BIManager.getInstance().pagerClick("withdrawmoney", "withdrawnow");

        if (null == taskEntity) {
            return;
        }
        // totalPoint starts at -1, so before data arrives this branch is taken for any tier
        // costing zero or more.
        if (totalPoint < taskEntity.getPoints()) {
            showPointNotEnoughDialog();
            return;
        }

        if (needSums > sum) {
            new WithdrawDialog(needSums - sum, new IDialogActionListener() {
                @Override
                public void confirm() {
                    showVideo();
                }

                @Override
                public void dismiss() {
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            pointsWithdraw(taskEntity.getTaskId(), ways, SessionManager.getInstance(this).getOpenId());
        }
    }

    /**
     * 提现任务列表
     */
    private void pointsWithdrawTask() {

        // Both the failure path and a non-null response go on to pointsWithdrawCheck; a null
        // response returns before it.
        showLoading();
        WealManager.getInstance().pointsWithdrawTask(new CallBackUtil.CallBackListener<PointInfoEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideLoading();
                WithdrawActivity.this.showMessage(getResources().getString(R.string.data_error));
                pointsWithdrawCheck();
            }

            @Override
            public void onResponse(PointInfoEntity response) {
                hideLoading();
                if (null == response) {
                    WithdrawActivity.this.showMessage(getResources().getString(R.string.data_error));
                    return;
                }
                // Replaced in place, so adapter and list stay linked.
                list.clear();
                list.addAll(response.getTaskList());
                // Selection is reset to index 0 to match the first tier passed to setInfo. With an
                // empty list the selection still resets, but setInfo is skipped and taskEntity
                // keeps its earlier value.
                adapter.setSelect(0);
                adapter.notifyDataSetChanged();
                if (response.getTaskList().size() > 0) {
                    setInfo(response.getTotalPoints(), response.getTaskList().get(0), Ways.WECHAT);
                }
                pointsWithdrawCheck();
            }
        });
    }

    /**
     * 提现校验
     */
    private void pointsWithdrawCheck() {
        // Failures are ignored, leaving the submit and reminder rows as they were.
        WealManager.getInstance().pointsWithdrawCheck(new CallBackUtil.CallBackListener<WithdrawCheck>() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(WithdrawCheck response) {
                if (null == response) {
                    return;
                }
                set24Submit(response.isSucceed(), response.getErrorDetails());
            }
        });
    }

    /**
     * 显示提现积分不足的弹窗
     */
    private void showPointNotEnoughDialog() {
        // Example: a tier costing 3000 with a total of 1200 shows 1200 current points and 1800
        // still needed.
        int aim = taskEntity.getPoints();
        int total = totalPoint;
        String currentPoints = String.valueOf(total);
        String needPoints = String.valueOf(aim - total);
        String currentMoney = String.format(getResources().getString(R.string.can_withdraw), MitaRelUtils.calculateMoney(totalPoint));

        // Both the confirm and dismiss buttons finish the activity.
        PointNotEnoughDialog pointNotEnoughDialog = new PointNotEnoughDialog("提现失败", currentPoints, needPoints, currentMoney,
                "做任务，领取更多积分", new IDialogActionListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void dismiss() {
                finish();
            }
        });
        pointNotEnoughDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {

        // Tier items are TaskEntity; any other item is cast to WaysEntity, so each adapter must
        // hand over its own entity type.
        if (data instanceof TaskEntity) {
            adapter.setSelect(position);
            taskEntity = (TaskEntity) data;
            setInfo(totalPoint);
            // Analytics label by position: 0 gives "0.3rmb", 1 "1rmb", 2 "2rmb", 3 "5rmb", and any
            // later position "10rmb".
            BIManager.getInstance().pagerClick("withdrawmoney", position == 0 ? "0.3rmb" :
                    position == 1 ? "1rmb" :
                            position == 2 ? "2rmb" :
                                    position == 3 ? "5rmb" : "10rmb");
        } else {
            WaysEntity way = (WaysEntity) data;
            waysAdapter.setSelect(position);
            this.ways = way.getName();
        }
    }

    @Override
    public void onClick(View v) {
        // Single click handler for back, submit, bind row and reminder button, told apart by view
        // id.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.submit) {
            withdrawMoney();
        } else if (v.getId() == R.id.bindLayout) {
            BIManager.getInstance().pagerClick("withdrawmoney", "linkwithwechat");
            // Continues only when MitaRelUtils.isFastClick() returns true; the analytics event
            // above is sent either way.
            if (!MitaRelUtils.isFastClick()) {
                return;
            }
            // Login is opened only when the session is not yet authorized.
            if (!SessionManager.getInstance(this).isAccountAuthorized()) {
                LoginActivity.start(this);
            }
        } else if (v.getId() == R.id.clock) {
            BIManager.getInstance().pagerClick("提现页", "提醒我");
            addCalender();
        }
    }

    /**
     * 添加日程
     */
    private void addCalender() {
        // The skip flag is set only if a calendar permission is missing, because then a system
        // prompt appears and returning from it resumes the activity.
        isSecond = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED;
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The event starts now; the last argument is the remaining time from the after
                // tag, or 0 when no block message has set one.
                CalendarReminderUtils.addCalendarEvent(WithdrawActivity.this.getApplicationContext(),
                getResources().getString(R.string.calendar_withdraw_title),
                getResources().getString(R.string.calendar_withdraw_description),
                System.currentTimeMillis(), 1, after.getTag() == null ? 0L : Long.parseLong(after.getTag().toString()));
                showMessage(getResources().getString(R.string.calendar_withdraw_remind));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showMessage(getResources().getString(R.string.no_calendar));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showMessage(getResources().getString(R.string.no_calendar));
            }
        }, provideRxPermissions(this), proRxErrorHandler(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * 观看视频
     */
    //是否获得提现视频奖励
    private boolean isWithDrawRewarded;
    /**
     * Each ad close after a granted reward adds one to sum; once sum reaches needSums the
     * withdrawal fires without another tap. For example, with needSums 2, the first rewarded close
     * leaves sum at 1, and the second reaches 2 and calls pointsWithdraw.
     */
    private void showVideo() {

        // Reset per ad so a reward from an earlier video cannot count for this one;
        // onRewardedVideoAdRewarded sets it and the close handler reads it.
        isWithDrawRewarded = false;
        // Keeps the return from the ad from resetting the selected task in onResume.
        isSecond = true;
        BIManager.getInstance().pagerClick("moneywithdraw", "withdraw_video");
        // The trailing argument is the placement name passed to the ad library for this video.
        FAdsRewardedVideo.show(this, SPUtils.getString("REWARDED_ID"), new LAdsRewardedVideoListenerImpl() {
            @Override
            public void onRewardedVideoAdClosed() {
                if (isWithDrawRewarded) {
                    sum++;
                    if (sum >= needSums) {
                        pointsWithdraw(taskEntity.getTaskId(), ways, SessionManager.getInstance(WithdrawActivity.this).getOpenId());
                    }
                } else {
                    showMessage(getResources().getString(R.string.undone));
                }
            }

            @Override
            public void onRewardedVideoAdNotReady() {
                isSecond = false;
            }

            @Override
            public void onRewardedVideoAdShowFailed(String message) {
                isSecond = false;
                showMessage(message);
            }

            @Override
            public void onRewardedVideoAdRewarded() {
                isWithDrawRewarded = true;
            }
        }, "withdrawreward");
    }

    /**
     * 发起提现请求
     */
    private void pointsWithdraw(int taskId, Ways ways, String openId) {

        // serviceAvailable is derived from every response and later read by confirm to choose
        // between the email and bonus actions.
        showLoading();
        WealManager.getInstance().pointsWithdraw(taskId, ways, openId, new CallBackUtil.CallBackListener<ActionEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideLoading();
                showMessage(getResources().getString(R.string.withdraw_fail));
            }

            @Override
            public void onResponse(ActionEntity response) {
                hideLoading();
                // Only the SERVICE_MAINTENANCE error counts as unavailable; any other error keeps
                // the bonus path.
                serviceAvailable = (response.getError() != WithdrawError.SERVICE_MAINTENANCE);
                if (response.isSuccess()) {
                    // On success the new total refreshes the page; taskEntity is non-null here
                    // because withdrawMoney returns early without it.
                    setInfo(response.getTotalPoints());
                    WithdrawDialog dialog = new WithdrawDialog(serviceAvailable, WithdrawActivity.this);
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    if (serviceAvailable) {
                        showMessage(getResources().getString(R.string.withdraw_fail));
                    } else {

                        WithdrawDialog dialog = new WithdrawDialog(false, WithdrawActivity.this);
                        dialog.show(getSupportFragmentManager(), "");
                    }
                }
                // Any server response restarts the video count, so the next withdrawal needs the
                // full number of videos again; a network failure keeps the count.
                sum = 0;
            }
        });
    }

    /**
     * Invoked by the WithdrawDialog created in pointsWithdraw, so it acts on that request's
     * serviceAvailable value.
     */
    @Override
    public void confirm() {

        if (!serviceAvailable) {
            //发送邮件
            try {
                // Opens an email draft to the address stored under the SPUtils key EMAIL; if no
                // app can handle it, the exception becomes a toast.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(SPUtils.getString("EMAIL")));
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback));
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(intent);
            } catch (Exception e) {
                showMessage(getResources().getString(R.string.no_email));
            }
        } else {
            BIManager.getInstance().pagerClick("moneywithdraw", "reward-getmore");
            rewardGetMore();
        }
    }

    /**
     * Dialog dismissal needs no action here.
     */
    @Override
    public void dismiss() {
    }

    /**
     * 领取奖项
     */
    private void pointsExecute(boolean showGetMore, String withdrawReward) {

        // Asks the server to award points for the given reward key; showGetMore only chooses which
        // dialog follows.
        showLoading();
        WealManager.getInstance().pointsExecute(withdrawReward, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideLoading();
                showMessage(getResources().getString(R.string.finish_fail));
            }

            @Override
            public void onResponse(PointTakeEntity response) {
                hideLoading();
                Log.i("Ansel", "提现成功加500积分");

                showGetMorePoint(response, showGetMore);
            }
        });
    }

    /**
     * Chain: rewardGetMore leads to pointsExecute(true), whose dialog offers a double-points
     * video; getMorePointVideo then leads to pointsExecute(false), whose dialog finishes the page
     * on confirm. So the double offer appears at most once per chain. Both dialogs display the
     * fixed 500 beside the new total.
     */
    private void showGetMorePoint(PointTakeEntity response, boolean showGetMore) {

        if (showGetMore) {
            String content = getResources().getString(R.string.double_video);
            PointsCollectedDialog pointsCollectedDialog = new PointsCollectedDialog(500, response.getTotalPoints(), content, new IDialogActionListener() {
                @Override
                public void confirm() {
                    BIManager.getInstance().pagerClick("moneywithdraw", "fuctionsdouble");
                    Log.i(TAG, "观看视频，加双倍积分");
                    getMorePointVideo();
                }

                @Override
                public void dismiss() {
                }
            });
            pointsCollectedDialog.show(getSupportFragmentManager(), "");
        } else {
            PointsCollectedDialog pointsCollectedDialog = new PointsCollectedDialog(500, response.getTotalPoints(),
                    "做任务获取更多积分", new IDialogActionListener() {
                @Override
                public void confirm() {
                    Log.i(TAG, "做任务获取更多积分,去福利页");
                    finish();
                }

                @Override
                public void dismiss() {
                }
            });

            pointsCollectedDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 是否成功观看视频
     */
    private boolean isPointRewarded;
    /**
     * The reward flag is set by onRewardedVideoAdRewarded and read on close, so the bonus is
     * granted only after a finished video. isSecond is not touched, so returning from this ad runs
     * the normal onResume refresh.
     */
    private void getMorePointVideo() {
        isPointRewarded = false;
        FAdsRewardedVideo.show(this, SPUtils.getString("REWARDED_ID"), new LAdsRewardedVideoListenerImpl() {
            @Override
            public void onRewardedVideoAdRewarded() {
                isPointRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (isPointRewarded) {
                    pointsExecute(false, "WITHDRAW_REWARD");
                } else {
                    showMessage(getResources().getString(R.string.undone));
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String message) {
                showMessage(message);
            }
        }, "successreward");
    }

    /**
     * 是否成功观看视频
     */
    private boolean isMoreRewarded;
    /**
     * Same reward-then-close pattern as getMorePointVideo, but on success it requests the dialog
     * that offers the double-points video.
     */
    private void rewardGetMore() {
        isMoreRewarded = false;
        FAdsRewardedVideo.show(this, SPUtils.getString("REWARDED_ID"), new LAdsRewardedVideoListenerImpl() {
            @Override
            public void onRewardedVideoAdRewarded() {
                isMoreRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (isMoreRewarded) {
                    pointsExecute(true, "WITHDRAW_REWARD");
                } else {
                    showMessage(getResources().getString(R.string.undone));
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String message) {
                showMessage(message);
            }
        }, "getmorereward");
    }
}
