package com.elrotia.components.alive.callback;

/**
 * A listener of the keep-alive state (kept in Constant.CALLBACKS).
 */
public interface IKeepAliveStateCallback {
}
