/*
 * Runs the points and check-in screen as a chain of requests that each start on an io thread and
 * report on the main thread. init calls userClockIn, which stores the granted points and then
 * calls getUserPointsInfo to fill the task list and totals. When that request ends for any reason,
 * pointsCheckinInfo sets the sign status, refreshes the check-in records and shows the stored
 * points once in a PointsDialog. The loading indicator shown by userClockIn is hidden only at the
 * end of this chain or on a clock-in error. pointsAction and pointsTake update one task row by
 * adapter position, while signDouble plays a rewarded video and then claims with position -1,
 * which reloads check-in info instead and needs the pointsInfo kept from the last check-in info.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.library.ads.FAdsRewardedVideo;
import com.library.ads.FAdsRewardedVideoListener;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.enums.Sign;
import com.mitarel.weallibrary.mvp.contract.WealContract;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.mitarel.weallibrary.mvp.model.KeyModel;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointsInfo;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance per fragment-scoped component; model and view arrive through the constructor, every
 * other dependency through field injection.
 */
@FragmentScope
public class WealPresenter extends BasePresenter<WealContract.Model, WealContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    /**
     * Adapter notified after mList is refilled in pointsCheckinInfo.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * Check-in records, refilled in place by pointsCheckinInfo only when today's check-in is done.
     */
    @Inject
    List<CheckinRecordsBean> mList;
    /**
     * Task list refilled in place from each points-info response, after which taskAdapter is
     * notified.
     */
    @Inject
    List<TaskEntity> taskList;
    @Inject
    TaskAdapter taskAdapter;

    /**
     * Points record from the most recent check-in info; it stays null until that request succeeds,
     * and signDouble refuses to run while it is null.
     */
    private PointsInfo pointsInfo;

    /**
     * Only read and written through its getter and setter.
     */
    private boolean checkCalendar;
    /**
     * Set to true each time a rewarded video is about to be shown; nothing here sets it back to
     * false.
     */
    private boolean isSecond;

    /**
     * Points granted by the latest userClockIn, or 0 when it did not succeed. It is set back to 0
     * once pointsCheckinInfo has shown it.
     */
    private int points;

    /**
     * Only model and view are set here; the injected fields are assigned after construction, so
     * they are still null inside this constructor.
     */
    @Inject
    public WealPresenter(WealContract.Model model, WealContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Entry point that starts the clock-in, points-info and check-in-info chain.
     */
    public void init(){
        userClockIn();
    }

    private void getUserPointsInfo(){
        RequestModel requestModel = new RequestModel("points.info");
        // pointsCheckinInfo is chained through doFinally, so it runs after this request ends by
        // success, error or disposal; check-in info therefore loads even when points info fails
        // after its retries.
        mModel.pointsInfo(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> pointsCheckinInfo())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PointInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PointInfoEntity pointInfoEntity) {
                        // A null response shows the same message as an error and leaves the task
                        // list untouched.
                        if (pointInfoEntity==null){
                            mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
                        }else {
                            taskList.clear();
                            taskList.addAll(pointInfoEntity.getTaskList());
                            taskAdapter.notifyDataSetChanged();
                            mRootView.setInfo(pointInfoEntity.getTotalPoints(),pointInfoEntity.getExchange());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }

    /**
     * Last step of the initial chain; its doFinally hides the loading indicator that userClockIn
     * showed. pointsTake also reruns it after a sign-double claim.
     */
    private void pointsCheckinInfo(){
        RequestModel requestModel = new RequestModel("points.checkin.info");
        mModel.pointsCheckinInfo(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CheckInfoEntity checkInfoEntity) {
                        if (checkInfoEntity==null){
                            mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
                        }else {
                            pointsInfo=checkInfoEntity.getPointsInfo();
                            // Sign.valueOf needs the status string to match a Sign constant name
                            // exactly, case included.
                            mRootView.setSignStatus(Sign.valueOf(pointsInfo.getPointsStatus()));
                            // Records are refreshed only when today's check-in is done; otherwise
                            // mList keeps whatever it held before.
                            if (checkInfoEntity.isTodayCheckedIn()){
                                mList.clear();
                                mList.addAll(checkInfoEntity.getCheckinRecords());
                                mAdapter.notifyDataSetChanged();
                                mRootView.getHeader().notifyDataSetChanged();
                            }
                            // Example: a clock-in worth 10 points leaves points at 10, so the
                            // dialog shows 10; a failed clock-in leaves 0 and no dialog appears.
                            if (points>0) new PointsDialog(points).show(mRootView.getMFragmentManager(),"");
                            // Shown once only, so a later reload of the check-in info shows nothing.
                            points=0;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }

    /**
     * Reports completion of the task with taskId; on success the row at position is updated from
     * the returned task, and on failure or error a finish_fail message appears.
     */
    public void pointsAction(int taskId,int position){
        RequestModel requestModel = new RequestModel("points.action",KeyModel.create().of("taskId",taskId));
        // The first subscribeOn, nearest the source, puts the request on an io thread; the later
        // subscribeOn(mainThread) makes the doOnSubscribe callback above it, here showLoading, run
        // on the main thread, so removing it would touch the view from a background thread.
        mModel.pointsAction(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActionEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ActionEntity entity) {
                        if (entity.isSuccess()){
                            // position must still index this task's row; the new status and name
                            // come from the task in the response.
                            taskAdapter.setStatus(position,entity.getTask().getPointsInfo(),entity.getTask().getTaskName());
                            mRootView.getHeader().notifyDataSetChanged();
                        }else {
                            mRootView.showMessage(mApplication.getResources().getString(R.string.finish_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getResources().getString(R.string.finish_fail));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }



    /**
     * Claims the points record pointsId; position is a task row index, or -1 for the sign-double
     * claim made by showVideo(int).
     */
    public void pointsTake(int pointsId,int position){
        RequestModel requestModel = new RequestModel("points.take",KeyModel.create().of("pointsId",pointsId));
        mModel.pointsTake(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PointTakeEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PointTakeEntity entity) {
                        // Totals are updated on every success, before the branch on position.
                        if (entity.isSucceed()){
                            mRootView.setInfo(entity.getTotalPoints(),entity.getExchange());
                            // Task row path: update that row and show the claimed points in a
                            // dialog.
                            if (position!=-1){
                                taskAdapter.setStatus(position,entity.getTask().getPointsInfo(),entity.getTask().getTaskName());
                                mRootView.getHeader().notifyDataSetChanged();
                                new PointsDialog(entity.getPoints()).show(mRootView.getMFragmentManager(),"");
                            }else {
                                // Sign-double path: the sign status comes from the returned task,
                                // then check-in info is reloaded. points was reset to 0 by the
                                // check-in info that set pointsInfo, so unless a newer clock-in
                                // set it again, this reload shows no dialog.
                                mRootView.setSignStatus(Sign.valueOf(entity.getTask().getPointsInfo().getPointsStatus()));
                                // Both this method's doFinally and the reload's doFinally call
                                // hideLoading.
                                pointsCheckinInfo();
                            }
                        }else {
                            mRootView.showMessage(mApplication.getResources().getString(R.string.get_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getResources().getString(R.string.get_fail));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }

    /**
     * Posts today's check-in. doFinally stays empty because hiding the loading here would drop the
     * indicator while the next two requests still run; pointsCheckinInfo hides it at the end.
     */
    public void userClockIn() {
        RequestModel requestModel = new RequestModel("points.checkin");
        mModel.pointsCheckin(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CheckEntity entity) {
                        // An unsuccessful check-in still continues the chain, with points 0, so no
                        // dialog follows.
                        points=entity.isSucceed()?entity.getPoints():0;
                        getUserPointsInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the chain stops here, so the loading indicator is hidden
                        // directly.
                        mRootView.showMessage(mApplication.getResources().getString(R.string.sign_fail));
                        mRootView.hideLoading();
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }

    /**
     * Returns null after onDestroy.
     */
    public RxErrorHandler getmErrorHandler() {
        return mErrorHandler;
    }

    /**
     * Plays a rewarded video and reports the task action only after the ad is closed; if the ad is
     * not ready nothing happens, and a show failure only displays the ad's message.
     */
    private void showVideo(int taskId, int position){
        // Returns silently when there is no view to take the activity from.
        if(mRootView==null) return;
        setSecond(true);
        FAdsRewardedVideo.show(mRootView.getFragmentActivity(), com.mitarel.weallibrary.SPUtils.getString(Constants.REWARDED_ID), new FAdsRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdNotReady() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                pointsAction(taskId,position);
            }

            @Override
            public void onRewardedVideoAdShowFailed(String s) {
                mRootView.showMessage(s);
            }
        });
    }

    /**
     * Sign-double variant: every listener outcome, including not-ready and show failure, still
     * claims pointsId with position -1, so the claim does not depend on the ad being watched.
     */
    private void showVideo(int pointsId){
        if(mRootView==null) return;
        setSecond(true);
        FAdsRewardedVideo.show(mRootView.getFragmentActivity(), com.mitarel.weallibrary.SPUtils.getString(Constants.REWARDED_ID), new FAdsRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdNotReady() {
                Log.e(TAG,"onRewardedVideoAdNotReady");
                pointsTake(pointsId,-1);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.i(TAG,"onRewardedVideoAdClosed");
                pointsTake(pointsId,-1);
            }

            @Override
            public void onRewardedVideoAdShowFailed(String s) {
                pointsTake(pointsId,-1);
                mRootView.showMessage(s);
            }
        });
    }

    /**
     * Needs pointsInfo from a successful pointsCheckinInfo; before that it only shows data_error.
     */
    public void signDouble() {
        if (pointsInfo==null){
            mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
            return;
        }
        showVideo(pointsInfo.getId());
    }


    /**
     * Drops the injected references after the base cleanup; the request streams are composed with
     * bindToLifecycle so that they end with the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mList = null;
        this.taskList = null;
        this.taskAdapter = null;
    }

    public boolean isSecond() {
        return isSecond;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }

    public boolean isCheckCalendar() {
        return checkCalendar;
    }

    public void setCheckCalendar(boolean checkCalendar) {
        this.checkCalendar = checkCalendar;
    }


}
