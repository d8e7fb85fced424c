/*
 * Holds one static builder for the persuade dialog. The caller supplies the activity for string
 * lookup, a title string resource id and a prepared message. It returns a dialog fragment, not yet
 * shown, whose button texts and positive style are fixed here.
 */
package com.welnoro.loveclean.permission.factory;

import android.app.Activity;

import com.android.kingclean.uicomponents.dialogs.builder.DialogBuilder;
import com.android.kingclean.uicomponents.dialogs.builder.DialogMessageBuilder;
import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;
import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;
import com.zalderex.superloveclean.R;

/**
 * Dialogs of the permission library.
 */
public final class PermissionDialogFactory {

    /**
     * Private so the class cannot be instantiated; it only carries static factories.
     */
    private PermissionDialogFactory() {
    }

    /**
     * The persuade dialog: retry (positive) or give up (negative). PermissionManager sets what
     * each button does.
     */
    public static DynamicDialogFragment createPersuadeDialog(Activity activity, int title, DialogMessageBuilder message) {
        // title is a string resource id that activity.getString resolves. Hiding the close image
        // leaves the positive and negative buttons as the dialog's own controls.
        return DialogBuilder.create(activity.getString(title))
                .message(message)
                .positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_GREEN)
                .positiveButtonText(activity.getString(R.string.permission_dialog_positive))
                .negativeButtonText(activity.getString(R.string.permission_dialog_negative))
                .showCloseImage(false)
                .build();
    }
}
