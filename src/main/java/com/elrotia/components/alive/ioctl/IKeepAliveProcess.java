package com.elrotia.components.alive.ioctl;

/**
 * A listener of the keep-alive processes (kept in Constant.IOCTL_CALLBACKS).
 */
public interface IKeepAliveProcess {
}
