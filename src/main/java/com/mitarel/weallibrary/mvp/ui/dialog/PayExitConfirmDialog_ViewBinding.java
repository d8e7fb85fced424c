/*
 * Fills a pay-exit confirmation dialog's view fields from its layout and routes clicks on the
 * pay-confirm button and the exit text to the dialog's onClick. Construction resolves every id
 * against the source view and throws if any is missing or of the wrong type. unbind reverses this
 * by nulling the dialog's fields and removing both listeners, and may run only once.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class PayExitConfirmDialog_ViewBinding implements Unbinder {
  private PayExitConfirmDialog target;

  private View mPayConfirmClickView;
  private View mExitClickView;

  public PayExitConfirmDialog_ViewBinding(final PayExitConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyView'", AppCompatTextView.class);
    // The same view is stored on the dialog as a typed field and also kept here as a plain View,
    // so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_pay_confirm, "field 'mPayConfirmView' and method 'onClick'");
    target.mPayConfirmView = Utils.castView(view, R.id.iv_pay_confirm, "field 'mPayConfirmView'", AppCompatButton.class);
    mPayConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_exit, "field 'mExitView' and method 'onClick'");
    target.mExitView = Utils.castView(view, R.id.tv_pay_exit, "field 'mExitView'", AppCompatTextView.class);
    mExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the dialog's view fields are
    // nulled; a second call finds null and throws.
    PayExitConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyView = null;
    target.mPayConfirmView = null;
    target.mExitView = null;

    mPayConfirmClickView.setOnClickListener(null);
    mPayConfirmClickView = null;
    mExitClickView.setOnClickListener(null);
    mExitClickView = null;
  }
}
