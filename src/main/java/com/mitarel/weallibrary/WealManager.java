/*
 * Client for the account and points server. Each endpoint method fills a KeyModel with parameters
 * and wraps it in a RequestModel named by a method string such as "points.take". It posts the
 * request's string form to the URL stored under "MAIN_URL", and CallBackUtil.CallBackDefault
 * parses the reply into the given entity class. Most handlers only forward the failure or the
 * parsed result to the caller's listener, if one is given. Both login methods store the returned
 * token in DataManager before notifying the caller, and the WeChat login also reports the
 * analytics distinct id. One lazily built instance is shared until release clears it.
 */
package com.mitarel.weallibrary;

import android.content.Context;
import android.text.TextUtils;

import com.library.bi.Bi;
import com.mitarel.weallibrary.app.utils.GsonUtils;
import com.mitarel.weallibrary.app.utils.LogUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.enums.PointsType;
import com.mitarel.weallibrary.enums.Ways;
import com.mitarel.weallibrary.mvp.model.KeyModel;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.BaseResponse;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointCheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointsModel;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;
import com.mitarel.weallibrary.mvp.model.entity.WithdrawCheck;
import com.mitarel.weallibrary.net.CallBackUtil;
import com.mitarel.weallibrary.net.OkhttpUtil;

import okhttp3.Call;

public class WealManager {

    /**
     * Null until the first getInstance call, and null again after release.
     */
    private static WealManager instance;

    /**
     * Created on first use. The class has no instance fields, so one object serves every caller.
     */
    public static WealManager getInstance() {
        if (null == instance)
            instance = new WealManager();
        return instance;
    }

    /**
     * For callers that build their own RequestModel. The URL is read from SPUtils on every call,
     * so a changed "MAIN_URL" applies to the next request without rebuilding this manager.
     */
    public void post(RequestModel requestModel, CallBackUtil<?> callBackUtil) {
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), callBackUtil);
    }

    /**
     * Unlike post, this passes the RequestModel object itself, not its string form, to
     * OkhttpUtil.okHttpGet.
     */
    public void get(RequestModel request, CallBackUtil<?> callBackUtil) {
        OkhttpUtil.okHttpGet(SPUtils.getString("MAIN_URL"), request, callBackUtil);
    }

    /**
     * 用户登录接口
     * @param deviceId 设备id
     * @param timeZone 时区
     * @param listener 回调
     */
    public void login(String deviceId, int timeZone, Context context, CallBackUtil.CallBackListener<UserEntity> listener) {
        LogUtils.e("deviceId: " + deviceId);
        // deviceId and timeZone are always sent. A login id is added below only when the session
        // already holds an open id.
        KeyModel key = KeyModel.create()
                .of("deviceId", deviceId)
                .of("timeZone", timeZone);
        SessionManager manager = SessionManager.getInstance(context);
        LogUtils.e("cacheOpenId: " + manager.getOpenId());
        // With a cached open id, the request logs in to that account using the account type stored
        // in SessionManager. With none cached, only deviceId and timeZone go out.
        if (!TextUtils.isEmpty(manager.getOpenId())) {
            key.of("loginId", manager.getOpenId())
                    .of("loginType", manager.getAccountType());
        }
        RequestModel request = new RequestModel("account.login", key);
        // Passing UserEntity.class means the reply arrives already parsed. A failure goes straight
        // to the listener with the original Call and exception and leaves the stored token
        // unchanged.
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<UserEntity>(UserEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(UserEntity response) {
                // The token is stored before the listener runs, so the listener can read it from
                // DataManager. Unlike the WeChat login, no distinct id report follows.
                DataManager.getInstance().setToken(response.getToken());
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 用户登录接口(微信授权登录)
     *
     * @param openId   用户微信openId
     * @param listener 回调
     */
    public void login(String openId, Context context, CallBackUtil.CallBackListener<UserEntity> listener) {
        // The device id comes from MitaRelUtils.getUuid and is saved in DataManager before the
        // request is sent, so it stays stored even if the login then fails.
        String deviceId = MitaRelUtils.getUuid(context).toString();
        DataManager.getInstance().setDeviceId(deviceId);
        // Unlike the other login, timeZone is fixed at 8 instead of coming from the caller, and
        // loginType is always "WECHAT" with the given open id as loginId.
        KeyModel key = KeyModel.create()
                .of("deviceId", deviceId)
                .of("timeZone", 8)
                .of("loginId", openId)
                .of("loginType", "WECHAT");

        RequestModel request = new RequestModel("account.login", key);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<UserEntity>(UserEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(UserEntity response) {
                // The token is saved first, then the distinct id report is started, and only after
                // that is the caller notified.
                DataManager.getInstance().setToken(response.getToken());
                //上报匿名标识
                reportDistinctId();

                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }


    /**
     * 上传匿名ID，登录成功后调用
     */
    public void reportDistinctId() {
        // Does nothing when Bi returns a null or empty distinct id. Otherwise it posts the id as
        // "account.bi.report". The outcome is only logged and never passed back, so callers cannot
        // tell whether it succeeded.
        String distinctId = Bi.getDistinctId();
        if (!TextUtils.isEmpty(distinctId)) {
            KeyModel keyModel = KeyModel.create().of("distinctId", distinctId);
            RequestModel request = new RequestModel("account.bi.report", keyModel);
            OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<BaseResponse>(BaseResponse.class) {

                @Override
                public void onFailure(Call call, Exception e) {
                    LogUtils.e("------------>%s" + e.getMessage());
                }

                @Override
                public void onResponse(BaseResponse response) {
                    LogUtils.i("------------>distinctId has been reported,server response is: %s" + response.toString());
                }
            });
        }
    }

    /**
     * 退出登录接口
     * @param listener 回调
     */
    public void logout(CallBackUtil.CallBackListener<BaseResponse> listener) {
        // Sends "account.logout" with no parameters. Nothing stored locally, such as the token in
        // DataManager, is changed here on either outcome.
        RequestModel request = new RequestModel("account.logout");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<BaseResponse>(BaseResponse.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 用户积分信息
     *
     * @param listener 回调
     */
    public void pointsInfo(CallBackUtil.CallBackListener<PointsModel> listener) {
        // Requests "points.info" and parses the reply as PointsModel. getUserPointsInfo sends the
        // same method name but parses into PointInfoEntity.
        RequestModel request = new RequestModel("points.info");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<PointsModel>(PointsModel.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointsModel response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 积分渠道埋点
     *
     * @param taskId   任务id
     * @param listener 回调
     */
    public void pointsAction(String taskId, CallBackUtil.CallBackListener<ActionEntity> listener) {
        // The task id is sent unchanged under "taskId", and the reply is parsed as ActionEntity.
        KeyModel keyModel = KeyModel.create().of("taskId", taskId);
        RequestModel request = new RequestModel("points.action", keyModel);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<ActionEntity>(ActionEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(ActionEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 宝箱提交接口
     *
     * @param pointsId 宝箱id
     * @param listener 回调
     */
    public void pointsTake(int pointsId, CallBackUtil.CallBackListener<PointTakeEntity> listener) {
        KeyModel keyModel = KeyModel.create()
                .of("pointsId", pointsId);
        // Uses the RequestModel form that also takes "1.0", as pointsCheck, pointsCheckinInfo and
        // pointsCheckin do. The other request builders in this class use the shorter forms.
        RequestModel request = new RequestModel("points.take", "1.0", keyModel);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<PointTakeEntity>(PointTakeEntity.class) {

            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointTakeEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 用户宝箱列表接口
     *
     * @param listener 回调
     */
    public void pointsCheck(CallBackUtil.CallBackListener<PointCheckEntity> listener) {
        // Passes an explicitly empty KeyModel, while pointsCheckinInfo and pointsCheckin pass
        // none. Whether the two forms produce the same body is up to RequestModel.
        RequestModel request = new RequestModel("points.check", "1.0", KeyModel.create());
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<PointCheckEntity>(PointCheckEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointCheckEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 用户连续签到信息接口
     * @param listener 回调
     */
    public void pointsCheckinInfo(CallBackUtil.CallBackListener<CheckInfoEntity> listener) {
        // Sends "points.checkin.info" with no parameters and parses the reply as CheckInfoEntity.
        RequestModel request = new RequestModel("points.checkin.info", "1.0");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<CheckInfoEntity>(CheckInfoEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(CheckInfoEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 签到提交接口
     *
     * @param listener 回调
     */
    public void pointsCheckin(CallBackUtil.CallBackListener<CheckEntity> listener) {
        // Sends "points.checkin" with no parameters and forwards the parsed CheckEntity.
        RequestModel request = new RequestModel("points.checkin", "1.0");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<CheckEntity>(CheckEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(CheckEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 获取用户积分信息
     *
     * @param listener 回调
     */
    public void getUserPointsInfo(CallBackUtil.CallBackListener<PointInfoEntity> listener) {
        // Makes the same "points.info" call as pointsInfo with a different result class, so
        // callers choose between the two by the entity type they need.
        RequestModel requestModel = new RequestModel("points.info");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), new CallBackUtil.CallBackDefault<PointInfoEntity>(PointInfoEntity.class) {

            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointInfoEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 提现接口
     *
     * @param taskId   任务id
     * @param ways     提现方式
     * @param userId   提现账户
     * @param listener 回调
     */
    public void pointsWithdraw(int taskId, Ways ways, String userId, final CallBackUtil.CallBackListener<ActionEntity> listener) {
        // The Ways value goes in as the enum itself under "method". Its text in the request
        // depends on how KeyModel and RequestModel serialise it. taskId and userId are passed
        // through unchanged.
        KeyModel keyModel = KeyModel.create()
                .of("taskId", taskId)
                .of("method", ways)
                .of("userId", userId);
        RequestModel request = new RequestModel("points.withdraw", keyModel);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), request.toString(), new CallBackUtil.CallBackDefault<ActionEntity>(ActionEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(ActionEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 获取提现任务列表
     *
     * @param listener 回调
     */
    public void pointsWithdrawTask(final CallBackUtil.CallBackListener<PointInfoEntity> listener) {
        // Posts "points.withdraw.task" and parses into PointInfoEntity, the same reply class that
        // getUserPointsInfo uses.
        RequestModel requestModel = new RequestModel("points.withdraw.task");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), new CallBackUtil.CallBackDefault<PointInfoEntity>(PointInfoEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointInfoEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 点击领取积分
     *
     * @param pointsType 积分类型
     * @param listener   监听
     */
    public void pointsExecute(String pointsType, final CallBackUtil.CallBackListener<PointTakeEntity> listener) {
        // pointsType is a plain string here, while pointsGameSubmit puts a PointsType enum value
        // under the same key.
        KeyModel keyModel = KeyModel.create().of("pointsType", pointsType);
        RequestModel requestModel = new RequestModel("points.execute", keyModel);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), new CallBackUtil.CallBackDefault<PointTakeEntity>(PointTakeEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointTakeEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 提交奖励参数
     * @param accessToken 凭证，access_token
     * @param listener  监听
     */
    public void pointsReward(String accessToken, final CallBackUtil.CallBackListener<ActionEntity> listener) {
        // The access token is sent exactly as given under "accessToken", with no check for null or
        // empty before posting.
        KeyModel keyModel = KeyModel.create().of("accessToken", accessToken);
        RequestModel requestModel = new RequestModel("points.reward", keyModel);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), new CallBackUtil.CallBackDefault<ActionEntity>(ActionEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(ActionEntity response) {
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 提现检查
     * @param listener 监听
     */
    public void pointsWithdrawCheck(final CallBackUtil.CallBackListener<WithdrawCheck> listener) {
        RequestModel requestModel = new RequestModel("points.withdraw.check");
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), new CallBackUtil.CallBackDefault<WithdrawCheck>(WithdrawCheck.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(WithdrawCheck response) {
                // The parsed reply is logged as Gson JSON before it is forwarded, so it is
                // recorded even when no listener was given.
                LogUtils.e("WithdrawCheck: " + GsonUtils.getGson().toJson(response));
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 红包雨游戏提交
     * @param score 分数
     * @param listener 监听
     */
    public void pointsGameSubmit(int score, final CallBackUtil.CallBackListener<PointTakeEntity> listener) {
        // pointsType is always PointsType.RED_PACKET_RAIN here, so only the score varies between
        // calls. For example, score 35 sends score 35 with that fixed type.
        KeyModel keyModel = KeyModel.create().of("score", score)
                .of("pointsType", PointsType.RED_PACKET_RAIN);
        RequestModel requestModel = new RequestModel("points.game.submit", keyModel);
        OkhttpUtil.okHttpPostJson(SPUtils.getString("MAIN_URL"), requestModel.toString(), new CallBackUtil.CallBackDefault<PointTakeEntity>(PointTakeEntity.class) {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both outcomes are logged before forwarding: the failure message here, and the
                // reply as Gson JSON below.
                LogUtils.e("pointsGameSubmit: " + e.getMessage());
                if (null != listener)
                    listener.onFailure(call, e);
            }

            @Override
            public void onResponse(PointTakeEntity response) {
                LogUtils.e("pointsGameSubmit: " + GsonUtils.getGson().toJson(response));
                if (null != listener)
                    listener.onResponse(response);
            }
        });
    }

    /**
     * 释放WealManager实例
     */
    public void release() {
        // The next getInstance call creates a new WealManager. References that callers already
        // hold stay usable, because no state lives in the instance.
        instance = null;
    }

}
