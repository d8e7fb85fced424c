/*
 * Binds AllAppFragment's five view fields and two click handlers to a layout root, and undoes both
 * in unbind. The constructor looks up each id in source, fails if a required view is missing, and
 * sets debouncing listeners that call selectClick and uninstall on the fragment. unbind nulls the
 * fields and detaches those listeners.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class AllAppFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; null marks the binding as released.
     */
    private AllAppFragment target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View uninstallView;

    private View selectClickView;

    public AllAppFragment_ViewBinding(final AllAppFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the view is missing or
        // of another type.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mNoApp'", TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalApp'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, "field 'mRecyclerView'", LRecyclerView.class);
        target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mICheckBox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_top, "method 'selectClick'");
        selectClickView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.uninstall, "method 'uninstall'");
        uninstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.uninstall();
            }
        });
    }

    @Override
    public void unbind() {
        AllAppFragment target = this.target;
        // A second unbind call fails rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mNoApp = null;
        target.mTotalApp = null;
        target.mRecyclerView = null;
        target.mICheckBox = null;

        selectClickView.setOnClickListener(null);
        selectClickView = null;
        uninstallView.setOnClickListener(null);
        uninstallView = null;
    }
}
