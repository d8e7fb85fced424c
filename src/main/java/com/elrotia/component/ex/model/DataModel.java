package com.elrotia.component.ex.model;

import com.elrotia.components.ad.core.model.GameConfig;
import com.google.gson.annotations.SerializedName;

public class DataModel {

    @SerializedName("adsConfig")
    private AdsConfig mAdsConfig;
    @SerializedName("gameConfig")
    private GameConfig mGameConfig;

    public AdsConfig getAdsConfig(){
        return mAdsConfig;
    }

    public void setAdsConfig(AdsConfig mAdsConfig){
        this.mAdsConfig = mAdsConfig;
    }

    public GameConfig getGameConfig(){
        return mGameConfig;
    }
}
