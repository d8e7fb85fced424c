package com.elrotia.components.ad.core.cache;

import android.text.TextUtils;

import com.elrotia.components.ad.core.model.GameConfig;
import com.google.gson.Gson;
import com.library.utils.FAdsPreference;

/**
 * The game config stored from the report response (ExResponse). The scene config is read through
 * com.elrotia.component.ex.cache.CacheManager.
 */
public class CacheManager {

    public static final String GAME_CONFIG = "GAME_CONFIG";

    /**
     * The cached game config, or null when none is stored.
     */
    public static GameConfig getGameConfigByCache() {
        String json = FAdsPreference.getString(GAME_CONFIG);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, GameConfig.class);
    }
}
