/*
 * Positive button styles, which DialogUiModel parcels through name() and valueOf.
 */
package com.android.kingclean.uicomponents.dialogs.option;

public enum PositiveButtonStyleOption {
    FRAMEWORK_DIALOG_POSITIVE_RED,
    FRAMEWORK_DIALOG_POSITIVE_BLUE,
    FRAMEWORK_DIALOG_POSITIVE_ORANGE,
    FRAMEWORK_DIALOG_POSITIVE_GREEN
}
