package com.mitarel.weallibrary;

import org.simple.eventbus.EventBus;

/**
 * Values of the running session: the server token, device id and the latest points total.
 */
public class DataManager {
    private static DataManager instance;

    private String token;
    private String deviceId;
    private double exchange;
    private int totalPoint;

    public static DataManager getInstance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExchange(double exchange) {
        this.exchange = exchange;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    /**
     * Every view that shows the total listens on the "point" tag.
     */
    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
        EventBus.getDefault().post(totalPoint, "point");
    }
}
