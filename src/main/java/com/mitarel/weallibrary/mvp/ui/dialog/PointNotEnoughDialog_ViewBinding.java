/*
 * Populates a points-shortfall dialog with seven view fields from its layout and connects two
 * clickable views, the doublePoints button and the close view, to the dialog's single onClick.
 * Lookups run in the order written and throw on the first missing id or wrong type, so a broken
 * layout fails at construction. unbind must follow exactly once; it clears every field the
 * constructor set and removes both listeners.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class PointNotEnoughDialog_ViewBinding implements Unbinder {
  private PointNotEnoughDialog target;

  private View mDoublePointsView;
  private View mCloseView;

  public PointNotEnoughDialog_ViewBinding(final PointNotEnoughDialog target, View source) {
    this.target = target;

    View view;
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", AppCompatTextView.class);
    target.can = Utils.findRequiredViewAsType(source, R.id.can, "field 'can'", AppCompatTextView.class);
    target.mDialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mDialogTitleTextView'", AppCompatTextView.class);
    target.mEnableDoubleTextView = Utils.findRequiredViewAsType(source, R.id.tv_enable_double, "field 'mEnableDoubleTextView'", AppCompatTextView.class);
    // Both handled clicks go to the same onClick, so the dialog must tell doublePoints and close
    // apart by the passed view's id.
    view = Utils.findRequiredView(source, R.id.doublePoints, "field 'doublePoints' and method 'onClick'");
    target.doublePoints = Utils.castView(view, R.id.doublePoints, "field 'doublePoints'", AppCompatButton.class);
    mDoublePointsView = view;
    // The debouncing listener shares one enabled flag across instances, so a click on either view
    // blocks further clicks until the main thread runs the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is topText while the field is mPointStateView; the lookup goes by id.
    target.mPointStateView = Utils.findRequiredViewAsType(source, R.id.topText, "field 'mPointStateView'", AppCompatTextView.class);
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
    PointNotEnoughDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
    target.totalPoints = null;
    target.can = null;
    target.mDialogTitleTextView = null;
    target.mEnableDoubleTextView = null;
    target.doublePoints = null;
    target.mPointStateView = null;

    mDoublePointsView.setOnClickListener(null);
    mDoublePointsView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
