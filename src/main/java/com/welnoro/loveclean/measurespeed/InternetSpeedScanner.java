/*
 * Runs a network speed test as a fixed chain: a ping, then a download from the configured file
 * server, then an upload to it. Each stage is an AsyncTask built once in the constructor. The ping
 * task starts the download when it ends, and the download's completion callback starts the upload,
 * so a download error ends the chain. All results go into one shared InternetSpeedModel, and every
 * listener call is posted to the activity's UI thread. stop() sets a volatile flag and
 * force-closes whichever sockets exist; the completion callbacks check that flag.
 */
package com.welnoro.loveclean.measurespeed;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.welnoro.loveclean.measurespeed.inter.IInternetSpeedListener;
import com.zalderex.superloveclean.R;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * 依次进行ping->下载->上传测试,每完成一步回调一次返回数据,并透出当前速度,在回调中显示即可
 */
public class InternetSpeedScanner {

    private static final String TAG = InternetSpeedScanner.class.getName();

    /**
     * Supplies the string resources and runOnUiThread; the scanner holds this reference for its
     * whole life.
     */
    private Activity mActivity;
    private InternetSpeedModel mInternetSpeedModel;
    /**
     * Every callback calls it with no null check, so it must be set before start.
     */
    private IInternetSpeedListener mSpeedListener;
    /**
     * Sent with each ping and progress callback; nothing in this class changes it from 0.
     */
    private int mCurrentTestCount = 0;

    private PingTask mPingTask;
    private SpeedDownloadTestTask mSpeedDownloadTestTask;
    private SpeedUploadTestTask mSpeedUploadTestTask;

    /**
     * volatile because each socket is written on its task's background thread and read by stop()
     * on whatever thread calls it.
     */
    private volatile SpeedTestSocket mDownloadSocket;
    private volatile SpeedTestSocket mUploadSocket;
    private volatile boolean mStopped;

    /**
     * Each AsyncTask instance can execute only once, so a scanner runs the test once and a second
     * start() throws IllegalStateException.
     */
    public InternetSpeedScanner(Activity activity) {
        mActivity = activity;
        mInternetSpeedModel = new InternetSpeedModel();
        mPingTask = new PingTask();
        mSpeedDownloadTestTask = new SpeedDownloadTestTask();
        mSpeedUploadTestTask = new SpeedUploadTestTask();
    }

    public void setSpeedListener(IInternetSpeedListener speedListener) {
        mSpeedListener = speedListener;
    }

    public void start() {
        startPingTest();
    }

    /**
     * 停止各种测试
     */
    public void stop() {
        // Set before the sockets are closed, so the completion callbacks a forced close may
        // trigger see it and return.
        mStopped = true;

        if (null != mPingTask && mPingTask.getStatus() == AsyncTask.Status.RUNNING) {
            // Passing true lets the thread running doInBackground be interrupted.
            mPingTask.cancel(true);
        }

        if (null != mSpeedDownloadTestTask && mSpeedDownloadTestTask.getStatus() == AsyncTask.Status.RUNNING) {
            mSpeedDownloadTestTask.cancel(true);
        }

        if (null != mSpeedUploadTestTask && mSpeedUploadTestTask.getStatus() == AsyncTask.Status.RUNNING) {
            mSpeedUploadTestTask.cancel(true);
        }

        // Read into a local once so the null check and the call use the same socket even if the
        // field changes in between.
        SpeedTestSocket downloadSocket = mDownloadSocket;
        if (null != downloadSocket) {
            downloadSocket.forceStopTask();
        }

        SpeedTestSocket uploadSocket = mUploadSocket;
        if (null != uploadSocket) {
            uploadSocket.forceStopTask();
        }
    }

    /**
     * 执行ping测试
     */
    private void startPingTest() {
        mPingTask.execute();
    }

    /**
     * 开始下载测试
     */
    private void startDownload() {
        mSpeedDownloadTestTask.execute();
    }

    /**
     * 开始上传测试
     */
    private void startTestUpload() {
        mSpeedUploadTestTask.execute();
    }

    /**
     * 执行ping操作
     */
    private class PingTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            // The ping host comes from a string resource.
            PingNetEntity pingNetEntity = new PingNetEntity(mActivity.getString(R.string.speed_test_ping_host), 5, 5, new StringBuffer());
            PingNet.ping(pingNetEntity);
            Log.e("[Ping 测试]", pingNetEntity.getIp());
            Log.e("[Ping 测试]", "time=" + pingNetEntity.getPingTime());
            Log.e("[Ping 测试]", pingNetEntity.isResult() + "");

            // On a failed ping nothing is reported and the model's ping time stays 0.
            if (pingNetEntity.isResult()) {
                mInternetSpeedModel.setPingProgress(pingNetEntity.getPingTime());
                mActivity.runOnUiThread(() -> {
                    mSpeedListener.onPingDelay(mCurrentTestCount, mInternetSpeedModel);
                    mSpeedListener.onSpeedTestSuccess(SpeedTestType.PING.getId(), mInternetSpeedModel);
                });
            }
            //无论ping是否成功都开始下载测试
            startDownload();
            return null;
        }
    }

    /**
     * 下载测试
     */
    private class SpeedDownloadTestTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            SpeedTestSocket speedTestSocket = new SpeedTestSocket();

            // add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    // A socket closed by stop() reports completion; nothing follows a stop.
                    if (mStopped) {
                        return;
                    }
                    // called when download/upload is complete
                    Log.v(TAG, "[下载速度测试完成] rate in octet/s : " + report.getTransferRateOctet());
                    Log.v(TAG, "[下载速度测试完成] rate in bit/s   : " + report.getTransferRateBit());
                    //测速完成,开始上传测试,进行中会调用onProgress
                    mActivity.runOnUiThread(() -> mSpeedListener.onSpeedTestSuccess(SpeedTestType.DOWNLOAD.getId(), mInternetSpeedModel));
                    // The upload starts only from here, so an error, or a stop before completion,
                    // means no upload runs.
                    startTestUpload();
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    // called when a download/upload error occur
                    String msg = "下载速度测试发生错误 : " + speedTestError + "请重新测试";
                    // Errors reach the listener whether or not stop() was called.
                    mActivity.runOnUiThread(() ->
                            //测速错误
                            mSpeedListener.onSpeedTestFail(SpeedTestType.DOWNLOAD.getId(), msg));
                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    // called to notify download/upload progress
                    Log.v(TAG, "[下载速度测试中] progress : " + percent + "%");
                    Log.v(TAG, "[下载速度测试中] rate in octet/s : " + report.getTransferRateOctet());
                    Log.v(TAG, "[下载速度测试中] rate in bit/s   : " + report.getTransferRateBit());
                    // Speed is stored in octet/s and progress as the library's percent value. Both
                    // are overwritten on every progress tick.
                    mInternetSpeedModel.setDownloadSpeed(report.getTransferRateOctet());
                    mInternetSpeedModel.setDownloadProgress(percent);
                    //进度更新
                    mActivity.runOnUiThread(() ->
                            mSpeedListener.onDownloadProgress(mCurrentTestCount, mInternetSpeedModel));
                }
            });
            // Published only after the listener is attached and just before the transfer starts; a
            // stop() before this line finds no download socket to close.
            mDownloadSocket = speedTestSocket;
            // The resource value is used as a URL prefix, so it must end with a slash for "1M.iso"
            // to form the file's address.
            speedTestSocket.startDownload(mActivity.getString(R.string.speed_test_file_server) + "1M.iso");
            return null;
        }

    }


    /**
     * 上传测试
     */
    private class SpeedUploadTestTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            SpeedTestSocket speedTestSocket = new SpeedTestSocket();


            // add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    // A socket closed by stop() reports completion; nothing follows a stop.
                    if (mStopped) {
                        return;
                    }
                    // called when download/upload is complete
                    Log.v(TAG, "[上传速度测试完成] rate in octet/s : " + report.getTransferRateOctet());
                    Log.v(TAG, "[上传速度测试完成] rate in bit/s   : " + report.getTransferRateBit());
                    // Progress comes only every 10 s, so a shorter upload has its speed from this report alone.
                    mInternetSpeedModel.setUploadSpeed(report.getTransferRateOctet());
                    mActivity.runOnUiThread(() -> mSpeedListener.onSpeedTestSuccess(SpeedTestType.UPLOAD.getId(), mInternetSpeedModel));

                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    // called when a download/upload error occur
                    String msg = "[上传速度测试错误] : " + speedTestError + errorMessage;
                    mActivity.runOnUiThread(() -> mSpeedListener.onSpeedTestFail(SpeedTestType.UPLOAD.getId(), msg));
                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    // called to notify download/upload progress
                    Log.v(TAG, "[上传速度测试中] progress : " + percent + "%");
                    Log.v(TAG, "[上传速度测试中] rate in octet/s : " + report.getTransferRateOctet());
                    Log.v(TAG, "[上传速度测试中] rate in bit/s   : " + report.getTransferRateBit());
                    // Both values replace the previous tick's, as in the download task.
                    mInternetSpeedModel.setUploadProgress(percent);
                    mInternetSpeedModel.setUploadSpeed(report.getTransferRateOctet());
                    mActivity.runOnUiThread(() ->
                            mSpeedListener.onUploadProgress(mCurrentTestCount, mInternetSpeedModel));

                }

            });
            mUploadSocket = speedTestSocket;
            // Uploads 1000000 octets to the server URL itself, with no file name appended.
            speedTestSocket.startFixedUpload(mActivity.getString(R.string.speed_test_file_server), 1000000, 10000);
            return null;
        }
    }

}
