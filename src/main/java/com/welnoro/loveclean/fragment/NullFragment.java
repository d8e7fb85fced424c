/*
 * Shows the fragment_null layout, and its attachFragment step does nothing.
 */
package com.welnoro.loveclean.fragment;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseFragment;

public class NullFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_null;
    }

    @Override
    protected void attachFragment() {

    }

}
