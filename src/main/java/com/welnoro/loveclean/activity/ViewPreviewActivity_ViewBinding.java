/*
 * Binds the JzvdStd player and the ImageView into ViewPreviewActivity, and unbind nulls both and
 * may run only once. The player id comes from the app's R class and the image id from
 * com.library.R, matching the activity's annotations.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalderex.superloveclean.R;

public class ViewPreviewActivity_ViewBinding implements Unbinder {
  private ViewPreviewActivity target;

  public ViewPreviewActivity_ViewBinding(ViewPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewPreviewActivity_ViewBinding(ViewPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the activity's layout must
    // contain both views.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoView'", JzvdStd.class);
    target.image = Utils.findRequiredViewAsType(source, com.library.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewPreviewActivity target = this.target;
    // target is nulled right after this check, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.image = null;
  }
}
