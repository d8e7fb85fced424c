package com.welnoro.loveclean.fragment.cleanup;

import com.welnoro.loveclean.fragment.WeChatCleanFragment;
import com.welnoro.loveclean.manager.WechatManager;

/**
 * One age page of a chat app's category, listed from that app's manager.
 */
public abstract class IMCleanFragment extends WeChatCleanFragment {

    public IMCleanFragment() {
    }

    public IMCleanFragment(String cleanType, int position) {
        super(cleanType, position);
    }

    @Override
    protected abstract WechatManager getManager();
}
