package com.welnoro.loveclean.fragment.cleanup;

import com.welnoro.loveclean.manager.QQManager;
import com.welnoro.loveclean.manager.WechatManager;

/**
 * An IMCleanFragment page whose files come from the QQManager singleton.
 */
public class QQCleanFragment extends IMCleanFragment {

    /**
     * A public no-argument constructor lets the fragment framework recreate this fragment.
     */
    public QQCleanFragment() {
    }

    public QQCleanFragment(String cleanType, int position) {
        super(cleanType, position);
    }

    @Override
    protected WechatManager getManager() {
        return QQManager.getInstance();
    }
}
