/*
 * Binds the image view, the content text and the imageLayout container of one sign item view onto
 * a SignItemHolder, and releases them once on unbind. A view that is missing or of the wrong class
 * stops construction with an error naming the field.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class SignItemHolder_ViewBinding implements Unbinder {
  private SignItemHolder target;

  public SignItemHolder_ViewBinding(SignItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above rejects every later call.
    this.target = null;

    target.image = null;
    target.content = null;
    target.imageLayout = null;
  }
}
