/*
 * ButterKnife binding for MemoryCleanActivity. The constructor looks up the animation view,
 * toolbar and status bar view under a root view and assigns them to the activity's fields, and
 * unbind sets them back to null.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class MemoryCleanActivity_ViewBinding implements Unbinder {
  private MemoryCleanActivity target;

  public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ramAnimationView = Utils.findRequiredViewAsType(source, R.id.ram_animation_view, "field 'ramAnimationView'", LottieAnimationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.memory_clean_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    MemoryCleanActivity target = this.target;
    // Unbinding works only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ramAnimationView = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
