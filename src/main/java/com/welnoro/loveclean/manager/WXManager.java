package com.welnoro.loveclean.manager;

/**
 * WechatManager's job over WeChat's folders, with its own results for the WX screens.
 */
public class WXManager extends WechatManager {

    public static WXManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    private WXManager() {
    }

    private static final class InnerHolder {
        private static final WXManager INSTANCE = new WXManager();
    }
}
