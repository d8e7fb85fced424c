package com.welnoro.loveclean.fragment.cleanup;

import com.welnoro.loveclean.manager.WXManager;
import com.welnoro.loveclean.manager.WechatManager;

/**
 * An IMCleanFragment page whose files come from the WXManager singleton.
 */
public class WXCleanFragment extends IMCleanFragment {

    /**
     * A public no-argument constructor lets the fragment framework recreate this fragment.
     */
    public WXCleanFragment() {
    }

    public WXCleanFragment(String cleanType, int position) {
        super(cleanType, position);
    }

    @Override
    protected WechatManager getManager() {
        return WXManager.getInstance();
    }
}
