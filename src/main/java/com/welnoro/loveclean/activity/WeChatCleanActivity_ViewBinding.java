/*
 * Finds the tab layout and the view pager for a WeChatCleanActivity and stores them on its fields,
 * then nulls both on unbind. It can bind from an explicit root view or from the activity window,
 * and a missing id or wrong class stops binding with an error naming the field.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;

public class WeChatCleanActivity_ViewBinding implements Unbinder {
  private WeChatCleanActivity target;

  public WeChatCleanActivity_ViewBinding(WeChatCleanActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatCleanActivity_ViewBinding(WeChatCleanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WeChatCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
