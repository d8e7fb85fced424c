/*
 * Binds More4weekFragment's views by id and wires two click targets. rl_top calls selectClick and
 * uninstall calls uninstall, both through DebouncingOnClickListener, which drops rapid repeated
 * clicks. The constructor fails on any required view that is missing or of the wrong type. unbind
 * nulls the view fields, detaches both listeners and throws IllegalStateException if called a
 * second time.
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

public class More4weekFragment_ViewBinding implements Unbinder {
  private More4weekFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View rlTopView;

  private View uninstallView;

  public More4weekFragment_ViewBinding(final More4weekFragment target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
    target.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mNoApp'", TextView.class);
    target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalApp'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, "field 'mRecyclerView'", LRecyclerView.class);
    target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mICheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'selectClick'");
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uninstall, "method 'uninstall'");
    uninstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uninstall();
      }
    });
  }

  @Override
  public void unbind() {
    More4weekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the exception above.
    this.target = null;

    target.mLayout = null;
    target.mNoApp = null;
    target.mTotalApp = null;
    target.mRecyclerView = null;
    target.mICheckBox = null;

    rlTopView.setOnClickListener(null);
    rlTopView = null;
    uninstallView.setOnClickListener(null);
    uninstallView = null;
  }
}
