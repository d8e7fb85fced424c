package com.android.kingclean.uicomponents.dialogs.model.rule;

/**
 * A character range [start, end) of a dialog message.
 */
public class Rule {
    protected int start;
    protected int end;

    public Rule(int start, int end) {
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
