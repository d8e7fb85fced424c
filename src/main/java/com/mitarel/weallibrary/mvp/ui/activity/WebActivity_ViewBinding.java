/*
 * Binds WebActivity's title, web view and back icon into its fields, and makes R.id.toolbar_back
 * call target.back() through a debounced listener. unbind nulls those fields, detaches the
 * listener and refuses a second call.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.widget.MyWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131230877;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", AppCompatTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Invokes the no-argument back() method, not the back field that holds the R.id.back image
        // view; Java allows both to share the name.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
    target.back = null;

    // Detaching the listener releases the anonymous class that captures target, so the view no
    // longer references the activity.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
