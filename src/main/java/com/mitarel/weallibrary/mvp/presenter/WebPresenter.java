/*
 * At activity creation, reads the "DATA" and "CONTENT" extras from the view's intent, hands both
 * to the view, and logs a page browse named privacypolicy when DATA equals the privacy string
 * resource and terms otherwise.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.contract.WebContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WebPresenter extends BasePresenter<WebContract.Model, WebContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public WebPresenter(WebContract.Model model, WebContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs only if this presenter is registered as an observer of a lifecycle that reaches
     * ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        init();
    }

    private void init(){
        if(mRootView.getActivityIntent()!=null){
            Intent intent=mRootView.getActivityIntent();
            mRootView.setInitData(intent.getStringExtra("DATA"),intent.getStringExtra("CONTENT"));
            // equals is called on the resource string, so a missing DATA extra, which is null,
            // logs terms.
            BIManager.getInstance().pagerBrowse(mApplication.getResources().getString(R.string.privacy).equals(intent.getStringExtra("DATA")) ? "privacypolicy" : "terms");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
