package com.elrotia.component.ex.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("code")
    private Long mCode;

    @SerializedName("data")
    private T mData;

    @SerializedName("message")
    private String mMessage;


    public Long getCode(){
        return mCode;
    }

    public void setCode(Long mCode){
        this.mCode = mCode;
    }
    public T getData(){
        return mData;
    }

    public void setData(T mData){
        this.mData = mData;
    }
    public String getMessage(){
        return mMessage;
    }

    public void setMessage(String mMessage){
        this.mMessage = mMessage;
    }
}
