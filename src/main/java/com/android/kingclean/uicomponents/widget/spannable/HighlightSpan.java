package com.android.kingclean.uicomponents.widget.spannable;

import android.text.style.ForegroundColorSpan;

/**
 * Colours the characters [start, end) of a text.
 */
public class HighlightSpan extends ForegroundColorSpan {
    private final int start;
    private final int end;

    public HighlightSpan(int color, int start, int end) {
        super(color);
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
