package com.android.kingclean.uicomponents.dialogs.model.button;

import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;

/**
 * Texts of the two buttons and the look of the positive one.
 */
public class DialogButtonUiModel {
    private String positiveButtonTitle;
    private String negativeButtonTitle;
    private PositiveButtonStyleOption positiveButtonStyleOption;

    public String getPositiveButtonTitle() {
        return positiveButtonTitle;
    }

    public void setPositiveButtonTitle(String positiveButtonTitle) {
        this.positiveButtonTitle = positiveButtonTitle;
    }

    public String getNegativeButtonTitle() {
        return negativeButtonTitle;
    }

    public void setNegativeButtonTitle(String negativeButtonTitle) {
        this.negativeButtonTitle = negativeButtonTitle;
    }

    public PositiveButtonStyleOption getPositiveButtonStyleOption() {
        return positiveButtonStyleOption;
    }

    public void setPositiveButtonStyleOption(PositiveButtonStyleOption positiveButtonStyleOption) {
        this.positiveButtonStyleOption = positiveButtonStyleOption;
    }

    @Override
    public String toString() {
        return "DialogButtonUiModel{" +
                "positiveButtonTitle='" + positiveButtonTitle + '\'' +
                ", negativeButtonTitle='" + negativeButtonTitle + '\'' +
                ", positiveButtonStyleOption=" + positiveButtonStyleOption +
                '}';
    }
}
