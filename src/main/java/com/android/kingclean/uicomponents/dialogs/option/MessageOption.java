/*
 * Message kinds; each shown message model returns one from getMessageOption.
 */
package com.android.kingclean.uicomponents.dialogs.option;

public enum MessageOption {
    IMAGE_MESSAGE, DEFAULT_TEXT, WITH_HIGHLIGHT, WITH_LINK, WITH_CHECKBOX
}
