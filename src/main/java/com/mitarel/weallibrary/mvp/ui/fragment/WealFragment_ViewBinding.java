/*
 * Finds the RecyclerView and the parent LinearLayout in the given view and stores them on the
 * WealFragment, then nulls both fields on unbind. A missing id or a view of the wrong class makes
 * the lookup fail, and the error names the quoted field.
 */
package com.mitarel.weallibrary.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class WealFragment_ViewBinding implements Unbinder {
  private WealFragment target;

  public WealFragment_ViewBinding(WealFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WealFragment target = this.target;
    // The first unbind clears target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.parentLayout = null;
  }
}
