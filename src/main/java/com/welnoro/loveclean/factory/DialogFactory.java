/*
 * Builds a confirm-style dialog from string resource ids, with a title, one message line, a green
 * positive button and a negative button, and the close icon hidden. On dismissal the caller's
 * action receives the dismiss option. With no action, a negative dismissal finishes the activity
 * and every other option does nothing.
 */
package com.welnoro.loveclean.factory;

import android.app.Activity;

import com.android.kingclean.uicomponents.dialogs.builder.DialogBuilder;
import com.android.kingclean.uicomponents.dialogs.builder.DialogMessageBuilder;
import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;
import com.android.kingclean.uicomponents.dialogs.option.DismissOption;
import com.android.kingclean.uicomponents.dialogs.option.PositiveButtonStyleOption;
import com.android.kingclean.common.utils.action.Action1;

/**
 * dialog 工厂
 */
public class DialogFactory {

    /**
     * Only static factory methods are offered here; any attempt to instantiate, including through
     * reflection, throws IllegalStateException.
     */
    private DialogFactory() {
        throw new IllegalStateException("Utility class: " + DialogFactory.class.getName());
    }

    /**
     * 劝说弹框构建
     *
     * @param activity    上下文
     * @param title       标题
     * @param msg         消息
     * @param positiveStr 积极回复
     * @param negativeStr 消极回复
     * @param action      行为
     * @return 弹框
     */
    public static DynamicDialogFragment createPersuadeDialog(final Activity activity, int title, int msg, int positiveStr, int negativeStr, Action1<DismissOption> action) {
        // Each int argument is a string resource id resolved through the activity, so the activity
        // must be able to load resources at call time.
        return DialogBuilder.<DynamicDialogFragment>create(activity.getString(title))
                .message(DialogMessageBuilder.create().addMessage(activity.getString(msg)))
                .positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_GREEN)
                .positiveButtonText(activity.getString(positiveStr))
                .negativeButtonText(activity.getString(negativeStr))
                .showCloseImage(false)
                .dismissAction(option -> {
                    // A supplied action fully replaces the default handling, so the action must
                    // finish the activity itself if that is wanted on a negative choice.
                    if (action != null) {
                        action.invoke(option);
                    } else {
                        switch (option) {
                            case NEGATIVE:
                                activity.finish();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();
    }

}
