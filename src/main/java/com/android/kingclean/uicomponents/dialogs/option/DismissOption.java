/*
 * Dismissal kinds, with three constants: POSITIVE, NEGATIVE and NEUTRAL.
 */
package com.android.kingclean.uicomponents.dialogs.option;

public enum DismissOption {
    POSITIVE, NEGATIVE, NEUTRAL
}
