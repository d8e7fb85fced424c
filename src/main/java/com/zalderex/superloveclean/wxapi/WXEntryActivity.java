/*
 * Receives the result of a WeChat SDK request and, on a successful authorization, exchanges its
 * code for an access token and open id, then fetches the user's profile. The two HTTP calls run
 * one after the other in OkHttp callbacks, and the second starts from the first's response. The
 * profile's openid, nickname and headimgurl are stored in SessionManager, and the openid is posted
 * on EventBus under the tag "wx_login". Failures and completion finish the activity, and onDestroy
 * cancels any call still pending.
 */
package com.zalderex.superloveclean.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderex.superloveclean.R;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.app.utils.LogUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.enums.Ways;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.text.MessageFormat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * MessageFormat fills {0} to {2} with the app id, secret and code without URL encoding them.
     */
    private static final String WX_ACCESS_TOKEN_URL =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid={0}&secret={1}&code={2}&grant_type=authorization_code";
    private static final String WX_USER_INFO_URL =
            "https://api.weixin.qq.com/sns/userinfo?access_token={0}&openid={1}";

    /**
     * Held so onDestroy can cancel a request that is still running.
     */
    private Call accessTokenCall;
    private Call userInfoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from SPUtils under "WX_ID"; handleIntent passes the launching
        // intent's result to onReq or onResp on this handler.
        IWXAPI api = WXAPIFactory.createWXAPI(this, SPUtils.getString("WX_ID"), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Maps the SDK error code to a message resource; only ERR_OK goes on to the token
        // exchange.
        int result = 0;

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;

            default:
                result = R.string.errcode_unknown;
                break;
        }

        // Success is found by comparing the resolved strings; any other result shows its message
        // and closes the activity.
        if (!TextUtils.equals(getString(result), getString(R.string.errcode_success))) {
            ToastUtils.showShort(WXEntryActivity.this, getString(result));
            finish();
            return ;
        }

        LogUtils.i("------------>WX login success: %s" + baseResp.getType());
        // Assumes a successful response is a SendAuth.Resp; its code is what the token endpoint
        // receives.
        getAccessToken(((SendAuth.Resp) baseResp).code);

    }

    private void getAccessToken(String code) {
        OkHttpClient client = new OkHttpClient();
        String wxId = SPUtils.getString("WX_ID");
        // The secret comes from local preferences and is sent in the request's query string.
        String wxSecret = SPUtils.getString("WX_SECRET");
        String url = WX_ACCESS_TOKEN_URL;
        url = MessageFormat.format(url, wxId, wxSecret, code);

        Request request = new Request.Builder().url(String.valueOf(url)).build();
        accessTokenCall = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread, and
        // finish() is called from there.
        accessTokenCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("------------>WX getAccessToken fail : %s" + e.getMessage());
                WXEntryActivity.this.finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body() != null ? response.body().string() : null;
                // The response carries the access and refresh tokens, so it is not logged.
                LogUtils.i("------------>WX getAccessToken success");

                String accessToken = null;
                String openId = null;

                // If the body is missing, both values stay null. getUserInfo is still called, and
                // MessageFormat then writes them as "null". Invalid JSON finishes the activity.
                if (json != null) {
                    try {
                        JSONObject jo = new JSONObject(json);
                        // getString throws JSONException when a key is absent, for example in an
                        // error reply without access_token, and the catch below then closes the
                        // activity.
                        accessToken = jo.getString("access_token");
                        openId = jo.getString("openid");
                    } catch (JSONException e) {
                        LogUtils.e("------------>WX login : %s" + e.getMessage());
                        WXEntryActivity.this.finish();
                        return;
                    }
                }

                getUserInfo(accessToken, openId);
            }
        });


    }

    /**
     * Called from the token callback's thread; sends the token and open id and finishes the
     * activity once the reply is handled.
     */
    private void getUserInfo(String accessToken, String openId) {
        String url = WX_USER_INFO_URL;
        url = MessageFormat.format(url, accessToken, openId);
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();
        userInfoCall = client.newCall(request);
        userInfoCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("------------>WX getUserInfo fail : %s" + e.getMessage());
                WXEntryActivity.this.finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body() != null ? response.body().string() : null;
                LogUtils.i("------------>WX getUserInfo success : %s" + json);

                // A null or empty body stores nothing, but the activity still finishes below.
                if (!TextUtils.isEmpty(json)) {
                    LogUtils.i("------------>SessionManager cachedUserInfo is : %s" + json);

                    if (json != null) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            // All three fields are read before any setter runs, so a missing field
                            // stores nothing and posts nothing.
                            String opendId = jo.getString("openid");
                            String nickname = jo.getString("nickname");
                            String headimgurl = jo.getString("headimgurl");

                            // The session fields are set before the openid is posted.
                            SessionManager sesManager = SessionManager.getInstance(WXEntryActivity.this);
                            sesManager.setAccountType(Ways.WECHAT);
                            sesManager.setOpenId(opendId);
                            sesManager.setNickname(nickname);
                            sesManager.setHeadimgurl(headimgurl);
                            EventBus.getDefault().post(opendId, "wx_login");
                        } catch (JSONException e) {
                            LogUtils.e("------------>SessionManager error build cachedUserInfo cause by: %s" + e.getMessage());
                        }
                    }


                }

                WXEntryActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any pending request before the activity goes away.
        cancel();
        super.onDestroy();
    }

    private void cancel() {
        cancel(accessTokenCall);
        cancel(userInfoCall);
    }

    /**
     * The null check covers calls that were never started, such as when authorization did not
     * succeed.
     */
    private void cancel(Call call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
