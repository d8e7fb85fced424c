package com.elrotia.components.alive.callback;

/**
 * A listener of the app going to the background (kept in Constant.BACKGROUND_CALLBACKS).
 */
public interface IKeepAliveBackgroundCallback {
}
