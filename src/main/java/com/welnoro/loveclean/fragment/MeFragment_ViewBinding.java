/*
 * Wires the profile fragment's fields to its layout views and its two entries to the click
 * methods, then undoes all of it in unbind. The constructor must run before the fragment touches
 * those fields. Each lookup is required, so a missing id makes it throw.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.kingclean.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View feedView;
    private View settingView;

    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_feed, "field 'mFeed' and method 'feedClick'");
        target.mFeed = Utils.castView(view, R.id.ll_feed, "field 'mFeed'", LinearLayout.class);
        feedView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls feedClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.feedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mSetting' and method 'settingClick'");
        target.mSetting = Utils.castView(view, R.id.ll_setting, "field 'mSetting'", LinearLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingClick();
            }
        });
        target.mJunkSize = Utils.findRequiredViewAsType(source, R.id.junk_size, "field 'mJunkSize'", TextView.class);
        target.mJunkUnit = Utils.findRequiredViewAsType(source, R.id.junk_unit, "field 'mJunkUnit'", TextView.class);
        // The time view is looked up by butterknife.R.id.time, matching the fragment's annotation.
        target.mTime = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'mTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFeed = null;
        target.mSetting = null;
        target.mJunkSize = null;
        target.mJunkUnit = null;
        target.mTime = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // reach it.
        feedView.setOnClickListener(null);
        feedView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
