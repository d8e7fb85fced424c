/*
 * Collects dialog settings through chained setters that each store one value and return the same
 * builder, then turns them into a dialog fragment in one step. Every field starts with a default,
 * so callers only set what differs. build() copies the fields into a fresh DialogUiModel and a
 * nested DialogButtonUiModel, then hands that model and the dismiss callback to
 * DynamicDialogFragment.newInstance. Message content comes from a separate DialogMessageBuilder,
 * which is read only when build() runs.
 */
package com.android.kingclean.uicomponents.dialogs.builder;

import com.android.kingclean.common.utils.action.Action1;
import com.android.kingclean.uicomponents.dialogs.BaseDialogFragment;
import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;
import com.android.kingclean.uicomponents.dialogs.model.DialogUiModel;
import com.android.kingclean.uicomponents.dialogs.model.button.DialogButtonUiModel;
import com.android.kingclean.uicomponents.dialogs.option.ButtonOption;
import com.android.kingclean.uicomponents.dialogs.option.DismissOption;
import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;

public class DialogBuilder {
    private DialogMessageBuilder messageBuilder;
    private String title;

    private String positiveButtonText;
    private String negativeButtonText;

    /**
     * Both image resource fields default to -1 and are passed to the model unchanged when no
     * setter is called, so the dialog side receives -1 rather than a real resource id.
     */
    private int bannerRes = -1;
    private int titleImageRes = -1;
    /**
     * Defaults: both buttons shown, blue positive style, close image visible, and outside touches
     * do not cancel.
     */
    private ButtonOption buttonOption = ButtonOption.BOTH;
    private PositiveButtonStyleOption positiveButtonStyleOption = PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_BLUE;
    private boolean showCloseImage = true;
    private boolean outSideCancel = false;

    /**
     * May stay null if dismissAction() is never called; it is forwarded as is to the fragment
     * factory.
     */
    private Action1<DismissOption> dismissAction;

    /**
     * Each private constructor fills only one of title or messageBuilder; the other stays null
     * until title() or message() sets it.
     */
    private DialogBuilder(String title) {
        this.title = title;
    }

    private DialogBuilder(DialogMessageBuilder messageBuilder) {
        this.messageBuilder = messageBuilder;
    }

    public static DialogBuilder create(String title) {
        return new DialogBuilder(title);
    }

    public static DialogBuilder create(DialogMessageBuilder messageBuilder) {
        return new DialogBuilder(messageBuilder);
    }

    public DialogBuilder bannerRes(int bannerRes) {
        this.bannerRes = bannerRes;
        return this;
    }

    public DialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder titleImageRes(int titleImageRes) {
        this.titleImageRes = titleImageRes;
        return this;
    }

    public DialogBuilder message(DialogMessageBuilder messageBuilder) {
        this.messageBuilder = messageBuilder;
        return this;
    }

    public DialogBuilder buttonOption(ButtonOption option) {
        this.buttonOption = option;
        return this;
    }

    public DialogBuilder positiveButtonStyleOption(PositiveButtonStyleOption option) {
        this.positiveButtonStyleOption = option;
        return this;
    }

    public DialogBuilder positiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public DialogBuilder negativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public DialogBuilder showCloseImage(boolean showCloseImage) {
        this.showCloseImage = showCloseImage;
        return this;
    }

    public DialogBuilder outSideCancel(boolean outSideCancel) {
        this.outSideCancel = outSideCancel;
        return this;
    }

    public DialogBuilder dismissAction(Action1<DismissOption> action) {
        this.dismissAction = action;
        return this;
    }

    /**
     * Each call creates new model objects from the current field values, so later setter calls do
     * not change a fragment that was already built.
     */
    public DynamicDialogFragment build() {
        DialogUiModel dialogUiModel = new DialogUiModel();
        dialogUiModel.setBannerRes(bannerRes);
        dialogUiModel.setTitle(title);
        dialogUiModel.setTitleImage(titleImageRes);
        // Without a message builder, setMessageUiModels is skipped and the model keeps whatever
        // message list it starts with.
        if (messageBuilder != null) {
            dialogUiModel.setMessageUiModels(messageBuilder.getMessageUiModels());
        }
        dialogUiModel.setButtonOption(buttonOption);
        // Button texts are null unless positiveButtonText() or negativeButtonText() was called.
        DialogButtonUiModel buttonUiModel = new DialogButtonUiModel();
        buttonUiModel.setNegativeButtonTitle(negativeButtonText);
        buttonUiModel.setPositiveButtonTitle(positiveButtonText);
        buttonUiModel.setPositiveButtonStyleOption(positiveButtonStyleOption);
        dialogUiModel.setButtonUiModel(buttonUiModel);
        dialogUiModel.setShowCloseImage(showCloseImage);
        dialogUiModel.setOutSideCancel(outSideCancel);
        // The dismiss callback is passed separately, not stored on the model.
        return DynamicDialogFragment.newInstance(dialogUiModel, dismissAction);
    }
}
