/*
 * Connects the two buttons of a bind-account dialog layout to the dialog's onClick handler and
 * later disconnects them. The constructor looks both buttons up in the given root view and
 * installs debounced listeners that forward the clicked view. unbind must then be called once to
 * remove those listeners and drop the dialog reference.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class BindAccountDialog_ViewBinding implements Unbinder {
  private BindAccountDialog target;

  /**
   * Kept only so unbind can detach the listener, which holds the dialog.
   */
  private View mCancelView;
  private View mConfirmView;

  public BindAccountDialog_ViewBinding(final BindAccountDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bind_account_cancel,
        "method 'onClick'");
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_account_confirm,
        "method 'onClick'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
