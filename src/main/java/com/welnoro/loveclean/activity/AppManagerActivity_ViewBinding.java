/*
 * Connects AppManagerActivity's views and its permission button to that activity by resource id,
 * and releases them again in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one accepts any root view, stores the target, assigns the four view
 * fields and wires btn_permission to clickPermission. unbind may run only once: it clears the
 * fields and the click listener, and a second call throws.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;

public class AppManagerActivity_ViewBinding implements Unbinder {
    private AppManagerActivity target;

    private View btnPermissionView;

    public AppManagerActivity_ViewBinding(AppManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the layout or the view has a different
        // type, naming the quoted field in the message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'mPermissionLayout'", LinearLayout.class);
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mListLayout'", RelativeLayout.class);
        btnPermissionView = Utils.findRequiredView(source, R.id.btn_permission, "method 'clickPermission'");
        // The debouncing listener ignores clicks that come too soon after the previous one, so a
        // quick double tap does not start the permission flow twice.
        btnPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPermission();
            }
        });
    }

    @Override
    public void unbind() {
        AppManagerActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mPermissionLayout = null;
        target.mListLayout = null;

        btnPermissionView.setOnClickListener(null);
        btnPermissionView = null;
    }
}
