/*
 * Holds the properties of one API request report as plain strings. Every field has a getter and
 * setter and no other logic, so the object is filled by callers and read or serialized elsewhere.
 * Gson would write most fields under the snake_case names given by their SerializedName
 * annotations, for example mDistinctId as distinct_id; model has no annotation and keeps its own
 * field name as the key. Request time is kept as a String, so whatever text form the caller passes
 * is what gets written.
 */
package com.elrotia.component.ex.bi.track;

import com.google.gson.annotations.SerializedName;

public class ApiEventModel {

    @SerializedName("android_id")
    private String mAndroidId;

    @SerializedName("request_id")
    private String mRequestId;

    @SerializedName("oaid")
    private String mOaId;

    /**
     * The key is set explicitly to mac, the same as the field name.
     */
    @SerializedName("mac")
    private String mac;

    /**
     * With no SerializedName, Gson uses the field name model as the JSON key, so renaming this
     * field changes the reported key.
     */
    private String model;

    @SerializedName("distinct_id")
    private String mDistinctId;

    @SerializedName("package_name")
    private String mPackageName;

    @SerializedName("channel_name")
    private String mChannelName;

    @SerializedName("version_number")
    private String mVersionNumber;

    @SerializedName("api_version")
    private String mApiVersion;

    /**
     * The time is stored as text, not a number, so its format is entirely up to the caller.
     */
    @SerializedName("request_time")
    private String mRequestTime;

    @SerializedName("thread_name")
    private String mThreadName;

    @SerializedName("api_state")
    private String mApiState;

    /**
     * The response is kept as one string, not a nested object.
     */
    @SerializedName("api_response")
    private String mApiResponse;

    public String getAndroidId() {
        return mAndroidId;
    }

    public void setAndroidId(String mAndroidId) {
        this.mAndroidId = mAndroidId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String mRequestId) {
        this.mRequestId = mRequestId;
    }

    public String getOaId() {
        return mOaId;
    }

    public void setOaId(String mOaId) {
        this.mOaId = mOaId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDistinctId() {
        return mDistinctId;
    }

    public void setDistinctId(String mDistinctId) {
        this.mDistinctId = mDistinctId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public String getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(String mVersionNumber) {
        this.mVersionNumber = mVersionNumber;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public void setApiVersion(String mApiVersion) {
        this.mApiVersion = mApiVersion;
    }

    public String getRequestTime() {
        return mRequestTime;
    }

    public void setRequestTime(String mRequestTime) {
        this.mRequestTime = mRequestTime;
    }

    public String getThreadName() {
        return mThreadName;
    }

    public void setThreadName(String mThreadName) {
        this.mThreadName = mThreadName;
    }

    public String getApiState() {
        return mApiState;
    }

    public void setApiState(String mApiState) {
        this.mApiState = mApiState;
    }

    public String getApiResponse() {
        return mApiResponse;
    }

    public void setApiResponse(String mApiResponse) {
        this.mApiResponse = mApiResponse;
    }

}
