/*
 * Presenter for the main screen: the constructor receives the model and view, and three fields are
 * injected afterwards. When the ON_CREATE lifecycle event reaches it, it reads window data from
 * the activity, creates RxPermissions for that activity, and logs in through WealManager with the
 * device UUID. onDestroy clears the injected references and releases MitaRelUtils.
 */
package com.welnoro.loveclean.activity.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;
import com.mitarel.weallibrary.net.CallBackUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.Call;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Not injected; it stays null until init runs.
     */
    RxPermissions rxPermissions;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        init();
    }

    private void init() {
        MitaRelUtils.getWindowData(mRootView.getActivity());
        rxPermissions = new RxPermissions(mRootView.getActivity());
        WealManager.getInstance().login(MitaRelUtils.getUuid(mApplication).toString(), 8, mApplication, new CallBackUtil.CallBackListener<UserEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed login only hides the view's loading indicator.
                mRootView.hideLoading();
            }

            @Override
            public void onResponse(UserEntity response) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mErrorHandler != null) mErrorHandler = null;
        if (mAppManager != null) mAppManager = null;
        if (mApplication != null) mApplication = null;
        // Releases MitaRelUtils, which init fed with the activity's window data.
        MitaRelUtils.release();

    }

}
