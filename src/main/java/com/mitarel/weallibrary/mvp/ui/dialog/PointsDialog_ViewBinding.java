/*
 * Binds the points dialog's point text view and makes the close view call the dialog's close
 * method with no arguments. unbind, valid once, clears point and removes the listener.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class PointsDialog_ViewBinding implements Unbinder {
  private PointsDialog target;

  private View mCloseView;

  public PointsDialog_ViewBinding(final PointsDialog target, View source) {
    this.target = target;

    View view;
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    mCloseView = view;
    // Unlike the other dialogs here, the clicked view is not passed on; the click always ends in
    // close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PointsDialog target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
