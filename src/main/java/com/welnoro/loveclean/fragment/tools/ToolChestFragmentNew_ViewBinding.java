/*
 * Binds the toolbox fragment's tool list, toolbar and status-bar view from its inflated root, and
 * unbind clears them again. The list and toolbar are checked against their types, while the
 * status-bar view is looked up as a plain View. A missing id makes the constructor throw, so the
 * fragment's fields are set once the constructor returns.
 */
package com.welnoro.loveclean.fragment.tools;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class ToolChestFragmentNew_ViewBinding implements Unbinder {
  private ToolChestFragmentNew target;

  @UiThread
  public ToolChestFragmentNew_ViewBinding(ToolChestFragmentNew target, View source) {
    this.target = target;

    target.toolList = Utils.findRequiredViewAsType(source, R.id.tool_entry_list, "field 'toolList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tools_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolChestFragmentNew target = this.target;
    // unbind works once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the layout that was bound.
    target.toolList = null;
    target.mToolbar = null;
    target.mStatusBarView = null;
  }
}
