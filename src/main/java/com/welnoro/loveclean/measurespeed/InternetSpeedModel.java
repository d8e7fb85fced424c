/*
 * Holds one speed-test result (ping time, download and upload progress, download and upload
 * rates), which InternetSpeedScanner updates in place and passes to its listener on each callback.
 * Every field type is itself Serializable, so the whole object can be serialized.
 */
package com.welnoro.loveclean.measurespeed;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 网速测试结果实体
 */
public class InternetSpeedModel implements Serializable {

    /**
     * Fields start at 0 so readers see zeros before any callback. pingProgress holds the ping
     * time, not a percentage. The speeds hold octet/s values from
     * SpeedTestReport.getTransferRateOctet().
     */
    private Float pingProgress = 0f;
    private Float downloadProgress = 0f;
    private Float uploadProgress = 0f;
    /**
     * new BigDecimal(0) is zero with scale 0, so both speeds read as 0 until the first report sets
     * them.
     */
    private BigDecimal downloadSpeed = new BigDecimal(0);
    private BigDecimal uploadSpeed = new BigDecimal(0);

    public Float getPingProgress() {
        return pingProgress;
    }

    public void setPingProgress(Float pingProgress) {
        this.pingProgress = pingProgress;
    }

    public Float getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(Float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public Float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(Float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public BigDecimal getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(BigDecimal downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public BigDecimal getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(BigDecimal uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    /**
     * Builds a one-line string from the two progress values and the two speeds.
     */
    @Override
    public String toString() {
        return "InternetFileSpeedModel{" +
                ", downloadProgress=" + downloadProgress +
                ", uploadProgress=" + uploadProgress +
                ", downloadSpeed=" + downloadSpeed +
                ", uploadSpeed=" + uploadSpeed +
                '}';
    }
}
