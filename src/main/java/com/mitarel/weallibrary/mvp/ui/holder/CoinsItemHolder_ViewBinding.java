/*
 * Looks up the worth and point text views, the ok image and the imageLayout container inside one
 * coins item view, and assigns them to the CoinsItemHolder when the binding is built. unbind
 * undoes this only once: it drops the holder reference first, then nulls the four view fields.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class CoinsItemHolder_ViewBinding implements Unbinder {
  private CoinsItemHolder target;

  public CoinsItemHolder_ViewBinding(CoinsItemHolder target, View source) {
    this.target = target;

    // Each required lookup needs the id under source with the given class, or it fails with the
    // quoted field name.
    target.worth = Utils.findRequiredViewAsType(source, R.id.worth, "field 'worth'", AppCompatTextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", AppCompatImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.worth = null;
    target.point = null;
    target.ok = null;
    target.imageLayout = null;
  }
}
