/*
 * Binds animation_view into TikTokCleanActivity.cleanAnimation and nulls the field on unbind. When
 * no source view is given, the lookup uses the activity window's decor view.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class TikTokCleanActivity_ViewBinding implements Unbinder {
  private TikTokCleanActivity target;

  public TikTokCleanActivity_ViewBinding(TikTokCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TikTokCleanActivity_ViewBinding(TikTokCleanActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a LottieAnimationView.
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'cleanAnimation'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    TikTokCleanActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanAnimation = null;
  }
}
