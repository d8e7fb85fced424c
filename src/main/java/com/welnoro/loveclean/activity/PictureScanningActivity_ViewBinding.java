/*
 * Binds the scanning activity's animation view and size label, and releases them. The constructor
 * looks up both required views inside the source view, which is the window's decor view by
 * default, and writes them into the activity. unbind nulls both fields and drops the activity
 * reference.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class PictureScanningActivity_ViewBinding implements Unbinder {
  private PictureScanningActivity target;

  public PictureScanningActivity_ViewBinding(PictureScanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureScanningActivity_ViewBinding(PictureScanningActivity target, View source) {
    this.target = target;

    target.imageScanningAnimationView = Utils.findRequiredViewAsType(source, R.id.image_scanning_animation_view, "field 'imageScanningAnimationView'", LottieAnimationView.class);
    target.textScannedSize = Utils.findRequiredViewAsType(source, R.id.text_scanned_size, "field 'textScannedSize'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureScanningActivity target = this.target;
    // A second call to unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageScanningAnimationView = null;
    target.textScannedSize = null;
  }
}
