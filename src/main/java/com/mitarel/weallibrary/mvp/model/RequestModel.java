/*
 * Builds a request envelope. Each constructor stamps a millisecond request id, records the action,
 * computes a digest through MitaRelUtils over the action, the id and the KeyModel (null when no
 * key is given), and takes the key's map as data. The token is copied from DataManager only when
 * it is non-empty and otherwise stays null. toString serializes the whole object with Gson, so the
 * field names become JSON keys and null fields such as a missing token or version are left out.
 */
package com.mitarel.weallibrary.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;

import java.util.Collections;
import java.util.Map;

public class RequestModel {
    private String token;
    private String action;
    private String requestId;
    private String digest;
    private Map<String, Object> data;
    private String version;

    public RequestModel(String action, KeyModel key) {
        // Two requests built in the same millisecond get the same requestId.
        this.requestId = String.valueOf(System.currentTimeMillis());
        this.action = action;
        // requestId must be set before this line because the digest covers it.
        this.digest = MitaRelUtils.digest(action, requestId, key);
        this.data = key.getMap();
        if (!TextUtils.isEmpty(DataManager.getInstance().getToken())) {
            this.token = DataManager.getInstance().getToken();
        }
    }

    /**
     * version has no getter, so it appears only in the JSON produced by toString.
     */
    public RequestModel(String action, String version, KeyModel key) {
        this.requestId = String.valueOf(System.currentTimeMillis());
        this.action = action;
        this.version = version;
        this.digest = MitaRelUtils.digest(action, requestId, key);
        this.data = key.getMap();
        if (!TextUtils.isEmpty(DataManager.getInstance().getToken())) {
            this.token = DataManager.getInstance().getToken();
        }
    }

    public RequestModel(String action) {
        this.requestId = String.valueOf(System.currentTimeMillis());
        this.action = action;
        this.digest = MitaRelUtils.digest(action, requestId, null);
        // With no key, data is an immutable empty map, which Gson writes as an empty object rather
        // than leaving it out.
        data = Collections.emptyMap();
        if (!TextUtils.isEmpty(DataManager.getInstance().getToken())) {
            this.token = DataManager.getInstance().getToken();
        }
    }

    public RequestModel(String action, String version) {
        this.requestId = String.valueOf(System.currentTimeMillis());
        this.action = action;
        this.version = version;
        this.digest = MitaRelUtils.digest(action, requestId, null);
        data = Collections.emptyMap();
        if (!TextUtils.isEmpty(DataManager.getInstance().getToken())) {
            this.token = DataManager.getInstance().getToken();
        }
    }

    public String getToken() {
        return token;
    }

    public String getAction() {
        return action;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDigest() {
        return digest;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
