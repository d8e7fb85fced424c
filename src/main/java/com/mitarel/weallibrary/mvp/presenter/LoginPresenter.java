/*
 * Runs a WECHAT-type login. login() derives a device ID, posts an account.login request through
 * the model and stores the returned token in DataManager. On success it either closes the view at
 * once or chains into distinctId(), which reports the analytics distinct ID and closes the view
 * whether that report succeeds or fails. Both requests retry, deliver on the main thread and are
 * bound to the view's lifecycle, with errors sent to the injected RxErrorHandler.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.library.bi.Bi;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.mvp.contract.LoginContract;
import com.mitarel.weallibrary.mvp.model.KeyModel;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber and also called directly inside the onError overrides,
     * which replace the subscriber's default error handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        initialize();
    }

    public void login(String loginId) {
        mRootView.showLoading();
        // The ID is stored in DataManager before the request is built, so it is set even if login
        // fails.
        final String deviceId = MitaRelUtils.getUuid(mApplication).toString();
        DataManager.getInstance().setDeviceId(deviceId);
        // timeZone is always sent as "8" and loginType as "WECHAT", whatever the device settings.
        RequestModel requestModel = new RequestModel("account.login",
                KeyModel.create()
                        .of("deviceId", deviceId)
                        .of("timeZone", "8")
                        .of("loginId", loginId)
                        .of("loginType", "WECHAT")
        );
        // The io subscribeOn sits nearest the source, so the request subscribes on an io thread;
        // the later main-thread subscribeOn only affects the empty doOnSubscribe. RetryWithDelay
        // resubscribes up to 3 times, 2 seconds apart, before an error reaches onError.
        mModel.login(requestModel)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        // The token is stored before distinctId() starts its request. When there
                        // is a distinct ID, the report closes the view once it finishes.
                        DataManager.getInstance().setToken(userEntity.getToken());
                        // With no distinct ID the view closes without hideLoading. Otherwise
                        // loading stays visible until the report's callbacks hide it.
                        if (TextUtils.isEmpty(Bi.getDistinctId())) {
                            mRootView.killMyself();
                        } else {
                            distinctId();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden and the error handled, but the view stays open.
                        mRootView.hideLoading();
                        mErrorHandler.getHandlerFactory().handleError(t);
                    }
                });
    }

    public void distinctId() {
        String distinctId = Bi.getDistinctId();
        // A null or empty ID sends nothing and fires no callback, so the view is neither hidden
        // nor closed from here.
        if (!TextUtils.isEmpty(distinctId)) {
            RequestModel requestModel = new RequestModel("account.bi.report",
                    KeyModel.create()
                            .of("distinctId", distinctId)
            );
            mModel.distinctId(requestModel)
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {

                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                        @Override
                        public void onNext(Object data) {
                            Timber.i("------------>distinctId has been reported,server response is: %s", data.toString());
                            mRootView.hideLoading();
                            mRootView.killMyself();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed report still closes the view after the error is handled, so
                            // the login flow ends even when reporting fails.
                            mRootView.hideLoading();
                            mErrorHandler.getHandlerFactory().handleError(t);
                            mRootView.killMyself();
                        }
                    });
        }
    }

    private void initialize() {

    }
}
