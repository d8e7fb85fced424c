/*
 * Copies five views from a RubbishActivity's layout into its fields and later clears them. Each
 * lookup throws if the id is missing or the view has another type, so the layout must contain all
 * five, and unbind may run only once.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class RubbishActivity_ViewBinding implements Unbinder {
  private RubbishActivity target;

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    this.target = target;

    target.mAnimStateContainer = Utils.findRequiredViewAsType(source, R.id.anim_state_container, "field 'mAnimStateContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, "field 'mRecyclerView'", LRecyclerView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_result_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.rubbish_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.mAnimStateContainer = null;
    target.mRecyclerView = null;
    target.mLottieAnimationView = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
