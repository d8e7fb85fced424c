/*
 * Shows the withdraw page with a grid of withdraw ways and the current point total, and lets a
 * bound user start a reward video. Submit asks the presenter's isBindAccount: a bound user gets
 * the video through the presenter, and anyone else sees a dialog that leads to LoginActivity. Back
 * opens PayExitConfirmDialog with the money value of the points, which offers the video again or
 * leaving. onResume shows the bound account after a return from login, but skips one resume when
 * the presenter's second flag is set. The intent, the activity and the fragment manager are handed
 * to the presenter through the view methods.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.app.RewardListener;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.di.component.DaggerWithdrawWealComponent;
import com.mitarel.weallibrary.mvp.base.BaseActivity;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.presenter.WithdrawWealPresenter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;
import com.mitarel.weallibrary.mvp.ui.dialog.BindAccountDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.LoadingDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PayExitConfirmDialog;

import javax.inject.Inject;

/**
 * Reward withdrawal started with an access token (extra "DATA"): after a video the presenter
 * claims the reward with points.reward.
 */
public class WithdrawWealActivity extends BaseActivity<WithdrawWealPresenter> implements WithdrawWealContract.View, RewardListener {
    AppCompatTextView toolbarTitle;
    RecyclerView waysList;
    AppCompatImageView right;
    LinearLayout bindLayout;
    AppCompatTextView account;
    AppCompatButton submit;
    AppCompatTextView point;

    @Inject
    GridLayoutManager gridLayoutManager;
    @Inject
    WaysAdapter waysAdapter;

    /**
     * Made once with the activity and reused; showLoading adds it only if it is not already added.
     */
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawWealComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_weal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.withdraw_title);
        // The layout manager and the adapter are injected, so they stay null until the component
        // built in setupActivityComponent has run inject.
        waysList.setLayoutManager(gridLayoutManager);
        waysList.setAdapter(waysAdapter);
        // The total is read from DataManager once, here, when the page is set up.
        point.setText(String.valueOf(DataManager.getInstance().getTotalPoint()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the presenter's second flag is set, this resume clears the flag and does nothing
        // else, so the next resume runs the account check again.
        if (mPresenter.isSecond()) {
            mPresenter.setSecond(false);
            return;
        }
        // After a login, the nickname replaces the bind prompt; an unbound user keeps the prompt
        // visible.
        if (mPresenter.isBindAccount()) {
            account.setText(SessionManager.getInstance(this).getNickname());
            bindLayout.setVisibility(View.GONE);
        }
    }

    void onClick(View v) {
        if (v.getId() == R.id.back) {
            // Back does not leave at once: it offers the exit dialog with the money value that
            // MitaRelUtils computes from the current total.
            showPayExitConfirmDialog(MitaRelUtils.calculateMoney(DataManager.getInstance().getTotalPoint()));
        } else if (v.getId() == R.id.bindLayout) {
            LoginActivity.start(this);
        } else if (v.getId() == R.id.submit) {
            if (mPresenter.isBindAccount()) {
                showRewardVideo();
            } else {
                showNeedLoginDialog();
            }
        }
    }

    @Override
    public Intent getMIntent() {
        return getIntent();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getSupportMFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showPayExitConfirmDialog(String title) {
        // Confirm plays the reward video instead of leaving; dismiss, which the dialog sends for
        // any other button, finishes the activity.
        new PayExitConfirmDialog(title, new IDialogActionListener() {
            @Override
            public void confirm() {
                showRewardVideo();
            }

            @Override
            public void dismiss() {
                finish();
            }
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    public void showNeedLoginDialog() {
        // Confirm opens login; dismiss does nothing, so the user stays on this page.
        new BindAccountDialog(new IDialogActionListener() {
            @Override
            public void confirm() {
                LoginActivity.start(WithdrawWealActivity.this);
            }

            @Override
            public void dismiss() {
            }
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    public void showRewardVideo() {
        // The video and what follows it are handled by the presenter; the view only forwards the
        // request.
        mPresenter.showVideo();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(loadingDialog, loadingDialog.getClass().getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The reward dialog's button when the dialog was recreated without its presenter.
     */
    @Override
    public void doublePoints() {
        mPresenter.doublePoints();
    }
}
