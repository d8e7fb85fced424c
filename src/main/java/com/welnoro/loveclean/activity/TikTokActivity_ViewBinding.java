/*
 * Binds TikTokActivity's views and the clear button's click handler, and undoes both. Lookups go
 * by id and type and fail when a required view is missing. A single lookup of the clear button
 * serves both its field and its click listener. That view is kept so unbind can detach the
 * listener. unbind works only once: it nulls the activity's fields, removes the listener and
 * throws if called again.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.kingclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class TikTokActivity_ViewBinding implements Unbinder {
  private TikTokActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View clearButtonView;

  public TikTokActivity_ViewBinding(TikTokActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TikTokActivity_ViewBinding(TikTokActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, "field 'mRecyclerView'"
        , LRecyclerView.class);
    target.mUIFile = Utils.findRequiredViewAsType(source, R.id.ui_tiktok_file, "field" + " 'mUIFile'",
        TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field " + "'mTotalSize'",
        TextView.class);
    target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, "field 'mTotalUnit'",
        TextView.class);
    // The error text names both the field and the method, since a missing view breaks both.
    View view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mClearButton' and method " +
        "'clearClick'"
    );
    target.mClearButton = Utils.castView(view, R.id.btn_clear, "field 'mClearButton'", Button.class);
    clearButtonView = view;

    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the previous one, so fast double taps call clearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearClick();
      }
    });

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tiktok_toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    TikTokActivity target = this.target;
    // A second unbind fails here, before clearButtonView is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mUIFile = null;
    target.mTotalSize = null;
    target.mTotalUnit = null;
    target.mClearButton = null;
    target.mToolbar = null;
    target.mStatusBar = null;

    // Removing the listener stops the button from still calling clearClick on an activity whose
    // fields are now null.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
