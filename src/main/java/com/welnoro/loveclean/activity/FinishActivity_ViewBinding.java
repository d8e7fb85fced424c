/*
 * Binds FinishActivity's three @BindView fields to views looked up by id, and unbind sets those
 * fields back to null.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity target;

  public FinishActivity_ViewBinding(FinishActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FinishActivity_ViewBinding(FinishActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.finish_lrv_linear, "field 'mRecyclerView'", LRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.finish_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    FinishActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
