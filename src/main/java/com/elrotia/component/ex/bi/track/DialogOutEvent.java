/*
 * Sends a DIALOG_OUT event through Bi carrying one property, dialog_out_type, which is set from
 * the single argument of the static track method. The call logs the type, wraps a fresh instance
 * in a BiEventModel and swallows any exception.
 */
package com.elrotia.component.ex.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.elrotia.component.ex.bi.ExEventType;
import com.elrotia.component.ex.utils.ExLog;

public class DialogOutEvent {
    @SerializedName("dialog_out_type")
    private String mDialogOutType;

    public String getDialogOutType() {
        return mDialogOutType;
    }

    public void setDialogOutType(String type) {
        this.mDialogOutType = type;
    }

    public static void track(String dialogOutType) {
        try {
            // The log line prints the same argument on both sides of the equals sign.
            ExLog.e("F_", dialogOutType + "=" + dialogOutType);
            BiEventModel<DialogOutEvent> biEventModel = new BiEventModel<>();
            DialogOutEvent dialogOutEvent = new DialogOutEvent();
            dialogOutEvent.setDialogOutType(dialogOutType);
            biEventModel.setEventName(ExEventType.DIALOG_OUT.getEventName());
            biEventModel.setPropertiesObject(dialogOutEvent);
            Bi.track(biEventModel);
        } catch (Exception e) {
        }
    }
}
