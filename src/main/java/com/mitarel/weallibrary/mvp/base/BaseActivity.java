package com.mitarel.weallibrary.mvp.base;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Welfare activity on the MVPArms base: the subclass gives its layout in initView and loads in
 * initData. A screen with a presenter builds its component in setupActivityComponent.
 */
public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    public RxPermissions provideRxPermissions(FragmentActivity activity) {
        return new RxPermissions(activity);
    }

    public RxErrorHandler proRxErrorHandler() {
        // The one handler built in BaseApp.onCreate, as for the fragments.
        return BaseApp.proRxErrorHandler();
    }
}
