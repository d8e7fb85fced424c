/*
 * Fills the three view fields of ToolChestFragment from a root view and clears them again on
 * unbind.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class ToolChestFragment_ViewBinding implements Unbinder {
  private ToolChestFragment target;

  public ToolChestFragment_ViewBinding(ToolChestFragment target, View source) {
    this.target = target;

    // These lookups throw if a required view is missing from the layout, so a wrong id fails at
    // bind time instead of as a later null.
    target.toolList = Utils.findRequiredViewAsType(source, R.id.tool_entry_list, "field 'toolList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tools_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
  }

  @Override
  public void unbind() {
    ToolChestFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call is caught by the check above.
    this.target = null;

    target.toolList = null;
    target.mToolbar = null;
    target.mStatusBarView = null;
  }
}
