/*
 * Splits fragment setup into two steps: onCreateView delegates to initView, and onActivityCreated
 * delegates to initData. Both methods come from LFragment and are left to subclasses. The class
 * also supplies an RxPermissions bound to the given activity and the application-wide error
 * handler kept by BaseApp.
 */
package com.mitarel.weallibrary.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mitarel.weallibrary.mvp.base.delegate.LFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseFragment extends Fragment implements LFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView, so it can rely on the view that initView returned.
        initData(savedInstanceState);
    }

    @Override
    public RxPermissions provideRxPermissions(FragmentActivity activity) {
        // Creates a new instance on every call.
        return new RxPermissions(activity);
    }

    @Override
    public RxErrorHandler proRxErrorHandler() {
        return BaseApp.proRxErrorHandler();
    }
}
