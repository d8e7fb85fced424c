/*
 * Home screen fragment that shows a list with a header view, sets up the red-packet-rain game and
 * credits game points to the user. Game setup runs once in initData from the cached game config.
 * Points come in two EventBus-driven steps. A CUR_GAME_GET_SCORE message submits the score through
 * pointsGameSubmit, which records gamePointId. A "RED_RAIN" string message then shows a rewarded
 * video, and only a fully watched video calls getDoubleGame with that id. Each successful credit
 * raises the DataManager total and posts HOME_GOLD_UPDATE with the new total.
 */
package com.welnoro.loveclean.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.mibelix.game.center.GameManager;
import com.mibelix.game.center.model.RPConfig;
import com.zalderex.superloveclean.R;
import com.library.ads.FAdsRewardedVideo;
import com.library.ads.FAdsRewardedVideoListenerImpl;
import com.library.bi.Bi;
import com.elrotia.components.ad.core.cache.CacheManager;
import com.elrotia.components.ad.core.model.GameConfig;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.utils.GsonUtils;
import com.mitarel.weallibrary.app.utils.LogUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.app.utils.ToastUtils;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.net.CallBackUtil;
import com.welnoro.loveclean.adapter.MainAdapter;
import com.welnoro.loveclean.base.BaseSupportFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.views.HomeHeaderView;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearItemDecoration;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseSupportFragment {
    private static final String TAG = "HomeFragment";
    /**
     * Assigned by HomeFragment_ViewBinding and set back to null when the binding is unbound.
     */
    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;

    MainAdapter mMainAdapter;

    //headerView
    private HomeHeaderView homeHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View rootView, Bundle bundle) {
        super.initView(rootView, bundle);
        // Registration lasts until onDestroy, so RED_RAIN and score messages still arrive while
        // the fragment is paused or hidden. EventBus refuses a second register of the same object,
        // so initView must run only once per instance.
        EventBus.getDefault().register(this);
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "home");
        // A staggered grid with one column lays rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        mMainAdapter = new MainAdapter(getActivity());
        mRecyclerView.setAdapter(mMainAdapter);
        // The header is added after the adapter is set and sits above the adapter's rows.
        addHeader();
    }

    private void addHeader(){
        homeHeaderView = new HomeHeaderView(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        homeHeaderView.setLayoutParams(lp);
        mRecyclerView.addHeaderView(homeHeaderView);
    }

    @Override
    public void initData(View rootView, Bundle bundle) {
        super.initData(rootView, bundle);
        // The cache can return null when no config has been stored; initRedRain covers that case
        // with a default config.
        initRedRain(CacheManager.getGameConfigByCache());
    }

    /**
     * The GameManager setup has two branches. With no config, it uses RPConfig.getDefaultConfig
     * built from the context, the BI distinct id and a fixed app key. Otherwise it copies each
     * red-packet-rain field into a new RPConfig, narrowing the numeric wrappers to int, with rate
     * as double.
     */
    private void initRedRain(GameConfig gameConfig) {
        Log.e(TAG, "gameConfig:" + GsonUtils.getGson().toJson(gameConfig));
        Log.e(TAG, "BI id:" + Bi.getDistinctId());
        GameManager.getInstance().init(
                requireActivity(),
                gameConfig == null
                        ? RPConfig.getDefaultConfig(
                        getContext(),
                        Bi.getDistinctId(),
                        "YOUR_RP_APP_KEY")
                        : new RPConfig()
                        .setName(gameConfig.getRedPacketRain().getName())
                        .setDuration(gameConfig.getRedPacketRain().getDuration().intValue())
                        .setInterval(gameConfig.getRedPacketRain().getIntervals().intValue())
                        .setSpeed(gameConfig.getRedPacketRain().getSpeed().intValue())
                        .setRedPacketScore(gameConfig.getRedPacketRain().getRedpacketScore().intValue())
                        .setBombScore(gameConfig.getRedPacketRain().getBombScore().intValue())
                        .setRate(gameConfig.getRedPacketRain().getRate().doubleValue())
                        .setDistinct_id(Bi.getDistinctId())
                        .setMaxNumber(gameConfig.getRedPacketRain().getMaxNumber().intValue())
                        .setRules(gameConfig.getRedPacketRain().getRulesList())
        );
    }

    //喜提积分任务
    private void pointsGameSubmit(int points) {
        // Submits a game score. On success it stores the returned points-info id in gamePointId,
        // which getDoubleGame requires. It adds the submitted points to the local total and posts
        // type 20001 with the new total. Network failure is logged and shown to the user.
        LogUtils.e("pointsGameSubmit: " + points);
        WealManager.getInstance().pointsGameSubmit(points, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e(TAG, "红包雨加积分失败", e);
                ToastUtils.showShort(getContext(), getResources().getString(com.mitarel.weallibrary.R.string.point_fail));
            }

            @Override
            public void onResponse(PointTakeEntity entity) {
                if (entity.isSucceed()) {
                    // Saved before the total is updated; getDoubleGame depends on this id.
                    gamePointId = entity.getTask().getPointsInfo().getId();
                    Log.i(TAG, "红包雨加积分成功");
                    // The local total grows by the submitted score, not by a figure from the
                    // response: with 500 stored and points 30, the total becomes 530.
                    DataManager.getInstance().setTotalPoint(DataManager.getInstance().getTotalPoint() + points);
                    EventBus.getDefault().post(new EventBusMessage<Integer, String>(EventType.HOME_GOLD_UPDATE, new Pair(DataManager.getInstance().getTotalPoint(), "")));
                } else {
                    ToastUtils.showShort(getContext(), getResources().getString(com.mitarel.weallibrary.R.string.point_fail));
                }
            }
        });
    }

    /**
     * -1 means no score submission has succeeded yet in this fragment instance. Nothing resets it,
     * so later double claims reuse the most recent id.
     */
    private int gamePointId = -1;

    /**
     * Claims the extra reward for a submitted game through pointsTake. On success it adds the
     * server-reported entity.getPoints() to the local total and posts the new total.
     */
    private void getDoubleGame(int id) {
        // Without a successful submission there is nothing to double, so the user sees a data
        // error and no request is sent.
        if (gamePointId == -1) {
            ToastUtils.showShort(getContext(), getResources().getString(R.string.data_error));
            return;
        }
        WealManager.getInstance().pointsTake(id, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure here is only logged, with no toast, unlike pointsGameSubmit.
                Log.i(TAG, "加积分失败");
            }

            @Override
            public void onResponse(PointTakeEntity entity) {
                if (entity.isSucceed()) {
                    Log.i(TAG, "红包雨双倍加积分成功");

                    // With 530 stored and entity.getPoints() of 30, the total becomes 560.
                    DataManager.getInstance().setTotalPoint(DataManager.getInstance().getTotalPoint() + entity.getPoints());
                    EventBus.getDefault().post(new EventBusMessage<Integer, String>(EventType.HOME_GOLD_UPDATE, new Pair(DataManager.getInstance().getTotalPoint(), "")));
                } else {
                    ToastUtils.showShort(getContext(), getResources().getString(com.mitarel.weallibrary.R.string.point_fail));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        Log.e(TAG, "onEvent: " + message);

        // Any other string message is only logged.
        if ("RED_RAIN".equals(message)) {
            //红包雨
            showVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void curGameGetScore(EventBusMessage message) {
        // The payload is cast to Pair before the type is checked; for a score message, first holds
        // the game score as an Integer.
        Pair pair = (Pair) message.getMessage();
        if (message.getType() == EventType.CUR_GAME_GET_SCORE) {
            pointsGameSubmit((Integer) pair.first);
        }
    }

    /**
     * Written by the ad callbacks and read when the ad closes, to tell a finished view from an
     * early exit.
     */
    boolean isRedRainRewarded = false;

    private void showVideo() {
        // Cleared before each show so a reward from an earlier ad cannot unlock this one.
        isRedRainRewarded = false;
        // The ad unit id comes from the "REWARDED_ID" SharedPreferences entry, and the last
        // argument labels the placement.
        FAdsRewardedVideo.show(
                requireActivity(),
                SPUtils.getString("REWARDED_ID"),
                new FAdsRewardedVideoListenerImpl() {
                    @Override
                    public void onRewardedVideoAdRewarded() {
                        //任务完成
                        isRedRainRewarded = true;
                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(String error) {
                        Toast.makeText(getContext(), "网络似乎有点问题，请重试", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onRewardedVideoAdClosed() {
                        //激励有效
                        if (isRedRainRewarded) {
                            // Passes the id stored by the last successful pointsGameSubmit; if
                            // none exists yet, getDoubleGame shows a data error instead.
                            getDoubleGame(gamePointId);
                        } else {
                            Toast.makeText(getContext(), "未观看完视频，奖励失败，请重试", Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onRewardedVideoAdEnded() {
                    }


                    @Override
                    public void onRewardedVideoAdStarted() {
                    }


                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean available) {
                    }


                    @Override
                    public void onRewardedVideoAdShowed() {
                    }

                    @Override
                    public void onRewardedVideoAdClicked() {

                    }
                },
                "红包雨"
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is created in initView, and its game entry may be absent, so both are checked
        // before forwarding onResume.
        if (homeHeaderView != null && homeHeaderView.getGameEnter() != null) {
            homeHeaderView.getGameEnter().onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
