/*
 * Binds AppResetFragment's four view fields to a layout root and clears them in unbind; no click
 * handlers are bound, so there are no listeners to remove.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class AppResetFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as released.
     */
    private AppResetFragment target;

    public AppResetFragment_ViewBinding(AppResetFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, raises an error naming the quoted field.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mNoApp'", TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalApp'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        AppResetFragment target = this.target;
        // Unbinding twice fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mNoApp = null;
        target.mTotalApp = null;
        target.mRecyclerView = null;
    }
}
