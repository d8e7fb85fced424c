/*
 * Holds the four properties of a UI event. Its static track fills one from the lifecycle values,
 * wraps it in a BiEventModel named with the UI event type and passes it to Bi.track, which drops
 * it when the SDK is not initialized.
 */
package com.library.bi.track;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.library.bi.BiEventType;
import com.library.utils.FAdsLog;

public class UIEventModel {

    private String ui_source;
    private String ui_from;
    private float ui_duration;
    private String ui_action;

    public UIEventModel() {
    }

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
     * Logs the raw values first, then builds and sends the event; any exception is swallowed so it
     * never reaches the lifecycle callback.
     */
    public static void track(String source, String from, float duration, String action) {
        try {
            FAdsLog.e("F_ACTIVITY", source + "=" + from + "=" + duration + "=" + action);
            BiEventModel biEventModel = new BiEventModel<UIEventModel>();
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
