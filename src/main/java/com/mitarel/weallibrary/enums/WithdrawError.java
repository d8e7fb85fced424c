package com.mitarel.weallibrary.enums;

/**
 * Why points.withdraw refused a withdrawal.
 */
public enum WithdrawError {
    SERVICE_MAINTENANCE,
    POINTS_NOT_ENOUGH,
    WITHDRAW_LIMIT
}
