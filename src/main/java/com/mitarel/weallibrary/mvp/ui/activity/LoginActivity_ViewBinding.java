/*
 * Binds LoginActivity's views. The constructor stores four looked-up views in the activity's
 * fields and gives three other views debounced click listeners, each of which calls target.onClick
 * with the clicked view. Those three views are kept in the view2131230877, view2131230830 and
 * view2131230822 fields so unbind can detach them, and unbind undoes everything but works only
 * once.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230877;

  private View view2131230830;

  private View view2131230822;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.back is absent or not an AppCompatImageView. The click below is wired to the
    // separate R.id.toolbar_back, not to this view.
    target.arrowBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'arrowBack'", AppCompatImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.agreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreement_checkbox, "field 'agreementCheckbox'", AppCompatCheckBox.class);
    target.textAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'textAgreement'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view2131230877 = view;
    // The debouncing base drops rapid repeat clicks, and onClick gets p0 to tell the three click
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_container, "method 'onClick'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_login_container, "method 'onClick'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowBack = null;
    target.toolbarTitle = null;
    target.agreementCheckbox = null;
    target.textAgreement = null;

    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
