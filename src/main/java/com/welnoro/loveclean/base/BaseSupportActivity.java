/*
 * Base activity on SupportActivity that sets getLayoutId() as the content view in onCreate. In
 * onPostCreate it calls initView and then initData, both of which do nothing by default.
 */
package com.welnoro.loveclean.base;

import android.os.Bundle;

import com.weikaiyun.fragmentation.SupportActivity;

public abstract class BaseSupportActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so both hooks see the full content view.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {}
    public void initData(Bundle savedInstanceState) {}
}
