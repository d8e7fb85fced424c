/*
 * Binds the fragment's list view from the inflated layout and clears it on unbind; only
 * mRecyclerView is bound here, since the header views are found in attachFragment.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.kingclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
