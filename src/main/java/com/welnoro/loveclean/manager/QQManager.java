package com.welnoro.loveclean.manager;

/**
 * WechatManager's job over QQ's folders: the cache, and under Tencent/MobileQQ the account folder
 * (named by the QQ number) with its pictures, short videos, voice messages and emoticons, beside
 * the received files.
 */
public class QQManager extends WechatManager {

    public static QQManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    private QQManager() {
    }

    @Override
    protected String cacheDir() {
        return "/Android/data/com.tencent.mobileqq/cache/";
    }

    @Override
    protected String dataDir() {
        return "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/";
    }

    @Override
    protected boolean isAccountDir(String name) {
        return name.matches("[0-9]{5,12}");
    }

    @Override
    protected String[] categoryDirs() {
        return new String[]{"photo", "shortvideo", "QQfile_recv", "ptt", "emoji"};
    }

    private static final class InnerHolder {
        private static final QQManager INSTANCE = new QQManager();
    }
}
