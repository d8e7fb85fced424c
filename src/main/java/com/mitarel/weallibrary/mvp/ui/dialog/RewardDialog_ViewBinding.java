/*
 * Binds a reward dialog's point, totals and title text views, its doublePoints button and its ad
 * container, and routes doublePoints and close clicks to the dialog's onClick. All lookups are
 * required and typed, throwing at construction on a missing id or wrong class. unbind must be
 * called once after use to null the six dialog fields and remove both listeners.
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

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  private View mDoublePointsView;
  private View mCloseView;

  public RewardDialog_ViewBinding(final RewardDialog target, View source) {
    this.target = target;

    View view;
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", AppCompatTextView.class);
    target.can = Utils.findRequiredViewAsType(source, R.id.can, "field 'can'", AppCompatTextView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mDialogTitle'", AppCompatTextView.class);
    // The doublePoints view is found once and used twice: it is cast into the dialog's field and
    // kept here for its listener.
    view = Utils.findRequiredView(source, R.id.doublePoints, "field 'doublePoints' and method 'onClick'");
    target.doublePoints = Utils.castView(view, R.id.doublePoints, "field 'doublePoints'", AppCompatButton.class);
    mDoublePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RelativeLayout.class);
    // close has no field on the dialog; it is reachable only through mCloseView.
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
    // Copied locally so the fields can be nulled after this.target is cleared; a repeat call
    // throws.
    RewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
    target.totalPoints = null;
    target.can = null;
    target.mDialogTitle = null;
    target.doublePoints = null;
    target.ad = null;

    mDoublePointsView.setOnClickListener(null);
    mDoublePointsView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
