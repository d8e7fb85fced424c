/*
 * Presenter for a withdraw screen. On ON_CREATE it adds a preselected WeChat way to the injected
 * ways list, refreshes the adapter, records a page browse and reads an access token from the
 * view's intent extra "DATA". showVideo plays a rewarded video ad and sets isSecond; once the ad
 * closes, a worker thread waits 500 ms and then calls pointsReward with the stored token.
 * pointsReward sends a "points.reward" request with retries: on success it opens a RewardDialog,
 * passing this presenter as its RewardListener, and on failure it shows a message and closes the
 * view after 1.5 s. onDestroy clears the injected references.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.mitarel.weallibrary.app.RewardListener;
import com.mitarel.weallibrary.enums.Ways;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.mitarel.weallibrary.mvp.model.KeyModel;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.MainBean;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;
import com.mitarel.weallibrary.mvp.ui.dialog.RewardDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@ActivityScope
public class WithdrawWealPresenter extends BasePresenter<WithdrawWealContract.Model, WithdrawWealContract.View> implements RewardListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    List<WaysEntity> ways;
    @Inject
    WaysAdapter waysAdapter;


    /**
     * Read once in init; if the view has no intent it stays null, and pointsReward is then called
     * with a null token.
     */
    private String accessToken;
    /**
     * Set true when showVideo starts an ad and cleared here only on the not-ready or show-failed
     * callbacks, or through setSecond; the ad-closed path leaves it true.
     */
    private boolean isSecond;

    @Inject
    public WithdrawWealPresenter(WithdrawWealContract.Model model, WithdrawWealContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fires when the view's lifecycle reaches ON_CREATE, which happens only if this presenter is
     * registered as a lifecycle observer; ways and waysAdapter must already be injected by then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        init();
    }

    private void init() {
        // The adapter is notified after the add so that it redraws with the new item; each
        // ON_CREATE on the same presenter appends one more entry.
        ways.add(new WaysEntity(Ways.WECHAT, R.drawable.ic_wx).setSelect(true));
        waysAdapter.notifyDataSetChanged();
        BIManager.getInstance().pagerBrowse("emotionwithdraw");
        if (mRootView.getMIntent() != null) {
            accessToken = mRootView.getMIntent().getStringExtra("DATA");
        }
    }


    public void showVideo() {
        // Returns before changing isSecond when no view is attached.
        if (mRootView == null) {
            return;
        }
        isSecond = true;
        // A reward is requested only after the ad closes. When the ad is not ready or fails to
        // show, isSecond is cleared, as no pause and resume follow.
        FAdsRewardedVideo.show(mRootView.getActivity(), SPUtils.getString(Constants.REWARDED_ID), new FAdsRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdClosed() {
                // The close callback leaves its own thread for a 500 ms pause before the request;
                // an interrupt during the sleep skips the reward request entirely.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            pointsReward(accessToken);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onRewardedVideoAdNotReady() {
                isSecond = false;
            }

            @Override
            public void onRewardedVideoAdShowFailed(String s) {
                isSecond = false;
            }
        });
    }

    public void pointsReward(String  accessToken){
        RequestModel model = new RequestModel("points.reward", KeyModel.create().of("accessToken", accessToken));
        // The first subscribeOn(io), which is nearest the source, decides where the request runs,
        // while the later subscribeOn(mainThread) moves doOnSubscribe, so showLoading runs on the
        // main thread even though this chain is subscribed from a worker thread; RetryWithDelay(3,
        // 2) resubscribes up to 3 times, 2 seconds apart.
        mModel.pointsReward(model).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->  mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActionEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ActionEntity actionEntity) {
                        if(actionEntity.isSuccess()){
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // activity has saved its state, at the cost of losing the dialog on
                            // restore.
                            mRootView.getSupportMFragmentManager().beginTransaction().add(new RewardDialog(true , WithdrawWealPresenter.this), "").commitAllowingStateLoss();
                        }else{
                            mRootView.showMessage(mApplication.getResources().getString(R.string.withdraw_fail));
                            // The view is closed 1.5 s after the message, and killMyself is called
                            // on this background thread, not on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1500);
                                        mRootView.killMyself();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached once the retries are used up; it shows the same failure text as
                        // an unsuccessful response and then hands the error to the handler
                        // factory, while doFinally still hides the loading view.
                        mRootView.showMessage(mApplication.getResources().getString(R.string.withdraw_fail));
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });

    }

    public boolean isSecond() {
        return isSecond;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }

    public boolean isBindAccount(){
        // Counts as bound whenever SessionManager returns a non-null openId.
        return SessionManager.getInstance(mRootView.getActivity()).getOpenId() !=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @Override
    public void doublePoints() {
        EventBus.getDefault().post(new MainBean(1, null), "tab");
        mRootView.killMyself();
    }
}
