package com.elrotia.component.ex.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.elrotia.component.ex.bi.ExEventType;
import com.elrotia.components.alive.util.LogUtils;

public class ExEvent {

    private static final String TAG = "ExEvent";

    @SerializedName("dialog_out_type")
    private String mDialogOutType;

    public String getDialogOutType() {
        return mDialogOutType;
    }

    public void setDialogOutType(String dialogOutType) {
        this.mDialogOutType = dialogOutType;
    }


    public static void trackPage(String dialogOutType) {

        LogUtils.e(TAG, dialogOutType + "=" + dialogOutType);

        BiEventModel<ExEvent> eventBiEventModel = new BiEventModel<>();

        ExEvent exEvent = new ExEvent();
        exEvent.setDialogOutType(dialogOutType);

        eventBiEventModel.setEventName(ExEventType.DIALOG_OUT.getEventName());
        eventBiEventModel.setPropertiesObject(exEvent);
        Bi.track(eventBiEventModel);
    }


    public static void trackClick(String eventDetail){

        BiEventModel<ClickEventModel> biEventModel = new BiEventModel<>();

        ClickEventModel eventModel = new ClickEventModel();

        eventModel.setElementName(ExEventType.APP_CLICK.getEventName());

        eventModel.setElementDetail(eventDetail);

        biEventModel.setEventName("click_action");
        biEventModel.setPropertiesObject(eventModel);

        Bi.track(biEventModel);
    }

}
