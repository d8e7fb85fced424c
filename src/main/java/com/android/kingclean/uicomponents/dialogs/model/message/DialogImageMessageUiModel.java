/*
 * A message made of a single drawable resource id and reported as IMAGE_MESSAGE. Unlike the text
 * models, it carries no string.
 */
package com.android.kingclean.uicomponents.dialogs.model.message;

import com.android.kingclean.uicomponents.dialogs.option.MessageOption;

public class DialogImageMessageUiModel implements BaseDialogMessageUiModel {

    /**
     * Stored as given, with no check that it names a real drawable.
     */
    private int drawableRes;

    public DialogImageMessageUiModel(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    @Override
    public String toString() {
        return "DialogImageMessageUiModel{" +
                "drawableRes=" + drawableRes +
                '}';
    }

    @Override
    public MessageOption getMessageOption() {
        return MessageOption.IMAGE_MESSAGE;
    }
}
