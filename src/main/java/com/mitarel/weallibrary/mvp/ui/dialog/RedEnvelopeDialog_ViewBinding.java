/*
 * Routes clicks on a red-envelope dialog's close view and its parentLayout view to the dialog's
 * onClick, binding no fields. unbind, allowed once, removes both listeners and releases the
 * dialog.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class RedEnvelopeDialog_ViewBinding implements Unbinder {
  private RedEnvelopeDialog target;

  private View mCloseView;
  private View mParentLayoutView;

  public RedEnvelopeDialog_ViewBinding(final RedEnvelopeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // parentLayout is clickable as well, so the dialog's onClick receives either view and must
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onClick'");
    mParentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy is taken, since no dialog fields need clearing after target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
    mParentLayoutView.setOnClickListener(null);
    mParentLayoutView = null;
  }
}
