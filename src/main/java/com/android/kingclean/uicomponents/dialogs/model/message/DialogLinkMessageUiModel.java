/*
 * Copies a text message into a SpannableStringBuilder whose ranges addLinkRule turns into
 * clickable LinkSpans. Each span's onClick passes the tapped View to the caller's Action1.
 * getMessageOption reports WITH_LINK.
 */
package com.android.kingclean.uicomponents.dialogs.model.message;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.android.kingclean.common.utils.action.Action1;
import com.android.kingclean.uicomponents.dialogs.option.MessageOption;
import com.android.kingclean.uicomponents.widget.spannable.LinkSpan;

public final class DialogLinkMessageUiModel extends DialogTextMessageUiModel {

    private static final String LINK_SPAN_COLOR = "#ff2d68fd";

    private SpannableStringBuilder stringBuilder;

    public DialogLinkMessageUiModel(String message) {
        super(message);
        this.stringBuilder = SpannableStringBuilder.valueOf(message);
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    /**
     * Each call adds one more span over its range and keeps the earlier ones, so one message can
     * hold several links. A null linkAction still adds the span, but a click on it does nothing.
     * The action is held by the span inside this builder, which is why these models cannot be
     * parcelled.
     */
    public void addLinkRule(int start, int end, Action1<View> linkAction) {
        LinkSpan linkSpan = new LinkSpan(Color.parseColor(LINK_SPAN_COLOR),
                false, start, end) {
            @Override
            public void onClick(View widget) {
                if (linkAction != null) {
                    linkAction.invoke(widget);
                }
            }
        };
        stringBuilder.setSpan(linkSpan, linkSpan.getStart(), linkSpan.getEnd(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public MessageOption getMessageOption() {
        return MessageOption.WITH_LINK;
    }

    @Override
    public String toString() {
        return "DialogLinkMessageUiModel{" +
                "spannableStringBuilder=" + stringBuilder +
                '}';
    }

}
