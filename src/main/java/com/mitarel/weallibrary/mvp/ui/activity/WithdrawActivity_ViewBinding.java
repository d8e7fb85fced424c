/*
 * Binds WithdrawActivity's views. The constructor fills ten view fields from the layout and
 * attaches debounced listeners to R.id.submit, R.id.bindLayout and R.id.back, and all three
 * forward the clicked view to target.onClick. Those views are held in view2131230869,
 * view2131230835 and view2131230877 for unbind, which nulls every field, detaches the listeners
 * and may run only once.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131230869;

  private View view2131230835;

  private View view2131230877;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Looks up views under the window's decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", AppCompatTextView.class);
    target.coinsList = Utils.findRequiredViewAsType(source, R.id.coinsList, "field 'coinsList'", RecyclerView.class);
    target.waysList = Utils.findRequiredViewAsType(source, R.id.waysList, "field 'waysList'", RecyclerView.class);
    // Field names need not match ids: pointsText comes from R.id.points and money from
    // R.id.tv_money. A missing or mistyped view throws here.
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsText'", AppCompatTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", AppCompatTextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", AppCompatImageView.class);
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", AppCompatTextView.class);
    // submit is both a field and a click source, so its view is found once and then cast for the
    // field. castView throws if the view is not an AppCompatButton, before any listener is set.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindLayout, "field 'bindLayout' and method 'onClick'");
    target.bindLayout = Utils.castView(view, R.id.bindLayout, "field 'bindLayout'", LinearLayout.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.back gets only a listener and no field, so onClick sees it only as p0.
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
    WithdrawActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.account = null;
    target.coinsList = null;
    target.waysList = null;
    target.pointsText = null;
    target.money = null;
    target.right = null;
    target.need = null;
    target.submit = null;
    target.bindLayout = null;

    // Clearing the listeners frees the anonymous classes that capture target, so these views no
    // longer reference the activity.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
