package com.elrotia.component.ex.model;

import com.google.gson.annotations.SerializedName;

public class DataModel {

    @SerializedName("adsConfig")
    private AdsConfig mAdsConfig;

    public AdsConfig getAdsConfig(){
        return mAdsConfig;
    }

    public void setAdsConfig(AdsConfig mAdsConfig){
        this.mAdsConfig = mAdsConfig;
    }
}
