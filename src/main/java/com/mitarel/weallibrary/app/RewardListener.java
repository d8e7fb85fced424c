/*
 * Single callback interface: doublePoints takes no arguments and returns nothing.
 */
package com.mitarel.weallibrary.app;

public interface RewardListener {
    void doublePoints();
}
