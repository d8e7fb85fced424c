/*
 * ButterKnife binding for NotificationAnimationActivity. It finds the Lottie view under a root
 * view, the window's decor view by default, and assigns it to cleanAnimation; unbind clears that
 * field.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class NotificationAnimationActivity_ViewBinding implements Unbinder {
  private NotificationAnimationActivity target;

  public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity target,
      View source) {
    this.target = target;

    // Throws if lav_animation is missing or not a LottieAnimationView; the quoted text names the
    // field in that error.
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, "field 'cleanAnimation'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    NotificationAnimationActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanAnimation = null;
  }
}
