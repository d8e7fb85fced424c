/*
 * Attributes of a page-browse or click event. Gson writes the fields under the keys element_name
 * and element_detail. The class has setters only, so its values are read out through
 * serialization.
 */
package com.welnoro.loveclean.bi.track.page;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 页面浏览/点击事件属性
 */
public class PageBrowseEventModel {

    @SerializedName("element_name")
    private String elementName;
    @SerializedName("element_detail")
    private String elementDetail;

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setElementDetail(String elementDetail) {
        this.elementDetail = elementDetail;
    }
}
