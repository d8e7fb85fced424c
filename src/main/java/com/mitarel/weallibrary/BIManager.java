/*
 * Turns page views and clicks into analytics events. Each public method builds a BiEventModel,
 * names it from the BI enum, attaches a PageBrowseModel or FwClickModel and passes it to Bi.track.
 * One lazily created instance is shared through getInstance until release clears it.
 */
package com.mitarel.weallibrary;

import android.text.TextUtils;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.mitarel.weallibrary.enums.BI;
import com.mitarel.weallibrary.mvp.model.bi.FwClickModel;
import com.mitarel.weallibrary.mvp.model.bi.PageBrowseModel;

public class BIManager {

    private static BIManager biManager;

    public static BIManager getInstance(){
        if(biManager == null)
            biManager = new BIManager();
        return biManager;
    }

    public void pagerBrowse(String destination,String source){
        BiEventModel biEventModel = new BiEventModel();
        biEventModel.setEventName(BI.PAGE_BROWSE.getDisplayName());
        // A null or empty source becomes "", so pagerBrowse("home", null) records the same
        // properties as pagerBrowse("home").
        biEventModel.setPropertiesObject(new PageBrowseModel(destination,
                TextUtils.isEmpty(source)?"":source));
        Bi.track(biEventModel);
    }

    public void pagerBrowse(String destination){
        BiEventModel biEventModel = new BiEventModel();
        biEventModel.setEventName(BI.PAGE_BROWSE.getDisplayName());
        biEventModel.setPropertiesObject(new PageBrowseModel(destination,""));
        Bi.track(biEventModel);
    }

    public void pagerClick(String destination,String clickElement){
        BiEventModel biEventModel = new BiEventModel();
        biEventModel.setEventName(BI.FW_CLICK.getDisplayName());
        biEventModel.setPropertiesObject(new FwClickModel(destination,
                TextUtils.isEmpty(clickElement) ? "" : clickElement));
        Bi.track(biEventModel);
    }

    public void release(){
        // The next getInstance call builds a new BIManager, and callers holding the old one can
        // still use it because it keeps no state.
        biManager = null;
    }

}
