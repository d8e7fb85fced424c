/*
 * Finds the view pager and tab layout by id and assigns them to the activity's fields.
 * findRequiredViewAsType fails when an id is missing or points to a view of the wrong type. unbind
 * sets both fields back to null.
 */
package com.welnoro.loveclean.activity.presenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;

public class MVPMainActivity_ViewBinding implements Unbinder {
  private MVPMainActivity target;

  @UiThread
  public MVPMainActivity_ViewBinding(MVPMainActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MVPMainActivity_ViewBinding(MVPMainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MVPMainActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
