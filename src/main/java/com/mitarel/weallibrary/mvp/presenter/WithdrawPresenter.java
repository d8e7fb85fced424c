/*
 * Drives the withdraw screen. On ON_CREATE it adds one preselected WeChat entry to the payout
 * list, and pointsWithdrawTask() loads the tasks and total points into the injected list and
 * adapter. A withdrawal goes through pointsWithdraw(), which showVideo() triggers once sum, the
 * count of closed rewarded videos, reaches the number the view requires. The withdraw result sets
 * serviceAvailable, and that flag decides what confirm() does when the WithdrawDialog is accepted:
 * open an email client, or claim bonus points via pointsExecute(). Each claim then shows a
 * PointsCollectedDialog that may lead to a second video and a second claim.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.library.ads.FAdsRewardedVideo;
import com.library.ads.FAdsRewardedVideoListener;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.SPUtils;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.enums.Ways;
import com.mitarel.weallibrary.enums.WithdrawError;
import com.mitarel.weallibrary.mvp.contract.WithdrawContract;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.mitarel.weallibrary.mvp.model.KeyModel;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawActivity;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsCollectedDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.WithdrawDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WithdrawPresenter extends BasePresenter<WithdrawContract.Model, WithdrawContract.View> implements IDialogActionListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    /**
     * pointsWithdrawTask() clears and refills this list, then notifies adapter so the coin choices
     * redraw.
     */
    @Inject
    List<TaskEntity> list;
    @Inject
    CoinsAdapter adapter;
    /**
     * init() appends the WeChat entry and then notifies waysAdapter.
     */
    @Inject
    List<WaysEntity> ways;
    @Inject
    WaysAdapter waysAdapter;
    /**
     * Set false only when a withdraw response reports SERVICE_MAINTENANCE. It starts false, so
     * confirm() takes the email branch until some withdraw response has arrived.
     */
    private boolean serviceAvailable;

    private boolean isSecond;
    /**
     * Counts rewarded videos closed since the last reset. init() and each onNext of
     * pointsWithdraw() set it back to 0.
     */
    private int sum;

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        //View 进入 ON_CREATE 生命周期时自动调用
        init();
    }

    /**
     * The WeChat entry is preselected to match the Ways.WECHAT that pointsWithdrawTask() passes to
     * setInfo().
     */
    private void init() {
        ways.add(new WaysEntity(Ways.WECHAT, R.drawable.ic_wx).setSelect(true));
        waysAdapter.notifyDataSetChanged();
        sum = 0;
        BIManager.getInstance().pagerBrowse("moneywithdraw");
    }

    /**
     * Sends points.withdraw.task with no parameters. The first subscribeOn(io) decides where the
     * request runs, and the later mainThread subscribeOn makes doOnSubscribe call showLoading on
     * the main thread. Because doOnSubscribe sits below retryWhen, RetryWithDelay(3, 2) can
     * re-subscribe to the request without showing the loading view again.
     */
    public void pointsWithdrawTask() {
        RequestModel requestModel = new RequestModel("points.withdraw.task");
        mModel.pointsWithdrawTask(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PointInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PointInfoEntity entity) {
                        Log.e(TAG, "PointInfoEntity: " + new Gson().toJson(entity));
                        // Shows the data error and leaves the list and adapter as they were.
                        if (entity == null) {
                            mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
                            return;
                        }
                        list.clear();
                        list.addAll(entity.getTaskList());
                        // The selection resets to the first coin. When the new task list is empty,
                        // setInfo() is skipped, so nothing updates the view's points or task.
                        adapter.setSelect(0);
                        adapter.notifyDataSetChanged();
                        if (entity.getTaskList().size() > 0) {
                            mRootView.setInfo(entity.getTotalPoints(), entity.getTaskList().get(0), Ways.WECHAT);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retries are used up. The shared handler runs
                        // because it is called explicitly on the next line.
                        mRootView.showMessage(mApplication.getResources().getString(R.string.data_error));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }

    /**
     * A null or empty userId means no bound account: it shows un_bind and sends nothing. Otherwise
     * taskId, method and userId become the points.withdraw parameters, with the same threading,
     * retry and loading handling as pointsWithdrawTask().
     */
    public void pointsWithdraw(int taskId, Ways method, String userId) {
        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage(mApplication.getResources().getString(R.string.un_bind));
            return;
        }
        RequestModel requestModel = new RequestModel(
                "points.withdraw",
                KeyModel.create()
                        .of("taskId", taskId)
                        .of("method", method)
                        .of("userId", userId)
        );
        mModel.pointsWithdraw(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActionEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ActionEntity entity) {
                        // Computed before the success check so that confirm() later reads it.
                        // Success with the service up shows the dialog in available mode, and
                        // failure with the service up only shows withdraw_fail.
                        // SERVICE_MAINTENANCE shows the dialog with false in both outcomes, which
                        // sends confirm() to the email branch.
                        serviceAvailable = entity.getError() != WithdrawError.SERVICE_MAINTENANCE;
                        if (entity.isSuccess()) {
                            mRootView.setInfo(entity.getTotalPoints());
                            new WithdrawDialog(serviceAvailable, WithdrawPresenter.this)
                                    .show(mRootView.getMFragmentManager(), "");
                        } else {
                            if (serviceAvailable) {
                                mRootView.showMessage(mApplication.getResources().getString(R.string.withdraw_fail));
                            } else {
                                new WithdrawDialog(false, WithdrawPresenter.this)
                                        .show(mRootView.getMFragmentManager(), "");
                            }
                        }
                        // The reset means the next withdraw needs a full new set of videos.
                        // onError does not reset sum, so after a failed request the next closed
                        // video fires the withdraw again.
                        sum = 0;
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getResources().getString(R.string.withdraw_fail));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }


    /**
     * Each closed video adds one to sum, and the withdraw fires once sum reaches getNeedSums().
     * For example, with 3 needed, the first two closes only count and the third sends the request.
     * A video that is not ready does nothing, and a show failure only shows its message; neither
     * changes sum.
     */
    public void showVideo() {
        BIManager.getInstance().pagerClick("moneywithdraw", "withdraw_video");
        FAdsRewardedVideo.show(mRootView.getActivity(), SPUtils.getString(Constants.REWARDED_ID), new FAdsRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdNotReady() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                sum++;
                if (sum >= mRootView.getNeedSums()) {
                    // Task, way and openId are read when the video closes, so a selection changed
                    // between videos is what gets sent. A null openId ends in the un_bind message.
                    pointsWithdraw(mRootView.getTask().getTaskId(), mRootView.getWays(), SessionManager.getInstance(mApplication).getOpenId());
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String msg) {
                mRootView.showMessage(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped. Methods here that
        // read mApplication need the presenter to still be alive.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public boolean isSecond() {
        return isSecond;
    }

    public void setSecond(boolean isSecond) {
        this.isSecond = isSecond;
    }

    /**
     * Lets the view read or restart the video count, e.g. setSum(0) to begin counting again.
     */
    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Claims points of the given pointsType, and isShow picks which PointsCollectedDialog follows.
     * confirm() passes true and getMorePointVideo() passes false, so the double-video offer
     * appears at most once in a chain.
     */
    public void pointsExecute(boolean isShow, String way) {
        RequestModel requestModel = new RequestModel("points.execute",
                KeyModel.create()
                        .of("pointsType", way));
        mModel.pointsExecute(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PointTakeEntity>(mErrorHandler) {

                    @Override
                    public void onNext(PointTakeEntity entity) {
                        android.util.Log.i("Kestrel", "提现成功加500积分");
                        showGetMorePoint(entity, isShow);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached after the retries are used up. Only finish_fail is shown, and no
                        // dialog follows.
                        mRootView.showMessage(mApplication.getResources().getString(R.string.finish_fail));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }


    /**
     * Both branches show the fixed 500 as points earned, next to the total from entity. The first
     * offers a rewarded video for more points. The second points the user to tasks, and its
     * confirm closes the screen through killMyself().
     */
    private void showGetMorePoint(PointTakeEntity entity, boolean showGetMore) {
        if (showGetMore) {
            String remark = mRootView.getActivity().getString(R.string.double_video);
            PointsCollectedDialog dialog = new PointsCollectedDialog(500, entity.getTotalPoints(), remark, new IDialogActionListener() {
                @Override
                public void confirm() {
                    BIManager.getInstance().pagerClick("moneywithdraw", "fuctionsdouble");
                    android.util.Log.i(TAG, "观看视频，加双倍积分");
                    getMorePointVideo();
                }

                @Override
                public void dismiss() {

                }
            });
            dialog.show(mRootView.getMFragmentManager(), "");
        } else {
            String remark = "做任务获取更多积分";
            int point = 500;
            PointsCollectedDialog dialog = new PointsCollectedDialog(point, entity.getTotalPoints(), remark, new IDialogActionListener() {
                @Override
                public void confirm() {
                    android.util.Log.i(TAG, "做任务获取更多积分,去福利页");
                    mRootView.killMyself();
                }

                @Override
                public void dismiss() {

                }
            });
            dialog.show(mRootView.getMFragmentManager(), "");
        }
    }

    /**
     * Only a closed video triggers the claim, and a video that is not ready does nothing. The
     * claim passes false so that its dialog sends the user to tasks rather than offering another
     * video.
     */
    private void getMorePointVideo() {
        FAdsRewardedVideo.show(mRootView.getActivity(), SPUtils.getString(Constants.REWARDED_ID), new FAdsRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdClosed() {
                //show get more point
                pointsExecute(false, "WITHDRAW_REWARD");
            }

            @Override
            public void onRewardedVideoAdNotReady() {
            }

            @Override
            public void onRewardedVideoAdShowFailed(String msg) {
                mRootView.showMessage(msg);
            }
        });
    }

    /**
     * Listener of the WithdrawDialog created in pointsWithdraw(). When serviceAvailable is false,
     * it builds an ACTION_SENDTO intent from the stored EMAIL URI and starts it from the
     * WithdrawActivity found by AppManager. Any exception, such as no app to handle the intent,
     * shows no_email instead.
     */
    @Override
    public void confirm() {
        if (!serviceAvailable) {
            try {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(SPUtils.getString(Constants.EMAIL)));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mApplication.getResources().getString(R.string.feedback));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                AppManager.getAppManager().findActivity(WithdrawActivity.class).startActivity(emailIntent);
            } catch (Exception e) {
                mRootView.showMessage(mApplication.getResources().getString(R.string.no_email));
            }
        } else {
            // With the service up, it logs the click and claims the withdraw reward with isShow
            // true, which leads to the double-points offer.
            BIManager.getInstance().pagerClick("moneywithdraw", "reward-getmore");
            pointsExecute(true, "WITHDRAW_REWARD");
        }
    }

    /**
     * Only a null openId counts as unbound here, whereas pointsWithdraw() also stops on an empty
     * id.
     */
    public boolean isBindAccount() {
        return SessionManager.getInstance(mRootView.getActivity()).getOpenId() != null;
    }

    @Override
    public void dismiss() {

    }
}
