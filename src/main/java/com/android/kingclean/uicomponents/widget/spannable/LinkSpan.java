package com.android.kingclean.uicomponents.widget.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable range [start, end) of a text drawn in the link colour, underlined or not. The
 * subclass says what a click does.
 */
public abstract class LinkSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;
    private final int start;
    private final int end;

    public LinkSpan(int color, boolean underline, int start, int end) {
        this.color = color;
        this.underline = underline;
        this.start = start;
        this.end = end;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
