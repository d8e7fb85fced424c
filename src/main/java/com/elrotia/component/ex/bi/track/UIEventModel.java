/*
 * Reports a UI event through Bi: the static track method logs its four arguments, copies them into
 * a fresh UIEventModel, wraps it in a BiEventModel named by the library's BiEventType.UI, not
 * ExEventType, and swallows any exception. The fields carry no SerializedName, so Gson writes them
 * under their own snake_case names such as ui_source and ui_duration.
 */
package com.elrotia.component.ex.bi.track;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.library.bi.BiEventType;
import com.library.utils.FAdsLog;

public class UIEventModel {

    private String ui_source;
    private String ui_from;
    /**
     * Unlike ad events, no cap is applied to this duration.
     */
    private float ui_duration;
    private String ui_action;

    public String getUi_source() {
        return ui_source;
    }

    public void setUi_source(String ui_source) {
        this.ui_source = ui_source;
    }

    public String getUi_from() {
        return ui_from;
    }

    public void setUi_from(String ui_from) {
        this.ui_from = ui_from;
    }

    public float getUi_duration() {
        return ui_duration;
    }

    public void setUi_duration(float ui_duration) {
        this.ui_duration = ui_duration;
    }

    public String getUi_action() {
        return ui_action;
    }

    public void setUi_action(String ui_action) {
        this.ui_action = ui_action;
    }

    /**
     * A failure anywhere in this method is caught silently, so callers get no sign that the event
     * was dropped.
     */
    public static void track(String source,String from,float duration,String action) {
        try {
            FAdsLog.e("F_ACTIVITY", source + "=" + from + "=" + duration + "=" + action);
            BiEventModel<UIEventModel> biEventModel = new BiEventModel<>();
            UIEventModel uiEventModel = new UIEventModel();
            uiEventModel.setUi_source(source);
            uiEventModel.setUi_from(from);
            uiEventModel.setUi_duration(duration);
            uiEventModel.setUi_action(action);
            biEventModel.setEventName(BiEventType.UI.getEventName());
            biEventModel.setPropertiesObject(uiEventModel);
            Bi.track(biEventModel);
        } catch (Exception e) {
        }
    }
}
