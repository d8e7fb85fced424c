package com.elrotia.component.ex.model.type;

public enum AdFlag {
    BASED_ON_PROBABILITY(0),//基于概率广告展示
    MUST_DISPLAY(1);//必定广告展示

    private int mCode;

    AdFlag(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
