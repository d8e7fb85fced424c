/*
 * Binds six views of a SettingActivity and attaches click listeners to four of them, which forward
 * to its onClick. Each clickable view is also kept in its own field so unbind can detach its
 * listener; update and version are only assigned. The constructor throws if any id is missing or
 * has the wrong type, and unbind throws if called twice.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This and the next three fields hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View view7f090054;

  private View view7f0904d6;

  private View view7f0906d6;

  private View view7f09049e;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the listener; castView throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view7f090054 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click is
    // handled, then calls onClick with the tapped view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.policy, "field 'privacy'", TextView.class);
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights, "field 'rights' and method 'onClick'");
    target.rights = Utils.castView(view, R.id.rights, "field 'rights'", TextView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onClick'");
    target.updateLayout = Utils.castView(view, R.id.update_layout, "field 'updateLayout'", RelativeLayout.class);
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are not clickable, so each is found and typed in one call and has no saved view.
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreement = null;
    target.privacy = null;
    target.rights = null;
    target.updateLayout = null;
    target.update = null;
    target.version = null;

    // Listeners are removed after the fields are cleared; the saved views are non-null because the
    // constructor completed.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
  }
}
