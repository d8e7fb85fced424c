/*
 * Binds the activity's TabLayout and ViewPager fields and releases them. The constructor looks up
 * both required views inside the source view, which is the window's decor view by default, and
 * assigns them. unbind nulls both fields and drops the activity reference.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;

public class PictureCleanActivity_ViewBinding implements Unbinder {
  private PictureCleanActivity target;

  public PictureCleanActivity_ViewBinding(PictureCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureCleanActivity_ViewBinding(PictureCleanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PictureCleanActivity target = this.target;
    // A second call to unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
