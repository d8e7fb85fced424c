/*
 * Copies a text message into a SpannableStringBuilder when it is built. addHighLightRule then lays
 * a colour span and a bold span over a character range. Callers add their rules first and then
 * read getStringBuilder for display, because the builder is the only place the styling lives.
 * getMessageOption reports WITH_HIGHLIGHT.
 */
package com.android.kingclean.uicomponents.dialogs.model.message;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.android.kingclean.uicomponents.dialogs.option.MessageOption;
import com.android.kingclean.uicomponents.widget.spannable.HighlightSpan;

public class DialogHighlightMessageUiModel extends DialogTextMessageUiModel {

    private static final String HIGHLIGHT_SPAN_COLOR = "#333333";

    private SpannableStringBuilder stringBuilder;
    public DialogHighlightMessageUiModel(String message) {
        super(message);
        this.stringBuilder = SpannableStringBuilder.valueOf(message);
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }


    /**
     * Both spans use the range that HighlightSpan reports back, so the colour and the bold always
     * cover the same characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * unstyled. Bounds outside the text make setSpan throw. Each call adds spans and keeps the
     * earlier ones.
     */
    public void addHighLightRule(int start, int end){
        HighlightSpan highlightSpan = new HighlightSpan(Color.parseColor(HIGHLIGHT_SPAN_COLOR),
                start, end);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        stringBuilder.setSpan(highlightSpan, highlightSpan.getStart(), highlightSpan.getEnd(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.setSpan(styleSpan, highlightSpan.getStart(), highlightSpan.getEnd(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    @Override
    public MessageOption getMessageOption() {
        return MessageOption.WITH_HIGHLIGHT;
    }

    @Override
    public String toString() {
        return "DialogHighlightMessageUiModel{" +
                "stringBuilder=" + stringBuilder +
                '}';
    }
}
