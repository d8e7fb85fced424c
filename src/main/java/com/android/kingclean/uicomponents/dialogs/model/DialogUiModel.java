/*
 * Holds what a dialog shows: banner and title image resource ids, title, message models, the
 * button choice with its texts, and two flags. It can travel in a Parcel. writeToParcel and the
 * Parcel constructor are a pair: the constructor must read each field in the same order and type
 * that it was written. Enums are sent as their name strings and booleans as 1 or 0 ints. A copy
 * rebuilt through CREATOR keeps the default empty message list.
 */
package com.android.kingclean.uicomponents.dialogs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.kingclean.uicomponents.dialogs.model.button.DialogButtonUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.BaseDialogMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.option.ButtonOption;
import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;

import java.util.Collections;
import java.util.List;

public class DialogUiModel implements Parcelable {

    /**
     * Marks that no banner is set; bannerRes starts at this value and crosses the parcel as a
     * plain int.
     */
    public static final int INVALID_BANNER_RES = -1;

    private int bannerRes = INVALID_BANNER_RES;

    private String title;
    /**
     * Also starts at -1, the same value as INVALID_BANNER_RES, although that constant is not used
     * for this field.
     */
    private int titleImage = -1;


    /**
     * Starts as Collections.emptyList(), so the getter returns a non-null list until a setter
     * passes null. That default list is immutable, so callers must set their own list before
     * adding to it.
     */
    private List<BaseDialogMessageUiModel> messageUiModels = Collections.emptyList();

    private ButtonOption buttonOption;

    private DialogButtonUiModel buttonUiModel;

    private boolean showCloseImage = true;

    private boolean outSideCancel = false;

    public int getBannerRes() {
        return bannerRes;
    }

    public void setBannerRes(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(int titleImage) {
        this.titleImage = titleImage;
    }

    public List<BaseDialogMessageUiModel> getMessageUiModels() {
        return messageUiModels;
    }

    public void setMessageUiModels(List<BaseDialogMessageUiModel> messageUiModels) {
        this.messageUiModels = messageUiModels;
    }

    public ButtonOption getButtonOption() {
        return buttonOption;
    }

    public void setButtonOption(ButtonOption buttonOption) {
        this.buttonOption = buttonOption;
    }

    public DialogButtonUiModel getButtonUiModel() {
        return buttonUiModel;
    }

    public void setButtonUiModel(DialogButtonUiModel buttonUiModel) {
        this.buttonUiModel = buttonUiModel;
    }

    public boolean isShowCloseImage() {
        return showCloseImage;
    }

    public void setShowCloseImage(boolean showCloseImage) {
        this.showCloseImage = showCloseImage;
    }



    public boolean isOutSideCancel() {
        return outSideCancel;
    }

    public void setOutSideCancel(boolean outSideCancel) {
        this.outSideCancel = outSideCancel;
    }

    public DialogUiModel() {
    }

    /**
     * Messages are not parcelled: their links hold click actions, which live only in this process.
     */
    protected DialogUiModel(Parcel in) {
        // Reads follow writeToParcel step for step: int, string, int, string, a presence int, then
        // three optional strings, then two ints. Swapping any two reads shifts every later field.
        bannerRes = in.readInt();
        title = in.readString();
        titleImage = in.readInt();
        String option = in.readString();
        // A null name means no option was set. A name with no matching constant makes valueOf
        // throw IllegalArgumentException.
        buttonOption = option == null ? null : ButtonOption.valueOf(option);
        // A flag of 1 means the three button fields follow. Otherwise nothing was written for them
        // and buttonUiModel stays null.
        if (in.readInt() == 1) {
            buttonUiModel = new DialogButtonUiModel();
            buttonUiModel.setPositiveButtonTitle(in.readString());
            buttonUiModel.setNegativeButtonTitle(in.readString());
            String style = in.readString();
            buttonUiModel.setPositiveButtonStyleOption(style == null ? null : PositiveButtonStyleOption.valueOf(style));
        }
        // Any stored int other than 1 reads as false.
        showCloseImage = in.readInt() == 1;
        outSideCancel = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bannerRes);
        dest.writeString(title);
        dest.writeInt(titleImage);
        dest.writeString(buttonOption == null ? null : buttonOption.name());
        // The presence flag goes first so the reader knows whether the three button strings
        // follow. For example, a null model writes only 0, and the reader goes straight to
        // showCloseImage.
        dest.writeInt(buttonUiModel == null ? 0 : 1);
        if (buttonUiModel != null) {
            dest.writeString(buttonUiModel.getPositiveButtonTitle());
            dest.writeString(buttonUiModel.getNegativeButtonTitle());
            PositiveButtonStyleOption style = buttonUiModel.getPositiveButtonStyleOption();
            dest.writeString(style == null ? null : style.name());
        }
        dest.writeInt(showCloseImage ? 1 : 0);
        dest.writeInt(outSideCancel ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    public static final Creator<DialogUiModel> CREATOR = new Creator<DialogUiModel>() {
        @Override
        public DialogUiModel createFromParcel(Parcel in) {
            return new DialogUiModel(in);
        }

        @Override
        public DialogUiModel[] newArray(int size) {
            return new DialogUiModel[size];
        }
    };

    @Override
    public String toString() {
        return "DialogUiModel{" +
                "bannerRes=" + bannerRes +
                ", title='" + title + '\'' +
                ", titleImage=" + titleImage +
                ", messageUiModels=" + messageUiModels +
                ", buttonOption=" + buttonOption +
                ", buttonUiModel=" + buttonUiModel +
                ", showCloseImage=" + showCloseImage +
                ", outSideCancel=" + outSideCancel +
                '}';
    }
}
