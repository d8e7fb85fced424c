/*
 * Pairs a start/end range, kept by Rule, with an Action1 that takes a View. setAction can replace
 * the action after construction, and null is accepted.
 */
package com.android.kingclean.uicomponents.dialogs.model.rule;

import android.view.View;

import com.android.kingclean.common.utils.action.Action1;

public class LinkRule extends Rule {

    private Action1<View> action;

    public LinkRule(int start, int end, Action1<View> action) {
        super(start, end);
        this.action = action;
    }

    public Action1<View> getAction() {
        return action;
    }

    public void setAction(Action1<View> action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "LinkRule{" +
                "action=" + action +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
