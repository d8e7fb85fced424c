/*
 * Attributes of a push event, filled through setters and serialized by Gson under snake_case keys.
 * The class has no getters, so the values leave it only through serialization. The Java field
 * names differ from those keys.
 */
package com.welnoro.loveclean.bi.track.push;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 推送事件属性
 */
public class PushEventModel {

    @SerializedName("push_type")
    private String pushType;
    /**
     * The JSON key push_action maps to the field pushActionStr, so renaming the field does not
     * change the output key.
     */
    @SerializedName("push_action")
    private String pushActionStr;
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("msg_title")
    private String msgTitle;
    @SerializedName("msg_content")
    private String msgContent;

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setPushActionStr(String pushActionStr) {
        this.pushActionStr = pushActionStr;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
