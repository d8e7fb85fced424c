/*
 * Builds the benefits screen: a vertical list whose header shows total points, the withdrawable
 * amount, a strip of check-in records, a sign button and a calendar reminder switch, with task
 * rows below it. Each resume runs a chain of requests: check in, then load points and tasks, then
 * load check-in info, which updates the sign button and records and pops a points dialog if the
 * check-in earned any. Watching a rewarded video claims a sign reward through pointsTake, which
 * refreshes the check-in info again. The shared isSecond flag lets exactly one following onResume
 * skip that chain when an ad or permission screen paused the fragment.
 */
package com.mitarel.weallibrary.mvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ads.FAdsRewardedVideo;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.LAdsRewardedVideoListenerImpl;
import com.mitarel.weallibrary.app.utils.CalendarReminderUtils;
import com.mitarel.weallibrary.app.utils.GsonUtils;
import com.mitarel.weallibrary.app.utils.LogUtils;
import com.mitarel.weallibrary.app.utils.PermissionUtil;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.enums.Sign;
import com.mitarel.weallibrary.mvp.base.BaseFragment;
import com.mitarel.weallibrary.mvp.base.delegate.LView;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointsInfo;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawActivity;
import com.mitarel.weallibrary.mvp.ui.adapter.SignAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.HeaderAndFooterWrapper;
import com.mitarel.weallibrary.mvp.ui.dialog.LoadingDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsDialog;
import com.mitarel.weallibrary.net.CallBackUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * Implements LView by supplying showLoading, hideLoading and showMessage, which the request
 * callbacks below also call directly.
 */
public class WealFragment extends BaseFragment implements LView {

    /**
     * A single instance created in findView and reused; showLoading checks isAdded so it is never
     * added twice.
     */
    private LoadingDialog loadingDialog;
    /**
     * Backs the horizontal check-in strip in the header and reads mList directly.
     */
    private SignAdapter adapter;
    /**
     * Backs the task rows, but the RecyclerView shows it through mHeaderAndFooterWrapper, so the
     * header sits before the first task.
     */
    private TaskAdapter taskAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private HeaderView headerView;
    /**
     * Points earned by today's check-in, written by userClockIn and consumed by pointsCheckinInfo,
     * which resets it to 0 after showing the dialog.
     */
    private int points;
    /**
     * Null until the first status response; onClick refuses to act while it is null.
     */
    private Sign signTag;
    /**
     * Set from check-in info; its id is the task id claimed after the rewarded video.
     */
    private PointsInfo pointsInfo;
    /**
     * When true, the next onResume clears it and skips the refresh; set by showVideo and
     * addCalender, cleared when the ad fails to show.
     */
    private boolean isSecond;
    private LinearLayout parentLayout;
    private RecyclerView listView;
    /**
     * Both lists are handed to the adapters once and later changed in place with clear and addAll,
     * so the adapters keep seeing the same instances.
     */
    private List<CheckinRecordsBean> mList = new ArrayList<>();
    private List<TaskEntity> taskList = new ArrayList<>();
    private RxPermissions rxPermissions;

    /**
     * Becomes true only from the ad's reward callback and is read when the ad closes to decide
     * whether to claim.
     */
    private boolean isWithDrawRewarded;

    public static WealFragment newInstance() {
        return new WealFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weal, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips exactly one resume, the one that follows returning from the ad or permission
        // screen.
        if (isSecond) {
            isSecond = false;
            return;
        }
        BIManager.getInstance().pagerBrowse("benefits");
        init();
    }

    private void init() {
        userClockIn();
    }

    /**
     * 通过ViewById 找到相应的控件
     */
    private void findView() {
        loadingDialog = new LoadingDialog();
        // Throws if the fragment has no activity; the permissions object is used later by the
        // reminder switch.
        rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));

        View view = getView();
        // Without a root view nothing else here is set up.
        if (view == null) return;
        parentLayout = view.findViewById(R.id.parentLayout);
        // Passing the parent with attach false gives the header proper layout params without
        // adding it; the wrapper adds it as a list header.
        View headerLayout = LayoutInflater.from(getContext()).inflate(R.layout.weal_header, parentLayout,
                false);
        listView = view.findViewById(R.id.listView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new SignAdapter(mList);
        taskAdapter = new TaskAdapter(taskList);
        listView.setLayoutManager(mLayoutManager);

        listView.setHasFixedSize(true);
        listView.setItemAnimator(new DefaultItemAnimator());
        // The header is wired up only after the adapters and the layout manager exist, since it
        // attaches the wrapper to listView.
        initHeaderAndFooter(headerLayout);
    }

    private void initHeaderAndFooter(View headerLayout) {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(taskAdapter);
        mHeaderAndFooterWrapper.addHeaderView(headerLayout);
        // The wrapper, not taskAdapter, is the list's adapter, so refreshes that must redraw the
        // header go through mHeaderAndFooterWrapper.
        listView.setAdapter(mHeaderAndFooterWrapper);

        headerView = new HeaderView(headerLayout);
        String content = String.format(getResources().getString(R.string.continuous), "7天");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.sign));
        // Colors characters at indices 4 and 5 of the formatted text, because the end index is
        // exclusive.
        builder.setSpan(span, 4, 6, 33);
        headerView.continuous.getPaint().setFakeBoldText(true);
        headerView.continuous.setText(builder);
        headerView.bottomTitle.getPaint().setFakeBoldText(true);
        headerView.right.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.weal_content));
        // The header strip gets its own horizontal layout manager, since one LayoutManager cannot
        // serve two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        headerView.signRecycler.setLayoutManager(mLayoutManager);
        headerView.signRecycler.setHasFixedSize(true);
        headerView.signRecycler.setItemAnimator(new DefaultItemAnimator());
        headerView.signRecycler.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // Null before findView has run, in which case nothing is shown.
        if (loadingDialog == null)
            return;
        // When the dialog is already added, it stays shown and no second copy is added.
        if (loadingDialog.isAdded()) {
            return;
        } else {
            // commitAllowingStateLoss lets the dialog be added even after the state was saved,
            // instead of throwing.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(loadingDialog, loadingDialog.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog only if it is still attached, before the fragment is torn down.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(getContext(), message);
    }

    private void signDouble() {
        // pointsInfo stays null until pointsCheckinInfo has succeeded once.
        if (pointsInfo == null) {
            showMessage(getResources().getString(R.string.data_error));
            return;
        }
        showVideo(pointsInfo.getId());
    }

    /**
     * 在线视频
     */
    private void showVideo(final int taskId) {
        // The ad screen pauses and resumes this fragment, and the flag keeps that resume from
        // rerunning the check-in chain.
        isSecond = true;
        isWithDrawRewarded = false;
        // The ad unit id is read from SPUtils under the key "REWARDED_ID".
        FAdsRewardedVideo.show(getActivity(), SPUtils.getString("REWARDED_ID"), new LAdsRewardedVideoListenerImpl() {
            @Override
            public void onRewardedVideoAdRewarded() {
                isWithDrawRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Claims only if the reward callback fired first; a position of -1 marks this as
                // the sign reward rather than a task row.
                if (isWithDrawRewarded) {
                    pointsTake(taskId, -1);
                } else {
                    showMessage(getResources().getString(R.string.undone));
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String hint) {
                // No ad screen appeared, so the next resume should refresh normally.
                isSecond = false;
                showMessage(hint);
            }
        });
    }

    /**
     * Shows the totals in the header and also stores both values in the DataManager singleton.
     */
    private void setInfo(int totalPoints, double exchange) {
        headerView.integral.setText(MitaRelUtils.addComma(String.valueOf(totalPoints)));
        headerView.can.setText(String.format(getResources().getString(R.string.can_withdraw), MitaRelUtils.dataFormat(String.valueOf(exchange))));

        DataManager.getInstance().setExchange(exchange);
        DataManager.getInstance().setTotalPoint(totalPoints);
    }

    private void setSignStatus(Sign sign) {
        this.signTag = sign;
        // While the reminder switch is on, the button keeps the styling the switch set, and only
        // signTag is updated.
        if (headerView == null || headerView.signSw.isChecked()) return;
        headerView.sign.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.weal_btn));
        headerView.sign.setBackgroundResource(R.drawable.shape_weal);
        // UN_TAKE or NONE shows sign_double, COMPLETED shows no_remind, and any other status shows
        // place_holder.
        headerView.sign.setText(getResources().getText(Sign.UN_TAKE == sign || Sign.NONE == sign ? R.string.sign_double :
                Sign.COMPLETED == sign ? R.string.no_remind :
                        R.string.place_holder));
    }

    /**
     * 领取积分
     */
    private void pointsTake(final int taskId, final int position) {
        // The loading dialog is hidden in both the failure and the response callbacks.
        showLoading();
        WealManager.getInstance().pointsTake(taskId, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                showMessage(getResources().getString(R.string.get_fail));
                hideLoading();
            }

            @Override
            public void onResponse(PointTakeEntity response) {
                hideLoading();
                if (response.isSucceed()) {
                    setInfo(response.getTotalPoints(), response.getExchange());
                    // A non-negative position is a row index in taskAdapter; the wrapper is
                    // notified as well because it is what the list binds.
                    if (position != -1) {
                        taskAdapter.setStatus(position, response.getTask().getPointsInfo(), response.getTask().getTaskName());
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                        PointsDialog dialog = new PointsDialog(response.getPoints());
                        // Throws here if the fragment is no longer attached, before show is
                        // reached.
                        Objects.requireNonNull(getFragmentManager());
                        dialog.show(getFragmentManager(), "");
                    } else {
                        // For the sign reward, the returned status updates the button, and the
                        // check-in info is reloaded so the records and any pending points are
                        // refreshed.
                        setSignStatus(Sign.valueOf(response.getTask().getPointsInfo().getPointsStatus()));
                        pointsCheckinInfo();
                    }
                } else {
                    showMessage(getResources().getString(R.string.get_fail));
                }
            }
        });
    }

    /**
     * 用户打卡信息
     */
    private void pointsCheckinInfo() {
        WealManager.getInstance().pointsCheckinInfo(new CallBackUtil.CallBackListener<CheckInfoEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Resources are read only while the fragment is attached.
                if (isAdded()) showMessage(getResources().getString(R.string.data_error));
                hideLoading();
            }

            @Override
            public void onResponse(CheckInfoEntity response) {
                hideLoading();
                // The response can arrive after the fragment is removed or detached, and in that
                // case the views are left untouched.
                if (!isAdded()) return;
                if (response == null) {
                    showMessage(getResources().getString(R.string.data_error));
                    return;
                }
                pointsInfo = response.getPointsInfo();
                setSignStatus(Sign.valueOf(pointsInfo.getPointsStatus()));
                // The records are replaced only when today is checked in; otherwise the earlier
                // list stays.
                if (response.isTodayCheckedIn()) {
                    mList.clear();
                    mList.addAll(response.getCheckinRecords());
                    adapter.notifyDataSetChanged();
                    // The strip adapter redraws the records, and the wrapper rebinds the header
                    // that holds the strip.
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }
                // Nothing more happens unless the check-in earned points.
                if (points <= 0) return;

                // For example, a check-in worth 10 points shows a dialog with 10 and resets points
                // to 0, so a later reload from pointsTake finds 0 and shows no second dialog.
                getChildFragmentManager().beginTransaction().add(new PointsDialog(points), "").commitAllowingStateLoss();
                points = 0;
            }
        });
    }

    /**
     * 用户打卡
     */
    private void userClockIn() {
        // Opens the loading dialog for the whole chain of check-in, points info and check-in info,
        // which is closed by a failure here or by pointsCheckinInfo's callbacks.
        showLoading();
        WealManager.getInstance().pointsCheckin(new CallBackUtil.CallBackListener<CheckEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e("WealFragment: ", "e: " + e.toString());
                if (isAdded()) showMessage(getResources().getString(R.string.sign_fail));
                hideLoading();
            }

            @Override
            public void onResponse(CheckEntity response) {
                // A check-in that did not succeed still continues the chain, with 0 points to
                // show.
                points = response.isSucceed() ? response.getPoints() : 0;
                getUserPointsInfo();
            }
        });
    }

    private void getUserPointsInfo() {
        WealManager.getInstance().getUserPointsInfo(new CallBackUtil.CallBackListener<PointInfoEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (isAdded()) showMessage(getResources().getString(R.string.data_error));
                // The chain continues after a failure so that check-in info is still loaded and
                // the loading dialog is closed.
                pointsCheckinInfo();
            }

            @Override
            public void onResponse(PointInfoEntity response) {
                LogUtils.e("PointInfoEntity: " + GsonUtils.getGson().toJson(response));
                // Called before the attachment check, so check-in info loads whatever happens to
                // this response.
                pointsCheckinInfo();
                if (!isAdded()) return;
                if (response == null) {
                    showMessage(getResources().getString(R.string.data_error));
                    return;
                }
                taskList.clear();
                // The task rows are replaced wholesale with the server list.
                taskList.addAll(response.getTaskList());
                taskAdapter.notifyDataSetChanged();
                setInfo(response.getTotalPoints(), response.getExchange());
            }
        });
    }

    /**
     * Holds the header's views and handles the sign button, the withdraw area and the reminder
     * switch.
     */
    class HeaderView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        AppCompatTextView can;
        AppCompatTextView continuous;
        AppCompatImageView right;
        AppCompatTextView bottomTitle;
        AppCompatTextView integral;
        RecyclerView signRecycler;
        Switch signSw;
        AppCompatTextView sign;

        public HeaderView(View view) {
            init(view);
        }

        private void init(View view) {
            can = view.findViewById(R.id.can);
            continuous = view.findViewById(R.id.continuous);
            right = view.findViewById(R.id.right);
            bottomTitle = view.findViewById(R.id.bottomTitle);
            integral = view.findViewById(R.id.integral);
            signRecycler = view.findViewById(R.id.signRecycler);
            signSw = view.findViewById(R.id.sign_sw);
            sign = view.findViewById(R.id.sign);

            // Listeners are registered only after every view has been found, because the handlers
            // read those fields.
            signSw.setOnCheckedChangeListener(this);
            sign.setOnClickListener(this);
            view.findViewById(R.id.canLayout).setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking requests calendar permissions and adds reminders; unchecking deletes the
            // event and resets the button only when both permissions are granted, and otherwise
            // changes nothing.
            if (isChecked) {
                addCalender();
            } else if (rxPermissions.isGranted(Manifest.permission.READ_CALENDAR) &&
                    rxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR)) {
                CalendarReminderUtils.deleteCalendarEvent(getContext(), getResources().getString(R.string.calendar_title));
                headerView.sign.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.weal_btn));
                headerView.sign.setBackgroundResource(R.drawable.shape_weal);
                headerView.sign.setText(getResources().getString(R.string.no_remind));
            }
        }

        private void addCalender() {
            // The permission dialog, shown only while a permission is missing, pauses and resumes
            // the fragment, and this stops that resume from re-running the check-in chain.
            isSecond = !(rxPermissions.isGranted(Manifest.permission.READ_CALENDAR) &&
                    rxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR));
            PermissionUtil.RequestPermission requestPermission = new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // The reminders start from the current time.
                    CalendarReminderUtils.add7DaysCalendar(
                            getContext(),
                            getResources().getString(R.string.calendar_title),
                            getResources().getString(R.string.calendar_description), System.currentTimeMillis(), 1);
                    headerView.sign.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
                    headerView.sign.setBackgroundResource(R.drawable.shape_weal_false);
                    headerView.sign.setText(getResources().getString(R.string.have_remind));
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getResources().getString(R.string.no_calendar));
                    // Unchecking the switch re-enters onCheckedChanged with false, whose delete
                    // branch runs only if both permissions are granted.
                    signSw.setChecked(false);
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    // A permanent denial is handled the same way as a single denial.
                    onRequestPermissionFailure(permissions);
                }
            };
            PermissionUtil.requestPermission(requestPermission, provideRxPermissions(requireActivity()), proRxErrorHandler(),
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        }

        @Override
        public void onClick(View v) {
            // Goes on only when MitaRelUtils.isFastClick() returns true.
            if (!MitaRelUtils.isFastClick()) {
                return;
            }
            if (v.getId() == R.id.sign) {
                if (signTag == null) {
                    showMessage(getResources().getString(R.string.data_error));
                    return;
                }
                // UN_TAKE starts the rewarded video; COMPLETED turns the switch on, which adds
                // reminders through onCheckedChanged, though a switch already on fires no change;
                // other statuses do nothing.
                switch (signTag) {
                    case UN_TAKE:
                        signDouble();
                        break;
                    case COMPLETED:
                        signSw.setChecked(true);
                        break;
                    default:
                        break;
                }
            } else if (v.getId() == R.id.canLayout) {
                // Logs the click before opening the withdraw screen, and getActivity must not be
                // null.
                BIManager.getInstance().pagerClick("withdrawmoney", "gotowithdraw");
                WithdrawActivity.start(Objects.requireNonNull(getActivity()));
            }
        }
    }

    /**
     * Gives outside code the list's actual adapter so it can refresh the header and the task rows.
     */
    public HeaderAndFooterWrapper getmHeaderAndFooterWrapper() {
        return mHeaderAndFooterWrapper;
    }

    /**
     * Gives outside code the task adapter that sits behind the wrapper.
     */
    public TaskAdapter getTaskAdapter() {
        return taskAdapter;
    }
}
