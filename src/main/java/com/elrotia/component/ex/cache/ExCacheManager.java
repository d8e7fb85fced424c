package com.elrotia.component.ex.cache;

import com.elrotia.component.ex.model.AdsList;
import com.elrotia.component.ex.model.ScenesList;
import com.elrotia.component.ex.model.type.AdsType;
import com.elrotia.components.ad.core.CorePreference;
import com.elrotia.components.alive.util.LogUtils;

import java.util.List;

public class ExCacheManager {

    private static final String TAG = "ExCacheManager";
    private static final String IMPRESSION_CURRENT = "IMPRESSION_CURRENT";

    private ExCacheManager() {
    }

    public static String getPlacementIdByCache(AdsType adsType) {
        List<ScenesList> scenesList = CacheManager.getScenesListByCache();
        try {
            if (scenesList != null && !scenesList.isEmpty()) {
                for (ScenesList scenes : scenesList) {
                    List<AdsList> adsList = scenes.getAdsList();
                    for (AdsList ads : adsList) {
                        if (adsType.getCode() == ads.getAdsTypeCode()){
                            return ads.getPlacementId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("ADS_", "getPlacementIdByCache error " + e.getMessage());
        }

        return "";
    }


    public static void updateImpressionCount(){
        CorePreference.pushInt(IMPRESSION_CURRENT ,CorePreference.getInt(IMPRESSION_CURRENT) + 1);
    }

    public static void resetImpressionCount(){
        CorePreference.pushInt(IMPRESSION_CURRENT ,0);
    }


    /**
     * 广告是否可以展示
     * @param limitCount 能够展示广告的上限
     * @return true 展示   false 不展示
     */
    public static boolean enableShowExAd(int limitCount) {

        int currentCount = CorePreference.getInt(IMPRESSION_CURRENT);

        LogUtils.e(TAG, currentCount + "<" + limitCount);

        return currentCount < limitCount;
    }

}
