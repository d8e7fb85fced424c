/*
 * Holds a web view under a title bar. The presenter reads this activity's intent through
 * getActivityIntent and pushes the page address and the title back through setInitData. The back
 * action walks the web view's history before it closes the page.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jess.arms.di.component.AppComponent;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.di.component.DaggerWebComponent;
import com.mitarel.weallibrary.mvp.base.BaseActivity;
import com.mitarel.weallibrary.mvp.contract.WebContract;
import com.mitarel.weallibrary.mvp.presenter.WebPresenter;
import com.mitarel.weallibrary.mvp.widget.MyWebView;

/**
 * A web page under a title; the presenter hands in the address and the title from the intent.
 */
public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {
    AppCompatTextView title;
    MyWebView webView;
    AppCompatImageView back;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    /**
     * Nothing is set up here; the content arrives from the presenter's call to setInitData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setInitData(String info, String title) {
        this.title.setText(title);
        // A null address still sets the title but leaves the web view blank.
        if (info != null) webView.loadUrl(info);
    }

    @Override
    public Intent getActivityIntent() {
        return getIntent();
    }

    /**
     * Steps back one page while the web view has history, and finishes the activity only from the
     * first page.
     */
    void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
