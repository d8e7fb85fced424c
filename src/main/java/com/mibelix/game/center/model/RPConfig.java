/*
 * Holds the settings of one red-packet-rain round: its name, the points for a red packet and for a
 * bomb, rate, duration, interval between rounds, speed, rule texts, identifiers and a current
 * score. Every setter returns the same instance, so a config can be built in one chained
 * expression. isValid decides whether a config is complete enough to start a round, and
 * getDefaultConfig fills one from string resources plus fixed numbers.
 */
package com.mibelix.game.center.model;

import android.content.Context;
import android.text.TextUtils;

import com.mibelix.game.center.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包雨的逻辑配置，以json形式保存
 */
public class RPConfig {

    private String name;//红包雨名称
    private int redPacketScore;//抢到红包的得分
    private int bombScore;//炸弹
    /**
     * isValid requires this to be above zero; getDefaultConfig sets 10000.
     */
    private double rate;
    private int duration;//红包雨持续时间
    private int interval;//红包雨的间隔时间（分钟）
    /**
     * isValid requires this to be above zero; getDefaultConfig sets 600.
     */
    private int speed;
    private List<String> rules;//规则
    /**
     * isValid does not check this; getDefaultConfig copies it straight from its caller.
     */
    private String distinct_id;
    private String appId;
    /**
     * isValid ignores this field, so a config with zero here can still be valid; the default is
     * 10.
     */
    private int maxNumber;

    /**
     * getDefaultConfig never sets this, so a default config starts with a score of 0.
     */
    private int curScore;

    public String getAppId() {
        return appId;
    }

    /**
     * Returning this lets getDefaultConfig chain every setter into one expression.
     */
    public RPConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public RPConfig setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public String getDistinct_id() {
        return distinct_id;
    }

    public RPConfig setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
        return this;
    }

    public int getSpeed() {
        return speed;
    }

    public RPConfig setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public String getName() {
        return name;
    }

    public RPConfig setName(String name) {
        this.name = name;
        return this;
    }

    public int getRedPacketScore() {
        return redPacketScore;
    }

    public RPConfig setRedPacketScore(int redPacketScore) {
        this.redPacketScore = redPacketScore;
        return this;
    }

    public int getBombScore() {
        return bombScore;
    }

    public RPConfig setBombScore(int bombScore) {
        this.bombScore = bombScore;
        return this;
    }

    public double getRate() {
        return rate;
    }

    public RPConfig setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public RPConfig setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getInterval() {
        return interval;
    }

    public RPConfig setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public int getCurScore() {
        return curScore;
    }

    public RPConfig setCurScore(int curScore) {
        this.curScore = curScore;
        return this;
    }

    public List<String> getRules() {
        return rules;
    }

    public RPConfig setRules(List<String> rules) {
        this.rules = rules;
        return this;
    }

    /**
     * Stops at the first failing check: a null or empty name, any of the six numeric settings at
     * zero or below, or a null or empty rule list. For example, a config with rate 0.5 and every
     * other field set passes, while one with bombScore 0 fails.
     */
    public boolean isValid(){

        if (TextUtils.isEmpty(name)){
            return false;
        }
        if (redPacketScore <=0 ){
            return false;
        }
        if (bombScore<=0){
            return false;
        }
        if (rate<=0){
            return false;
        }
        if (duration <=0 ){
            return false;
        }
        if (interval <=0 ){
            return false;
        }
        if (speed<=0){
            return false;
        }
        if (rules == null || rules.size()<=0){
            return false;
        }

        return true;

    }

    /**
     * mContext must be non-null, since the name and all three rules come from string resources.
     * The numbers are fixed: duration 15, a 60-minute interval, speed 600, 10 points per packet,
     * 20 for a bomb, rate 10000 and a maximum of 10. The result passes isValid as long as the
     * default_name resource is not empty.
     */
    public static RPConfig getDefaultConfig(Context mContext,String distinctId,String appId) {

        List<String> rules = new ArrayList<>();
        rules.add(mContext.getString(R.string.rule_1));
        rules.add(mContext.getString(R.string.rule_2));
        rules.add(mContext.getString(R.string.rule_3));

        return new RPConfig()
                .setName(mContext.getString(R.string.default_name))
                .setDuration(15)
                .setInterval(60)
                .setSpeed(600)
                .setRedPacketScore(10)
                .setBombScore(20)
                .setRate(10000)
                .setMaxNumber(10)
                .setRules(rules)
                .setDistinct_id(distinctId)
                .setAppId(appId);

    }

}
