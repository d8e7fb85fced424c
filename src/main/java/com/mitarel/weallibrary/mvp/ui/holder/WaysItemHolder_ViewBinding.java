/*
 * Assigns the name text, the icon and ok images and the imageLayout container from one ways item
 * view to a WaysItemHolder at construction. unbind can run only once, since it drops the holder
 * reference first and later calls throw. Every lookup must find its id with the stated class.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class WaysItemHolder_ViewBinding implements Unbinder {
  private WaysItemHolder target;

  public WaysItemHolder_ViewBinding(WaysItemHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    // ok is the same id that the coins item binding uses, so each layout must define its own view
    // with that id.
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", AppCompatImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaysItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.ok = null;
    target.imageLayout = null;
  }
}
