package com.elrotia.component.ex.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OutReachType {

    public static final int INSTALL_SCENES = 0;

    public static final int UNINSTALL_SCENES = 1;

    public static final int MEMORY_CLEAN = 2;//内存清理

    public static final int NOTIFICATION_CLEAN = 3;//通知栏清理

    public static final int PHONE_COOL_DOWN = 4;//手机降温

    public static final int WE_CHAT_CLEAN = 5;//微信清理

    public static final int RUBBISH_CLEAN = 6;//垃圾清理

    public static final int NETWORK_STATE = 7;//网络状态改变

    private int mType;

    public void setType(int type) {
        mType = type;
    }

    public int getType(){
        return mType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
