/*
 * Renders a dialog described by a DialogUiModel: an optional banner, a title with an optional
 * start image, positive and negative buttons, a close image and a list of message items added to a
 * container. newInstance stores the model in the arguments, retrieveArgumentBundle reads it back
 * in onCreate, setupLayout finds the views, and loadData renders the model from onViewCreated.
 * Clicks map to a DismissOption that is kept in a field and handed to the dismiss callback from
 * onDismiss. When a checkbox message is present it gates the positive button: the button's
 * background follows the checked state, and a click while unchecked shows a toast instead of
 * dismissing.
 */
package com.android.kingclean.uicomponents.dialogs.dynamic;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.android.kingclean.common.utils.FragmentUtils;
import com.android.kingclean.common.utils.action.Action1;
import com.android.kingclean.uicomponents.R;
import com.android.kingclean.uicomponents.dialogs.BaseDialogFragment;
import com.android.kingclean.uicomponents.dialogs.model.DialogUiModel;
import com.android.kingclean.uicomponents.dialogs.model.button.DialogButtonUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.BaseDialogMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogHighlightMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogImageMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogLinkMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogTextMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.option.ButtonOption;
import com.android.kingclean.uicomponents.dialogs.option.DismissOption;
import com.android.kingclean.uicomponents.dialogs.option.MessageOption;
import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;
import com.android.kingclean.uicomponents.utils.UIUtils;

import java.util.List;

public class DynamicDialogFragment extends BaseDialogFragment<DialogUiModel> implements View.OnClickListener {
    private static final String TAG = DynamicDialogFragment.class.getCanonicalName();

    private static final String KEY_DIALOG_UI_MODEL = "KEY_DIALOG_UI_MODEL";

    /**
     * Restored from the arguments in onCreate, so it survives recreation; outSideCancel reads it
     * during onViewCreated.
     */
    private DialogUiModel dialogUiModel;

    /**
     * Passed to dismissAction; it stays NEUTRAL when the dialog closes without a button, for
     * example through an outside touch the model allows.
     */
    DismissOption dismissOption = DismissOption.NEUTRAL;
    /**
     * Held only in this field and not in the arguments, so a recreated fragment has no callback
     * until setDismissAction is called again.
     */
    private Action1<DismissOption> dismissAction;

    private ImageView closeImageButton;

    private LinearLayout messageContainer;
    private ConstraintLayout dynamicDialog;

    /**
     * Set only when a checkbox message is built; while it is null the positive button dismisses
     * without any check.
     */
    private CheckBox checkbox;


    private TextView titleTextView;

    /**
     * The positive button's styled background; the checkbox listener swaps between it and the
     * negative background.
     */
    private Drawable positiveButtonBackground;
    private Button positiveButton;
    private Button negativeButton;

    private View banner;

    public DynamicDialogFragment() {
    }

    private DynamicDialogFragment(@NonNull DialogUiModel dialogUiModel, @Nullable Action1<DismissOption> action) {
        this.dialogUiModel = dialogUiModel;
        this.dismissAction = action;
    }

    public static DynamicDialogFragment newInstance(@NonNull DialogUiModel dialogUiModel, @Nullable Action1<DismissOption> action) {
        DynamicDialogFragment dynamicDialog = new DynamicDialogFragment();

        Bundle bundle = new Bundle();
        // The model must be Parcelable, and keeping it in the arguments is what lets
        // retrieveArgumentBundle read it back after recreation.
        bundle.putParcelable(KEY_DIALOG_UI_MODEL, dialogUiModel);

        dynamicDialog.setArguments(bundle);
        dynamicDialog.setDismissAction(action);
        return dynamicDialog;
    }

    public void setDismissAction(@Nullable Action1<DismissOption> action) {
        this.dismissAction = action;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_fragment_dialog;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogAnimation;
    }

    @Override
    protected void retrieveArgumentBundle() {
        // Called from onCreate through initialise, before any view work; if this leaves the field
        // null, loadData renders nothing.
        this.dialogUiModel = (DialogUiModel) FragmentUtils.getParcelableArg(this, KEY_DIALOG_UI_MODEL);
    }

    @Override
    protected void setupLayout(View view) {
        dynamicDialog = view.findViewById(R.id.dynamic_dialog);
        banner = view.findViewById(R.id.dialog_banner);

        titleTextView = view.findViewById(R.id.dialog_title);

        messageContainer = view.findViewById(R.id.dialog_message_container);

        positiveButton = view.findViewById(R.id.dialog_positive_button);
        negativeButton = view.findViewById(R.id.dialog_negative_button);

        closeImageButton = view.findViewById(R.id.dialog_close_image_button);
    }

    @Override
    protected void loadData() {
        if (dialogUiModel != null) {
            onPopulate(dialogUiModel);
        }
    }

    @Override
    protected void onPrePopulate() {

    }

    @Override
    protected void onPostPopulate() {

    }

    @Override
    protected void onPopulate(DialogUiModel dialogUiModel) {
        Log.i(TAG, "dialogUiModel: " + dialogUiModel.toString());
        // Buttons must be rendered before messages because buildCheckBoxMessage reads
        // positiveButtonBackground, which renderButton sets. Messages are added to the container
        // in list order.
        renderBanner(dialogUiModel);

        renderTitle(dialogUiModel);

        renderButton(dialogUiModel);

        renderMessage(dialogUiModel);

        UIUtils.setViewVisibility(closeImageButton, dialogUiModel.isShowCloseImage() ? View.VISIBLE : View.GONE);
    }

    private void renderTitle(DialogUiModel dialogUiModel) {
        int titleImage = dialogUiModel.getTitleImage();
        // TextUtils.isEmpty treats null and "" alike, and either one hides the title view.
        if (!TextUtils.isEmpty(dialogUiModel.getTitle())) {
            ConstraintSet set = new ConstraintSet();
            set.clone(dynamicDialog);
            // -1 means no title image, so the title's end is constrained to the parent's end.
            // Otherwise the start margin is set to 0 and the image is drawn as a start drawable,
            // with a minor-space gap before the text.
            if (titleImage == -1) {
                set.connect(titleTextView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                titleTextView.setText(dialogUiModel.getTitle());
            } else {
                set.setMargin(R.id.dialog_title, ConstraintSet.START, 0);
                UIUtils.updateTextViewWithStartDrawable(requireContext(),
                        dialogUiModel.getTitleImage(),
                        R.dimen.standard_dimen_minor_space,
                        dialogUiModel.getTitle(),
                        titleTextView);
            }
            // The cloned set changes the layout only once applyTo writes it back to the container.
            set.applyTo(dynamicDialog);
            TransitionManager.beginDelayedTransition(dynamicDialog);
        } else {
            UIUtils.setViewVisibility(titleTextView, View.GONE);
        }
    }

    private void renderBanner(DialogUiModel dialogUiModel) {
        int bannerRes = dialogUiModel.getBannerRes();
        int padding = UIUtils.getPixelDimensionRes(requireContext(), R.dimen.standard_dimen_regular_space);;
        // -1 means no banner, so the container gets padding on all four sides and the regular
        // background. With a banner the top padding is 0 and the bottom-only background is used,
        // with the banner shown above the content.
        if (bannerRes == -1) {
            UIUtils.setViewVisibility(banner, View.GONE);
            dynamicDialog.setPaddingRelative(padding, padding, padding, padding);
            dynamicDialog.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_regular_bg));
        } else {
            dynamicDialog.setPaddingRelative(padding, 0, padding, padding);
            dynamicDialog.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_bottom_bg));
            banner.setBackground(ContextCompat.getDrawable(requireContext(), bannerRes));
            UIUtils.setViewVisibility(banner, View.VISIBLE);
        }
    }

    private void renderMessage(DialogUiModel dialogUiModel) {
        List<BaseDialogMessageUiModel> messageUiModels = dialogUiModel.getMessageUiModels();

        // Each item is checked against all five options in turn. An item whose class does not
        // match the type its builder expects is skipped without error.
        for (BaseDialogMessageUiModel baseDialogMessageUiModel : messageUiModels) {
            Log.i(TAG, "DialogMessageType: " + baseDialogMessageUiModel.getMessageOption());
            if (baseDialogMessageUiModel.getMessageOption().equals(MessageOption.DEFAULT_TEXT)) {
                buildDefaultMessage(baseDialogMessageUiModel);
            }

            if (baseDialogMessageUiModel.getMessageOption().equals(MessageOption.IMAGE_MESSAGE)) {
                buildImageMessage(baseDialogMessageUiModel);
            }

            if (baseDialogMessageUiModel.getMessageOption().equals(MessageOption.WITH_HIGHLIGHT)) {
                buildHighlightMessage(baseDialogMessageUiModel);
            }

            if (baseDialogMessageUiModel.getMessageOption().equals(MessageOption.WITH_LINK)) {
                buildLinkMessage(baseDialogMessageUiModel);
            }

            if (baseDialogMessageUiModel.getMessageOption().equals(MessageOption.WITH_CHECKBOX)) {
                buildCheckBoxMessage(baseDialogMessageUiModel);
            }
        }
    }

    private void renderButton(DialogUiModel dialogUiModel) {
        DialogButtonUiModel buttonUiModel = dialogUiModel.getButtonUiModel();

        if (buttonUiModel != null) {
            String positiveButtonTitle = buttonUiModel.getPositiveButtonTitle();
            // An empty or null title keeps the text the layout already has.
            if (!TextUtils.isEmpty(positiveButtonTitle)) {
                positiveButton.setText(positiveButtonTitle);
            }

            String negativeButtonTitle = buttonUiModel.getNegativeButtonTitle();
            if (!TextUtils.isEmpty(negativeButtonTitle)) {
                negativeButton.setText(negativeButtonTitle);
            }

            // Computed before the message items are built so that a checkbox item can reuse it.
            initPositiveButtonBackground(buttonUiModel);

            positiveButton.setBackground(positiveButtonBackground);
        }

        // A null option leaves both buttons at the visibility set in the layout.
        ButtonOption buttonOption = dialogUiModel.getButtonOption();

        if (buttonOption != null) {
            switch (buttonOption) {
                case POSITIVE:
                    UIUtils.setViewVisibility(positiveButton, View.VISIBLE);
                    UIUtils.setViewVisibility(negativeButton, View.GONE);
                    break;
                case NEGATIVE:
                    UIUtils.setViewVisibility(negativeButton, View.VISIBLE);
                    UIUtils.setViewVisibility(positiveButton, View.GONE);
                    break;
                case NONE:
                    UIUtils.setViewVisibility(negativeButton, View.GONE);
                    UIUtils.setViewVisibility(positiveButton, View.GONE);
                    break;
                case BOTH:
                    UIUtils.setViewVisibility(negativeButton, View.VISIBLE);
                    UIUtils.setViewVisibility(positiveButton, View.VISIBLE);
                    break;
            }
        }
    }

    private void initPositiveButtonBackground(DialogButtonUiModel buttonUiModel) {
        PositiveButtonStyleOption positiveButtonStyleOption = buttonUiModel.getPositiveButtonStyleOption();
        // Reset first so that a background from an earlier populate is not reused. A null style
        // falls back to blue.
        positiveButtonBackground = null;
        if (positiveButtonStyleOption != null) {
            switch (positiveButtonStyleOption) {
                case FRAMEWORK_DIALOG_POSITIVE_BLUE:
                    positiveButtonBackground = ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_positive_blue_button_bg);
                    break;
                case FRAMEWORK_DIALOG_POSITIVE_RED:
                    positiveButtonBackground = ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_positive_red_button_bg);
                    break;
                case FRAMEWORK_DIALOG_POSITIVE_ORANGE:
                    positiveButtonBackground = ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_positive_orange_button_bg);
                    break;
                case FRAMEWORK_DIALOG_POSITIVE_GREEN:
                    positiveButtonBackground = ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_positive_green_button_bg);
                    break;
            }
        } else {
            positiveButtonBackground = ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_positive_blue_button_bg);
        }
    }

    private void buildImageMessage(BaseDialogMessageUiModel baseDialogMessageUiModel) {
        if (baseDialogMessageUiModel instanceof DialogImageMessageUiModel) {
            DialogImageMessageUiModel dialogImageMessageUiModel = (DialogImageMessageUiModel) baseDialogMessageUiModel;
            // Inflated without attaching so the lookup acts on the new item only.
            View rootView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_image_message_item, messageContainer, false);
            ImageView imageView = rootView.findViewById(R.id.dialog_image_message);
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), dialogImageMessageUiModel.getDrawableRes()));
            messageContainer.addView(rootView);
        }
    }

    private void buildHighlightMessage(BaseDialogMessageUiModel baseDialogMessageUiModel) {
        // Inflated with messageContainer as its parent but not attached, so the container's layout
        // params apply and addView attaches it exactly once.
        TextView textView = (TextView) requireActivity().getLayoutInflater().inflate(R.layout.dialog_text_highlight_message_item, messageContainer, false);

        if (baseDialogMessageUiModel instanceof DialogHighlightMessageUiModel) {
            DialogHighlightMessageUiModel dialogHighlightMessageUiModel = (DialogHighlightMessageUiModel) baseDialogMessageUiModel;
            textView.setText(dialogHighlightMessageUiModel.getStringBuilder());
            // LinkMovementMethod makes the clickable spans in the text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            messageContainer.addView(textView);
        }
    }

    private void buildDefaultMessage(BaseDialogMessageUiModel baseDialogMessageUiModel) {
        if (baseDialogMessageUiModel instanceof DialogTextMessageUiModel) {
            DialogTextMessageUiModel dialogTextMessageUiModel = (DialogTextMessageUiModel) baseDialogMessageUiModel;

            TextView textView = (TextView) requireActivity().getLayoutInflater().inflate(R.layout.dialog_text_message_item, messageContainer, false);
            textView.setText(dialogTextMessageUiModel.getMessage());

            messageContainer.addView(textView);
        }
    }

    private void buildLinkMessage(BaseDialogMessageUiModel baseDialogMessageUiModel) {
        TextView textView = (TextView) requireActivity().getLayoutInflater().inflate(R.layout.dialog_text_message_item, messageContainer, false);

        if (baseDialogMessageUiModel instanceof DialogLinkMessageUiModel) {
            DialogLinkMessageUiModel dialogLinkMessageUiModel = (DialogLinkMessageUiModel) baseDialogMessageUiModel;
            textView.setText(dialogLinkMessageUiModel.getStringBuilder());
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            messageContainer.addView(textView);
        }
    }

    private void buildCheckBoxMessage(BaseDialogMessageUiModel baseDialogMessageUiModel) {
        if (baseDialogMessageUiModel instanceof DialogTextMessageUiModel) {
            DialogTextMessageUiModel dialogTextMessageUiModel = (DialogTextMessageUiModel) baseDialogMessageUiModel;

            LinearLayout rootView = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.dialog_text_message_with_checkbox_item, messageContainer, false);
            // Kept in a field so onClick can check it; if the model holds several checkbox items,
            // only the last one built is kept.
            checkbox = rootView.findViewById(R.id.checkbox);

            TextView checkboxMessage = rootView.findViewById(R.id.checkbox_message);

            // Tapping anywhere on the row toggles the box, which fires the change listener below.
            rootView.setOnClickListener((v) -> {
                checkbox.setChecked(!checkbox.isChecked());
            });

            // With no button model, renderButton leaves this null, so the button's current
            // background is captured for use when the box is checked.
            if (positiveButtonBackground == null) {
                positiveButtonBackground = positiveButton.getBackground();
            }
            // The starting background follows the box's inflated state: unchecked gives the
            // negative background, checked gives the chosen positive one.
            positiveButton.setBackground(checkbox.isChecked() ? positiveButtonBackground : ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_negative_button_bg));
            checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                positiveButton.setBackground(isChecked ? positiveButtonBackground : ContextCompat.getDrawable(requireContext(), R.drawable.framework_ui_dialog_negative_button_bg));
            });

            checkboxMessage.setText(dialogTextMessageUiModel.getMessage());
            messageContainer.addView(rootView);
        }
    }

    @Override
    protected void onPopulateError(String message) {

    }

    @Override
    protected void bindListener() {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        closeImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The negative button and the close image share this handler, and both report NEGATIVE.
        if (view.getId() == R.id.dialog_negative_button || view.getId() == R.id.dialog_close_image_button) {
            dismissDialog(DismissOption.NEGATIVE);
        }

        if (view.getId() == R.id.dialog_positive_button) {
            // If a checkbox exists and is unchecked, the dialog stays open and a toast is shown;
            // with no box or a checked one, it dismisses as POSITIVE.
            if (checkbox != null && !checkbox.isChecked()) {
                Toast.makeText(requireContext(), "请先同意隐私政策和用户服务协议", Toast.LENGTH_SHORT).show();
            } else {
                dismissDialog(DismissOption.POSITIVE);
            }
        }
    }

    protected void dismissDialog(DismissOption dismissOption) {
        // Stored before dismiss so that onDismiss, which reads the field, reports this option.
        this.dismissOption = dismissOption;

        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every dismissal, including an outside touch or back when these are allowed, so
        // a set dismissAction receives the last option stored.
        super.onDismiss(dialog);

        if (dismissAction != null) {
            dismissAction.invoke(dismissOption);
        }
    }

    @Override
    protected boolean outSideCancel() {
        // Used by the base class's cancel setup in onViewCreated: false blocks both outside
        // touches and the back key.
        return dialogUiModel.isOutSideCancel();
    }
}
