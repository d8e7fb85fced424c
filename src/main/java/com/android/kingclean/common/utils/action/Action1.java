package com.android.kingclean.common.utils.action;

/**
 * A one-argument callback.
 */
public interface Action1<T> {
    void invoke(T t);
}
