/*
 * Builds a BI event whose properties are an element name and detail, and passes it to Bi.track;
 * the two methods differ only in the event name taken from the tracking EventType, page browse or
 * click action.
 */
package com.welnoro.loveclean.utils;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.welnoro.loveclean.bi.track.EventType;
import com.welnoro.loveclean.bi.track.page.PageBrowseEventModel;

public class PageTrackUtils {

    public static void trackPage(String elementName, String elementDetail) {
        BiEventModel<PageBrowseEventModel> biEventModel = new BiEventModel<>();
        biEventModel.setEventName(EventType.PAGE_BROWSE.getEventName());

        PageBrowseEventModel pageBrowseEventModel =
                new PageBrowseEventModel();
        pageBrowseEventModel.setElementName(elementName);
        pageBrowseEventModel.setElementDetail(elementDetail);

        biEventModel.setPropertiesObject(pageBrowseEventModel);

        Bi.track(biEventModel);

    }

    public static void trackClick(String elementName, String elementDetail) {
        BiEventModel<PageBrowseEventModel> biEventModel = new BiEventModel<>();
        // Click events reuse the page-browse property model, so both event kinds carry the same
        // two fields under different event names.
        biEventModel.setEventName(EventType.CLICK_ACTION.getEventName());

        PageBrowseEventModel pageBrowseEventModel =
                new PageBrowseEventModel();
        pageBrowseEventModel.setElementName(elementName);
        pageBrowseEventModel.setElementDetail(elementDetail);

        biEventModel.setPropertiesObject(pageBrowseEventModel);

        Bi.track(biEventModel);

    }
}
