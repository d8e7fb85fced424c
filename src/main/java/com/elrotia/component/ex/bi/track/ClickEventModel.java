package com.elrotia.component.ex.bi.track;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of one out-reach click event: the element clicked and its detail.
 */
public class ClickEventModel {

    @SerializedName("element_name")
    private String mElementName;
    @SerializedName("element_detail")
    private String mElementDetail;

    public void setElementName(String elementName) {
        this.mElementName = elementName;
    }

    public void setElementDetail(String elementDetail) {
        this.mElementDetail = elementDetail;
    }
}
