/*
 * Callbacks a welfare fragment implements. initView returns the root view built from the inflater
 * and container, initData loads with the saved state, and the last two supply the RxPermissions
 * and error handler.
 */
package com.mitarel.weallibrary.mvp.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * What a welfare fragment supplies to BaseFragment.
 */
public interface LFragment {
    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    RxPermissions provideRxPermissions(FragmentActivity activity);

    RxErrorHandler proRxErrorHandler();
}
