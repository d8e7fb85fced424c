package com.mitarel.weallibrary.enums;

/**
 * Whether a points dialog still offers doubling or shows a reward already doubled.
 */
public enum RewardType {
    CAN_DOUBLE,
    HAVE_DOUBLE
}
