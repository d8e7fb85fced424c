/*
 * Binds the Lottie view with id animation_view into TikTokAnimationActivity.cleanAnimation and
 * clears that field again on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class TikTokAnimationActivity_ViewBinding implements Unbinder {
  private TikTokAnimationActivity target;

  public TikTokAnimationActivity_ViewBinding(TikTokAnimationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TikTokAnimationActivity_ViewBinding(TikTokAnimationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no animation_view or that view is not a LottieAnimationView.
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'cleanAnimation'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    TikTokAnimationActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanAnimation = null;
  }
}
