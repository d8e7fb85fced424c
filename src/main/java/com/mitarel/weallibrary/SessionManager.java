/*
 * Singleton over the "weal_session" preference file. Each getter reads the file directly, with no
 * field caching values, so they survive restarts. Setters use apply, so later reads see a value at
 * once while the disk write finishes in the background.
 */
package com.mitarel.weallibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mitarel.weallibrary.enums.Ways;

/**
 * The bound account (WeChat openId, nickname, avatar), kept across restarts.
 */
public class SessionManager {
    private static SessionManager instance;
    private final Context app;
    private final SharedPreferences sp;

    private SessionManager(Context app) {
        this.app = app;
        sp = app.getSharedPreferences("weal_session", Context.MODE_PRIVATE);
    }

    public static SessionManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt whenever a different application context arrives; otherwise
        // every caller shares the same one.
        if (instance == null || instance.app != app)
            instance = new SessionManager(app);
        return instance;
    }

    public String getOpenId() {
        // Returns null, not "", when no account was bound.
        return sp.getString("openId", null);
    }

    public void setOpenId(String openId) {
        sp.edit().putString("openId", openId).apply();
    }

    public String getNickname() {
        return sp.getString("nickname", null);
    }

    public void setNickname(String nickname) {
        sp.edit().putString("nickname", nickname).apply();
    }

    public String getHeadimgurl() {
        return sp.getString("headimgurl", null);
    }

    public void setHeadimgurl(String headimgurl) {
        sp.edit().putString("headimgurl", headimgurl).apply();
    }

    public Ways getAccountType() {
        String type = sp.getString("accountType", null);
        // Stored as the enum name. valueOf throws IllegalArgumentException if the stored text no
        // longer names a Ways constant.
        return type == null ? null : Ways.valueOf(type);
    }

    public void setAccountType(Ways accountType) {
        // Storing null removes the key, so getAccountType then returns null.
        sp.edit().putString("accountType", accountType == null ? null : accountType.name()).apply();
    }

    public boolean isAccountAuthorized() {
        // Depends only on a non-empty openId; the nickname, avatar and account type are not
        // checked.
        return !TextUtils.isEmpty(getOpenId());
    }
}
