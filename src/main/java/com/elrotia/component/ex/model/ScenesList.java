package com.elrotia.component.ex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenesList {


    @SerializedName("adsImpressions")
    private int mAdsImpressions;
    @SerializedName("adsList")
    private List<AdsList> mAdsList;
    @SerializedName("adsTime")
    private int mAdsTime;
    @SerializedName("scenes")
    private String mScenes;

    public int getAdsImpressions(){
        return mAdsImpressions;
    }

    public void setAdsImpressions(int mAdsImpressions){
        this.mAdsImpressions = mAdsImpressions;
    }
    public List<AdsList> getAdsList(){
        return mAdsList;
    }

    public void setAdsList( List<AdsList> mAdsList){
        this.mAdsList = mAdsList;
    }
    public int getAdsTime(){
        return mAdsTime;
    }

    public void setAdsTime(int mAdsTime){
        this.mAdsTime = mAdsTime;
    }
    public String getScenes(){
        return mScenes;
    }

    public void setScenes(String mScenes){
        this.mScenes = mScenes;
    }
}
