/*
 * Binds the points-collected dialog's text views, ad container and confirm button from its layout,
 * and forwards clicks on the confirm button and the close view to the dialog's onClick. Every
 * lookup is required, so a missing id or mismatched type throws during construction. unbind,
 * callable once, nulls each assigned field and detaches both listeners.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class PointsCollectedDialog_ViewBinding implements Unbinder {
  private PointsCollectedDialog target;

  private View mDoublePointsView;
  private View mCloseView;

  public PointsCollectedDialog_ViewBinding(final PointsCollectedDialog target, View source) {
    this.target = target;

    View view;
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", AppCompatTextView.class);
    target.can = Utils.findRequiredViewAsType(source, R.id.can, "field 'can'", AppCompatTextView.class);
    // The ad container is looked up as a RelativeLayout; if the view with id ad is any other
    // class, the type check throws.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad, "field 'mAdContainer'", RelativeLayout.class);
    // The id is doublePoints but the dialog's field is mConfirmButton, so onClick sees a view
    // whose id is doublePoints when this button is pressed.
    view = Utils.findRequiredView(source, R.id.doublePoints, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.doublePoints, "field 'mConfirmButton'", AppCompatButton.class);
    mDoublePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEnableDouble = Utils.findRequiredViewAsType(source, R.id.tv_enable_double, "field 'mEnableDouble'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointsCollectedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
    target.totalPoints = null;
    target.can = null;
    target.mAdContainer = null;
    target.mConfirmButton = null;
    target.mEnableDouble = null;

    // Listeners are removed after the dialog's fields are nulled, because both views are still
    // reachable through this object's own references.
    mDoublePointsView.setOnClickListener(null);
    mDoublePointsView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
