/*
 * Single callback interface: onFinish takes no arguments and returns nothing.
 */
package com.mitarel.weallibrary.app;

public interface TimerListener {
    void onFinish();
}
