/*
 * Binds a withdraw dialog's title, content and confirm views, and sends clicks on the confirm
 * button and the close view to the dialog's onClick. Construction throws if any id is absent or
 * the wrong type. unbind, valid once, nulls the three fields and removes both listeners.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class WithdrawDialog_ViewBinding implements Unbinder {
  private WithdrawDialog target;

  private View mConfirmClickView;
  private View mCloseView;

  public WithdrawDialog_ViewBinding(final WithdrawDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    // confirm is both a dialog field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", AppCompatButton.class);
    mConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    mCloseView = view;
    // Each listener captures the final target parameter, which is why unbind detaches the
    // listeners rather than only nulling fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.confirm = null;

    mConfirmClickView.setOnClickListener(null);
    mConfirmClickView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
