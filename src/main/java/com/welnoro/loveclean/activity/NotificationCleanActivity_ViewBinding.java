/*
 * ButterKnife binding for NotificationCleanActivity. The constructor finds six views under a root
 * view, the decor view by default, assigns them to the activity's fields and attaches debounced
 * click listeners that call requestPermission and clearNotification. It keeps those two clickable
 * views so unbind can detach their listeners after clearing the fields.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class NotificationCleanActivity_ViewBinding implements Unbinder {
  private NotificationCleanActivity target;

  /**
   * Kept so unbind can remove the listener from the request-permission button.
   */
  private View view7f0904c7;

  /**
   * Kept so unbind can remove the listener from the clear button.
   */
  private View view7f0900e4;

  public NotificationCleanActivity_ViewBinding(NotificationCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationCleanActivity_ViewBinding(final NotificationCleanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.mNoPermissionLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'mNoPermissionLayout'", LinearLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataLayout'", LinearLayout.class);
    target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'mPermissionLayout'", LinearLayout.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_notification, "field 'lRecyclerView'", LRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.notify_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    // The quoted text here names the method the click is bound to, and is used in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.request_permission, "method 'requestPermission'");
    view7f0904c7 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click has finished
    // being handled, so rapid taps do not start the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_notification, "method 'clearNotification'");
    view7f0900e4 = view;
    // Same debouncing for the clear button, so a quick double tap opens the animation screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationCleanActivity target = this.target;
    // Unbinding works only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoPermissionLayout = null;
    target.mNoDataLayout = null;
    target.mPermissionLayout = null;
    target.lRecyclerView = null;
    target.mToolbar = null;
    target.mStatusBar = null;

    // Listeners are removed and both view references dropped, so the views no longer hold
    // callbacks into the activity after unbinding.
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
  }
}
