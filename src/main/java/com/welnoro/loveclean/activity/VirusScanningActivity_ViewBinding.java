/*
 * Finds VirusScanningActivity's six views by id, assigns them to its fields, and clears them again
 * in unbind. The one-argument constructor searches from the window's decor view. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time. Unlike the killing
 * screen's binding, no click listener is attached.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class VirusScanningActivity_ViewBinding implements Unbinder {
  private VirusScanningActivity target;

  public VirusScanningActivity_ViewBinding(VirusScanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VirusScanningActivity_ViewBinding(VirusScanningActivity target, View source) {
    this.target = target;

    target.virusAnimationView = Utils.findRequiredViewAsType(source, R.id.virus_animation_view, "field 'virusAnimationView'", LottieAnimationView.class);
    target.virusProgress = Utils.findRequiredViewAsType(source, R.id.virus_progress, "field 'virusProgress'", ProgressBar.class);
    target.virusText = Utils.findRequiredViewAsType(source, R.id.virus_text, "field 'virusText'", TextView.class);
    target.virusTitle = Utils.findRequiredViewAsType(source, R.id.virus_title, "field 'virusTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.virus_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    VirusScanningActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virusAnimationView = null;
    target.virusProgress = null;
    target.virusText = null;
    target.virusTitle = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
