/*
 * Drives a points-reward flow: a task completion is reported through WealManager, a successful
 * response opens a points dialog offering to double, confirming it shows an interstitial ad, and
 * closing the ad requests the doubled points, whose success opens the dialog again with
 * HAVE_DOUBLE. Each network result arrives in a callback; failures and unsuccessful responses are
 * only logged, which ends the flow. The id carried forward to the double request is the one from
 * the response's task pointsInfo, not the id first passed in.
 */
package com.welnoro.loveclean.utils;

import android.util.Log;

import com.android.kingclean.common.utils.applist.AppUtils;
import com.zalderex.superloveclean.R;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.enums.RewardType;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsCollectedDialog;
import com.mitarel.weallibrary.net.CallBackUtil;
import com.welnoro.loveclean.MainApplication;

import okhttp3.Call;

public class RedEnvelopeUtils {
    private static final String TAG = "RedEnvelopeUtils";
    /**
     * Throwing keeps the class static-only, even if the constructor is reached by reflection.
     */
    private RedEnvelopeUtils() {
        throw new IllegalStateException("Utility class: " + AppUtils.class.getName());
    }

    /**
     * Reports completion for pointId and, on response, shows the award dialog with the option to
     * double. A response without the success flag is only logged.
     */
    public static void getRandomPointAndContinueWatchVideo(String pointId) {
        WealManager.getInstance().pointsExecute(pointId, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e(TAG, "完成任务获取随机积分错误" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(PointTakeEntity taskEntity) {
                if (!taskEntity.isSucceed()) {
                    Log.i(TAG, "积分返回结果异常");
                    return;
                }
                Log.e(TAG, "完成任务获取随机积分成功" + taskEntity.getPoints());
                showPointsCollectedDialog(taskEntity.getTask().getPointsInfo().getId(), taskEntity.getPoints(), taskEntity.getTotalPoints(), RewardType.CAN_DOUBLE);
            }
        });
    }

    public static void getPointAndContinueWatchVideo(int pointId) {
        // The int id is sent as its decimal string, e.g. 12 becomes "12"; this path reads
        // isSuccess on ActionEntity rather than isSucceed.
        WealManager.getInstance().pointsAction(String.valueOf(pointId), new CallBackUtil.CallBackListener<ActionEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.i(TAG, "加积分失败");
            }

            @Override
            public void onResponse(ActionEntity actionEntity) {
                if (actionEntity.isSuccess()) {
                    Log.i(TAG, "加积分成功");
                    showPointsCollectedDialog(actionEntity.getTask().getPointsInfo().getId(), actionEntity.getPoints(), actionEntity.getTotalPoints(), RewardType.CAN_DOUBLE);
                } else {
                    Log.i(TAG, "积分返回结果异常");
                }
            }
        });
    }

    /**
     * Any exception thrown while getting the current activity, logging or showing the dialog is
     * caught and ignored, so the dialog is then simply not shown and nothing is reported.
     */
    public static void showPointsCollectedDialog(int pointId, int points, int totalPoints, RewardType rewardType) {
        try {
            if (MainApplication.getCurrentActivity().getSupportFragmentManager() != null) {
                // The BI label records which stage the dialog is at: CAN_DOUBLE logs
                // fuctionsbenefit, and any other type, such as HAVE_DOUBLE after doubling, logs
                // fuctionsbenefit02.
                if (RewardType.CAN_DOUBLE == rewardType) {
                    BIManager.getInstance().pagerClick("weal_fragment", "fuctionsbenefit");
                } else {
                    BIManager.getInstance().pagerClick("weal_fragment", "fuctionsbenefit02");
                }
                new PointsCollectedDialog(points, totalPoints, MainApplication.getInstance().getString(R.string.double_video), rewardType, new IDialogActionListener() {
                    @Override
                    public void confirm() {
                        // Confirm starts the ad flow with the same pointId whatever the reward
                        // type.
                        showCompleteTaskRewardVideo(pointId);
                    }

                    @Override
                    public void dismiss() {
                        BIManager.getInstance().pagerClick("weal_fragment", "closedouble02");
                    }
                }).show(MainApplication.getCurrentActivity().getSupportFragmentManager(), "");
            }
        } catch (Exception ignored) {
        }
    }

    public static void showCompleteTaskRewardVideo(int pointId) {
        // The interstitial placement id is read from SPUtils under the key INTERSTITIAL_ID.
        FAdsInterstitial.show(MainApplication.getCurrentActivity(),
                SPUtils.getString("INTERSTITIAL_ID"),
                new FAdsInterstitialListener() {
                    @Override
                    public void onInterstitialAdClosed() {
                        // Doubling is requested only once the ad is closed; a failed show is just
                        // logged, so no doubled points are requested.
                        getDoublePoint(pointId);
                    }

                    @Override
                    public void onInterstitialAdShowFailed(String errorCode) {
                        Log.i(TAG, "onRewardedVideoAdShowFailed" + errorCode);
                    }
                }, "doublecoins");
    }

    public static void getDoublePoint(int pointId) {
        // Logged before the request, so the click is recorded even if the request fails.
        BIManager.getInstance().pagerClick("weal_fragment", "fuctionsdouble");
        WealManager.getInstance().pointsTake(pointId, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.i(TAG, "加双倍积分失败");
            }

            @Override
            public void onResponse(PointTakeEntity taskEntity) {
                if (taskEntity.isSucceed()) {
                    Log.i(TAG, "加双倍积分成功");
                    showPointsCollectedDialog(taskEntity.getTask().getPointsInfo().getId(), taskEntity.getPoints(), taskEntity.getTotalPoints(), RewardType.HAVE_DOUBLE);
                } else {
                    Log.i(TAG, "双倍积分返回结果异常");
                }
            }
        });
    }
}
