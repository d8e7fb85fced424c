/*
 * Button set choices; DialogUiModel parcels the chosen constant by its name().
 */
package com.android.kingclean.uicomponents.dialogs.option;

public enum ButtonOption {
    POSITIVE, NEGATIVE, NONE, BOTH
}
