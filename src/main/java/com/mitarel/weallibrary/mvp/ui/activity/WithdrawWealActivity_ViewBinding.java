/*
 * Binds WithdrawWealActivity's views. The constructor fills seven view fields and gives
 * R.id.bindLayout, R.id.submit and R.id.back debounced listeners that call target.onClick with the
 * clicked view. Lookups and listener setup are interleaved, so a view missing partway through
 * throws after earlier fields are already set. unbind clears the fields and listeners and may run
 * only once.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class WithdrawWealActivity_ViewBinding implements Unbinder {
  private WithdrawWealActivity target;

  private View view2131230835;

  private View view2131230869;

  private View view2131230877;

  public WithdrawWealActivity_ViewBinding(WithdrawWealActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawWealActivity_ViewBinding(final WithdrawWealActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.waysList = Utils.findRequiredViewAsType(source, R.id.waysList, "field 'waysList'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", AppCompatImageView.class);
    // bindLayout is found once, cast to LinearLayout for the field and reused for the listener.
    // The cast throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.bindLayout, "field 'bindLayout' and method 'onClick'");
    target.bindLayout = Utils.castView(view, R.id.bindLayout, "field 'bindLayout'", LinearLayout.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The point field is read from R.id.points; the field name and the id differ.
    target.point = Utils.findRequiredViewAsType(source, R.id.points, "field 'point'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawWealActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.waysList = null;
    target.right = null;
    target.bindLayout = null;
    target.account = null;
    target.submit = null;
    target.point = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
