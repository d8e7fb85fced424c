/*
 * Copies the animation view, toolbar and status bar view of a RubbishAnimationActivity into its
 * fields and nulls them in unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class RubbishAnimationActivity_ViewBinding implements Unbinder {
  private RubbishAnimationActivity target;

  @UiThread
  public RubbishAnimationActivity_ViewBinding(RubbishAnimationActivity target) {
    // The decor view is the search root, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishAnimationActivity_ViewBinding(RubbishAnimationActivity target, View source) {
    this.target = target;

    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, "field 'cleanAnimation'", LottieAnimationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.rubbish_toolbar, "field 'mToolbar'", Toolbar.class);
    // The status bar view is stored as a plain View, so any view type fits that id.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishAnimationActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanAnimation = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
