package com.elrotia.component.ex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 配置响应值
public class AdsConfig {

    @SerializedName("adsStatus")
    private Boolean mAdsStatus;
    @SerializedName("channelName")
    private String mChannelName;
    @SerializedName("packageName")
    private String mPackageName;
    @SerializedName("scenesList")
    private List<ScenesList> mScenesList;
    @SerializedName("versionNumber")
    private String mVersionNumber;

    public Boolean getAdsStatus(){
        return mAdsStatus;
    }

    public void setAdsStatus(Boolean mAdsStatus){
        this.mAdsStatus = mAdsStatus;
    }
    public String getChannelName(){
        return mChannelName;
    }

    public void setChannelName(String mChannelName){
        this.mChannelName = mChannelName;
    }
    public String getPackageName(){
        return mPackageName;
    }

    public void setPackageName(String mPackageName){
        this.mPackageName = mPackageName;
    }
    public List<ScenesList> getScenesList(){
        return mScenesList;
    }

    public void setScenesList( List<ScenesList> mScenesList){
        this.mScenesList = mScenesList;
    }
    public String getVersionNumber(){
        return mVersionNumber;
    }

    public void setVersionNumber(String mVersionNumber){
        this.mVersionNumber = mVersionNumber;
    }
}
