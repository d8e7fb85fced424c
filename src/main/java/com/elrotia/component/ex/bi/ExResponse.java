/*
 * Parses a server reply with Gson into a BaseResponse of DataModel and, only when its code is 0,
 * stores the returned configuration and starts the keep-alive alarm. saveAdsConfig writes the
 * scene list, resets the impression counter, then reads the list back through CacheManager to set
 * a splash-confirm flag. Any other code only logs the reply's message.
 */
package com.elrotia.component.ex.bi;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrotia.component.ex.cache.CacheManager;
import com.elrotia.component.ex.keepalive.ExKeepAlarm;
import com.elrotia.component.ex.model.AdsConfig;
import com.elrotia.component.ex.model.BaseResponse;
import com.elrotia.component.ex.model.DataModel;
import com.elrotia.component.ex.model.ScenesList;
import com.elrotia.component.ex.model.type.ScenesType;
import com.elrotia.component.ex.utils.ExLog;
import com.elrotia.component.ex.utils.ExPreference;

import java.lang.reflect.Type;

public class ExResponse {
    /**
     * The context is handed to ExPreference first, before any push call below runs.
     */
    public static void parseJson(Context context, String json) {
        ExPreference.setApplication(context);
        Type type = new TypeToken<BaseResponse<DataModel>>(){}.getType();
        Gson gson = new Gson();
        BaseResponse<DataModel> baseResponse = gson.fromJson(json, type);
        // Code 0 is the only success case; code 1 logs the message and changes nothing, and an
        // empty json string makes Gson return null, so nothing happens at all.
        if (baseResponse != null && baseResponse.getCode() == 0){
            ExLog.i("F_","report success "+ json);
            AdsConfig config = baseResponse.getData().getAdsConfig();
            saveAdsConfig(context,config);
            if (baseResponse.getData().getGameConfig() != null) {
                // The game config is stored as JSON under the GAME_CONFIG key of the ad.core
                // CacheManager, not the ex.cache CacheManager imported above.
                ExPreference.pushString(com.elrotia.components.ad.core.cache.CacheManager.GAME_CONFIG, gson.toJson(baseResponse.getData().getGameConfig()));
            }
            // the count starts again with the new config: set the background alarm
            ExKeepAlarm.start(context);
        } else if (baseResponse != null) {
            ExLog.i("F_",baseResponse.getMessage());
        }

    }

    /**
     * The scene list must be written before the splash-confirm lookup, because that lookup reads
     * the key SCENSE_LIST_CONFIG that is written here.
     */
    private static void saveAdsConfig(Context context,AdsConfig config) {
        String list = new Gson().toJson(config.getScenesList());
        ExPreference.pushString("SCENSE_LIST_CONFIG",list);
        // Each new config sets the stored impression count back to 0.
        ExPreference.pushInt("IMPRESSION_CURRENT",0);
        ScenesList scenesList = CacheManager.getScenesListByCache(ScenesType.SPLASH_CONFIRM);
        // DOWNLOAD_CONFIRCOM ends up true exactly when the new list holds a SPLASH_CONFIRM scene;
        // commit() writes it synchronously.
        if (scenesList != null) {
            SharedPreferences preferences = context.getSharedPreferences("BEIJING_ADS",context.MODE_PRIVATE);
            preferences.edit().putBoolean("DOWNLOAD_CONFIRCOM",true).commit();
        } else {
            SharedPreferences preferences = context.getSharedPreferences("BEIJING_ADS",context.MODE_PRIVATE);
            preferences.edit().putBoolean("DOWNLOAD_CONFIRCOM",false).commit();
        }
    }
}
