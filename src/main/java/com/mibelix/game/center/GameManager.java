/*
 * Keeps one process-wide manager, created lazily through a holder class, that holds the red packet
 * game config, the app context, an app event callback, a counter and the registered entry views.
 * Each config change is also saved through GameSP using the stored context, so a context should be
 * supplied before any config is set. init respects that order by storing the context first.
 * playGame opens the game screen, and resetIntervalTime writes a saved time and then refreshes
 * every registered entry view.
 */
package com.mibelix.game.center;

import android.content.Context;
import android.content.Intent;

import com.mibelix.game.center.callback.EventCallBack;
import com.mibelix.game.center.model.RPConfig;
import com.mibelix.game.center.utils.GameSP;
import com.mibelix.game.center.view.GameEnterView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameManager {
    private RPConfig rpConfig;            //红包游戏配置
    private Context mContext;
    private EventCallBack eventCallBack; //app事件回调
    private int currentNum;
    private List<GameEnterView> gameEnterViews = new ArrayList<>();

    /**
     * Null arguments are ignored, so a repeated call with null keeps the earlier context or
     * config.
     */
    public void init(Context context, RPConfig config) {
        if (context != null) {
            this.mContext = context;
        }
        if (config != null) {
            setRpConfig(config);
        }
    }

    /**
     * app间回调函数
     */
    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public void setRpConfig(RPConfig rpConfig) {
        this.rpConfig = rpConfig;
        GameSP.getInstance(mContext).setRPConfig(rpConfig);
    }

    public RPConfig getRpConfig() {
        return rpConfig;
    }

    /**
     * Does nothing until a config exists; otherwise it updates the score on the shared config
     * object and saves the whole config again.
     */
    public void setCurScore(int score) {
        if (rpConfig != null) {
            rpConfig.setCurScore(score);
            GameSP.getInstance(mContext).setRPConfig(rpConfig);
        }
    }

    public void playGame() {
        if (mContext != null) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * The offset is 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, which stays within int range before
     * it is subtracted from the long. The result is stored as a string under "lastTime", and then
     * onResume is called on each view so it runs again with the new value.
     */
    public void resetIntervalTime() {
        long time = new Date().getTime();
        time = time - 10 * 24 * 60 * 60 * 1000;//10天前
        GameSP.getInstance(mContext).setValue("lastTime", "" + time);
        for (int i = 0; i < gameEnterViews.size(); i++) {
            if (gameEnterViews.get(i) != null) {
                gameEnterViews.get(i).onResume();
            }
        }
    }

    /**
     * Null views are skipped, but duplicates are not, so a view added twice gets onResume twice.
     */
    public void addGameEnterView(GameEnterView gameEnterView) {
        if (gameEnterView != null) {
            gameEnterViews.add(gameEnterView);
        }
    }

    public EventCallBack getEventCallBack() {
        return eventCallBack;
    }

    /**
     * The holder class is initialised on the first call, which the JVM's class initialisation
     * makes thread-safe without locking.
     */
    public static GameManager getInstance() {
        return GameManagerHolder.customerManager;
    }

    private static class GameManagerHolder {
        private final static GameManager customerManager = new GameManager();
    }
}
