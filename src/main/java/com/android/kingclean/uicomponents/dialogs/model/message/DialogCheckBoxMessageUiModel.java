/*
 * A text message that differs from its parent only by reporting WITH_CHECKBOX, so code that
 * switches on MessageOption treats it as the checkbox kind.
 */
package com.android.kingclean.uicomponents.dialogs.model.message;

import com.android.kingclean.uicomponents.dialogs.option.MessageOption;

public class DialogCheckBoxMessageUiModel extends DialogTextMessageUiModel {

    public DialogCheckBoxMessageUiModel(String message) {
        super(message);
    }

    @Override
    public MessageOption getMessageOption() {
        return MessageOption.WITH_CHECKBOX;
    }
}
