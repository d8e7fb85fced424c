package com.mitarel.weallibrary.enums;

/**
 * Account kinds a user binds and withdraws to.
 */
public enum Ways {
    WECHAT,
    ALIPAY
}
