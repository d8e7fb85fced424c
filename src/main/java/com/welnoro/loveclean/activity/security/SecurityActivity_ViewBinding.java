/*
 * Binds SecurityActivity's view fields by resource id under ButterKnife's Unbinder contract and
 * clears them again on unbind. The two-argument constructor does all lookups, and unbind may be
 * called at most once.
 */
package com.welnoro.loveclean.activity.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.kingclean.uicomponents.widget.StarrySkyView;
import com.zalderex.superloveclean.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an exception naming the field when the id is absent under source
   * or, for the typed calls, when the view has another class. mStatusBar and mTopView are kept as
   * plain View.
   */
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    this.target = target;

    target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, "field 'riskCountText'", TextView.class);
    target.riskDoneStar = Utils.findRequiredViewAsType(source, R.id.risk_done_star, "field 'riskDoneStar'", ImageView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.starrySkyView = Utils.findRequiredViewAsType(source, R.id.starrySkyView, "field 'starrySkyView'", StarrySkyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.security_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    target.mTopView = Utils.findRequiredView(source, R.id.top_bg, "field 'mTopView'");
  }

  /**
   * A second call throws IllegalStateException because target has already been nulled. Clearing
   * the fields drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riskCountText = null;
    target.riskDoneStar = null;
    target.circularProgressBar = null;
    target.starrySkyView = null;
    target.recyclerView = null;
    target.mToolbar = null;
    target.mStatusBar = null;
    target.mTopView = null;
  }
}
