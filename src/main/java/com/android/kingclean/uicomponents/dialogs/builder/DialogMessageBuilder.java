/*
 * Builds an ordered list of dialog message models, one entry per add call, with each method
 * wrapping its input in a different message model subtype. Link and highlight messages also copy
 * start and end positions, plus an action for links, from rule objects into the new model.
 * DialogBuilder reads the finished list through getMessageUiModels().
 */
package com.android.kingclean.uicomponents.dialogs.builder;

import com.android.kingclean.uicomponents.dialogs.model.message.BaseDialogMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogCheckBoxMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogHighlightMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogImageMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogLinkMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.message.DialogTextMessageUiModel;
import com.android.kingclean.uicomponents.dialogs.model.rule.LinkRule;
import com.android.kingclean.uicomponents.dialogs.model.rule.Rule;

import java.util.ArrayList;
import java.util.List;

public class DialogMessageBuilder {
    /**
     * Insertion order is kept, so the order of add calls is the order the messages are listed in
     * the model.
     */
    private List<BaseDialogMessageUiModel> messageUiModels = new ArrayList<>();

    private DialogMessageBuilder() {
    }

    public static DialogMessageBuilder create() {
        return new DialogMessageBuilder();
    }

    public DialogMessageBuilder addMessage(String message) {
        DialogTextMessageUiModel messageUiModel = new DialogTextMessageUiModel(message);
        messageUiModels.add(messageUiModel);
        return this;
    }

    public DialogMessageBuilder addMessageWithImage(int res) {
        DialogImageMessageUiModel messageUiModel = new DialogImageMessageUiModel(res);
        messageUiModels.add(messageUiModel);
        return this;
    }

    /**
     * Only start, end and action are copied from each LinkRule; with no rules passed, the varargs
     * array is empty and the message is added with no links.
     */
    public DialogMessageBuilder addMessageWithLink(String message, LinkRule... rules) {
        DialogLinkMessageUiModel messageUiModel = new DialogLinkMessageUiModel(message);
        for (LinkRule linkRule : rules) {
            messageUiModel.addLinkRule(linkRule.getStart(), linkRule.getEnd(), linkRule.getAction());
        }
        messageUiModels.add(messageUiModel);
        return this;
    }

    public DialogMessageBuilder addMessageWithHighlight(String message, Rule... rules) {
        DialogHighlightMessageUiModel messageUiModel = new DialogHighlightMessageUiModel(message);
        // The model is added before its rules are set, which is harmless because the list holds
        // the same object the loop changes.
        messageUiModels.add(messageUiModel);
        for (Rule linkRule : rules) {
            messageUiModel.addHighLightRule(linkRule.getStart(), linkRule.getEnd());
        }
        return this;
    }

    public DialogMessageBuilder addMessageWithCheckbox(String message) {
        DialogCheckBoxMessageUiModel messageUiModel = new DialogCheckBoxMessageUiModel(message);
        messageUiModels.add(messageUiModel);
        return this;
    }

    /**
     * Returns the builder's own list rather than a copy, so adding messages afterwards changes
     * what an earlier caller holds.
     */
    public List<BaseDialogMessageUiModel> getMessageUiModels() {
        return messageUiModels;
    }
}
