/*
 * Common type for dialog message models; each one reports its MessageOption kind.
 */
package com.android.kingclean.uicomponents.dialogs.model.message;

import com.android.kingclean.uicomponents.dialogs.option.MessageOption;

public interface BaseDialogMessageUiModel {
    MessageOption getMessageOption();
}
