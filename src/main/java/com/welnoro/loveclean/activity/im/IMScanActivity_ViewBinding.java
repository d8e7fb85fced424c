/*
 * Binds IMScanActivity's twelve view fields under a root view and routes taps on the clear button
 * to onDeleteClick, passing the tapped view. Every lookup is required, so a missing id or a wrong
 * view class fails at bind time. unbind nulls each field and removes the button's listener, and it
 * may run only once.
 */
package com.welnoro.loveclean.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class IMScanActivity_ViewBinding implements Unbinder {
  private IMScanActivity target;

  private View btnClearClickView;

  /**
   * Uses the window's decor view as root, so it must run after the activity's content view is set.
   */
  public IMScanActivity_ViewBinding(IMScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMScanActivity_ViewBinding(final IMScanActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.deepCleanList = Utils.findRequiredViewAsType(source, R.id.deep_clean_list, "field 'deepCleanList'", RecyclerView.class);
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'totalSize'", TextView.class);
    target.totalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, "field 'totalUnit'", TextView.class);
    target.scanningText = Utils.findRequiredViewAsType(source, R.id.scanning_text, "field 'scanningText'", TextView.class);
    // The assuredSize field is bound to the cache_size_text id, so here the field and id names
    // differ.
    target.assuredSize = Utils.findRequiredViewAsType(source, R.id.cache_size_text, "field 'assuredSize'", TextView.class);
    // Looked up once as a View so the same instance is cast to Button for the field, stored for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onDeleteClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearClickView = view;
    // Debounced: further clicks on any debouncing listener are ignored until the main thread runs
    // its queued reset, so a double tap calls onDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    target.cleanAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_animation_view, "field 'cleanAnimationView'", LottieAnimationView.class);
    target.cleanAnimationText = Utils.findRequiredViewAsType(source, R.id.clean_animation_text, "field 'cleanAnimationText'", TextView.class);
    target.deepCleanTitle = Utils.findRequiredViewAsType(source, R.id.deep_clean_title, "field 'deepCleanTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wechat_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    IMScanActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.deepCleanList = null;
    target.totalSize = null;
    target.totalUnit = null;
    target.scanningText = null;
    target.assuredSize = null;
    target.btnClear = null;
    target.cleanAnimationView = null;
    target.cleanAnimationText = null;
    target.deepCleanTitle = null;
    target.mToolbar = null;
    target.mStatusBar = null;

    // Dropping the listener releases the anonymous class that captures the activity.
    btnClearClickView.setOnClickListener(null);
    btnClearClickView = null;
  }
}
