package com.elrotia.component.ex.model;

import com.google.gson.annotations.SerializedName;

public class AdsList {

    @SerializedName("adsDes")
    private String mAdsDes;
    @SerializedName("adsProbability")
    private int mAdsProbability;
    @SerializedName("adsType")
    private int mAdsTypeCode;
    @SerializedName("flag")
    private int mFlag;
    @SerializedName("placementId")
    private String mPlacementId;

    public String getAdsDes(){
        return mAdsDes;
    }

    public void setAdsDes(String mAdsDes){
        this.mAdsDes = mAdsDes;
    }
    public int getAdsProbability(){
        return mAdsProbability;
    }

    public void setAdsProbability(int mAdsProbability){
        this.mAdsProbability = mAdsProbability;
    }
    public int getAdsTypeCode(){
        return mAdsTypeCode;
    }

    public void setAdsTypeCode(int mAdsTypeCode){
        this.mAdsTypeCode = mAdsTypeCode;
    }
    public int getFlag(){
        return mFlag;
    }

    public void setFlag(int mFlag){
        this.mFlag = mFlag;
    }
    public String getPlacementId(){
        return mPlacementId;
    }
}
