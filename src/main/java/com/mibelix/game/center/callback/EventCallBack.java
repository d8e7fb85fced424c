package com.mibelix.game.center.callback;

/**
 * Game events reported to the host app. clickRedRain fires on every tap, even when no game starts.
 */
public interface  EventCallBack {

    /**
     * 点击进入红包雨
     */
    void clickRedRain();

    /**
     * 结束本次红包雨，并返回得分
     * @param score 本次得分
     */
    void curGameGetScore(int score);

    /**
     * 继续播放视频的回调
     */
    void gotoPlayVideo();


}
