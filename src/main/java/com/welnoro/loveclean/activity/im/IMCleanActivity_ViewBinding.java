/*
 * Binds IMCleanActivity's tab bar and pager under a root view and nulls both fields in unbind.
 * Both lookups are required, so a layout missing either id, or holding a view of another class,
 * fails at bind time. A second unbind throws, because target is cleared on the first call.
 */
package com.welnoro.loveclean.activity.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;

public class IMCleanActivity_ViewBinding implements Unbinder {
  private IMCleanActivity target;

  public IMCleanActivity_ViewBinding(IMCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMCleanActivity_ViewBinding(IMCleanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IMCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
