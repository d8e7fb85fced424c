/*
 * Reads the ad scene configuration that is stored as a JSON list under the SCENSE_LIST_CONFIG
 * preference key. The no-argument method parses the whole list, the scene lookup scans it for a
 * scene name, and the ads lookup then scans that scene's ads by type code. Every lookup returns
 * the first match, or null when nothing matches, and each call parses the JSON again, with no
 * parsed copy kept.
 */
package com.elrotia.component.ex.cache;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.utils.FAdsPreference;
import com.elrotia.component.ex.model.AdsList;
import com.elrotia.component.ex.model.ScenesList;
import com.elrotia.component.ex.model.type.AdsType;
import com.elrotia.component.ex.model.type.ScenesType;

import java.lang.reflect.Type;
import java.util.List;

public class CacheManager {

    private static final String TAG = CacheManager.class.getSimpleName();

    /**
     * For example, if two cached entries share the SPLASH_CONFIRM name, only the earlier one is
     * ever returned; an exception thrown while scanning is logged and also gives null.
     */
    public static ScenesList getScenesListByCache(ScenesType scenesType) {
        List<ScenesList> scenes = getScenesListByCache();
        if (scenes != null && !scenes.isEmpty()) {
            try {
                for (ScenesList scene : scenes) {
                    if (scenesType.getScenesName().equals(scene.getScenes())) {
                        return scene;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "getScenesListByCache error " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * All cached scenes, or null when nothing is stored.
     */
    public static List<ScenesList> getScenesListByCache() {
        String json = FAdsPreference.getString("SCENSE_LIST_CONFIG");
        // Both an absent key and an empty string give null, not an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<List<ScenesList>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * The ads are matched by comparing the AdsType code with each entry's type code as ints, and a
     * missing scene gives null.
     */
    public static AdsList getAdsListByScenesCache(ScenesType scenesType, AdsType adsType) {
        ScenesList scenesList = getScenesListByCache(scenesType);
        if (scenesList != null) {
            List<AdsList> adsLists = scenesList.getAdsList();
            for (AdsList adsList : adsLists) {
                if (adsType.getCode() == adsList.getAdsTypeCode()) {
                    return adsList;
                }
            }
        }
        return null;
    }
}
