package com.welnoro.loveclean.measurespeed;

/**
 * Input and result of one PingNet.ping run: the host, how many echoes and the time-out in
 * seconds; afterwards the resolved ip, the average round trip in ms and whether it answered.
 */
public class PingNetEntity {

    private String host;
    private int pingCount;
    private int timeOut;
    private StringBuffer resultBuffer;
    private String ip = "";
    private float pingTime;
    private boolean result;

    public PingNetEntity(String host, int pingCount, int timeOut, StringBuffer resultBuffer) {
        this.host = host;
        this.pingCount = pingCount;
        this.timeOut = timeOut;
        this.resultBuffer = resultBuffer;
    }

    public String getHost() {
        return host;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public float getPingTime() {
        return pingTime;
    }

    public void setPingTime(float pingTime) {
        this.pingTime = pingTime;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
