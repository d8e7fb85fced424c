package com.mitarel.weallibrary.mvp.base.delegate;

/**
 * What a welfare screen shows while it loads and when it has something to tell the user.
 */
public interface LView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
