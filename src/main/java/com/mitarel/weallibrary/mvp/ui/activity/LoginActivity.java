/*
 * Lets the user bind an account through WeChat before withdrawing. Once the agreement box is
 * ticked, a click on the WeChat tile sends an authorisation request with state "wx_login" to the
 * WeChat app. The openId comes back as an event bus event on that same tag and goes straight to
 * the presenter's login. The activity registers on the bus in initData and unregisters in
 * onDestroy, so events reach it only while it lives. The presenter drives the loading dialog and
 * the toasts through the view methods.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jess.arms.di.component.AppComponent;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.di.component.DaggerLoginComponent;
import com.mitarel.weallibrary.mvp.base.BaseActivity;
import com.mitarel.weallibrary.mvp.contract.LoginContract;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.mitarel.weallibrary.mvp.presenter.LoginPresenter;
import com.mitarel.weallibrary.mvp.ui.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Binds the account: WeChat authorises in its own app, WXEntryActivity posts the openId on the
 * "wx_login" tag, and the presenter logs in to the points server with it.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    AppCompatImageView arrowBack;
    AppCompatTextView toolbarTitle;
    AppCompatCheckBox agreementCheckbox;
    AppCompatTextView textAgreement;

    private LoadingDialog loadingDialog;

    /**
     * A context that is not an Activity, such as the application, has no task of its own, so the
     * intent needs FLAG_ACTIVITY_NEW_TASK before Android will start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One dialog instance is made per activity; showLoading and hideLoading reuse it.
        loadingDialog = new LoadingDialog();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs for each event posted with this tag while the activity is registered, and passes the
     * openId to the presenter without checking it.
     */
    @Subscriber(tag = "wx_login")
    private void onWxLogin(String openId) {
        mPresenter.login(openId);
    }

    void onClick(View v) {
        if (v.getId() == R.id.toolbar_back) {
            finish();
            return;
        }
        // The back button is handled before this check, so it works without the agreement; every
        // other button needs the box ticked.
        if (!agreementCheckbox.isChecked()) {
            showMessage(getString(R.string.agreement_needed));
            return;
        }
        if (v.getId() == R.id.wx_login_container) {
            // The WeChat app id is read from stored preferences. It is registered with the API
            // before any request so that the WeChat app accepts requests from this app.
            String appId = SPUtils.getString(Constants.WX_ID);
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
            api.registerApp(appId);
            if (!api.isWXAppInstalled()) {
                showMessage(getString(R.string.no_wechat));
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // WeChat echoes the state back in its response, which lets the reply be matched to
            // this login request.
            req.scope = "snsapi_userinfo";
            req.state = "wx_login";
            api.sendReq(req);
        } else if (v.getId() == R.id.alipay_login_container) {
            // Alipay login is not offered; its tile only shows the unsupported message.
            showMessage(getString(R.string.errcode_unsupported));
        }
    }

    @Override
    public void showLoading() {
        // The isAdded check stops the same fragment from being added twice when loading is asked
        // for again before it was hidden. commitAllowingStateLoss lets this run even after the
        // state is saved.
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

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from keeping a reference to the destroyed activity and
        // from calling it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
