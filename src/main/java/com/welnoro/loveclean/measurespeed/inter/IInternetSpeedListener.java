package com.welnoro.loveclean.measurespeed.inter;

import com.welnoro.loveclean.measurespeed.InternetSpeedModel;

/**
 * Callbacks of InternetSpeedScanner, delivered on the UI thread. type is a SpeedTestType id.
 */
public interface IInternetSpeedListener {

    void onPingDelay(int count, InternetSpeedModel model);

    void onSpeedTestSuccess(int type, InternetSpeedModel model);

    void onSpeedTestFail(int type, String message);

    void onDownloadProgress(int count, InternetSpeedModel model);

    void onUploadProgress(int count, InternetSpeedModel model);
}
