package com.android.kingclean.uicomponents.dialogs.model.message;

import com.android.kingclean.uicomponents.dialogs.option.MessageOption;

/**
 * A plain text message.
 */
public class DialogTextMessageUiModel implements BaseDialogMessageUiModel {

    private String message;

    public DialogTextMessageUiModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public MessageOption getMessageOption() {
        return MessageOption.DEFAULT_TEXT;
    }

    @Override
    public String toString() {
        return "DialogTextMessageUiModel{" +
                "message='" + message + '\'' +
                '}';
    }
}
