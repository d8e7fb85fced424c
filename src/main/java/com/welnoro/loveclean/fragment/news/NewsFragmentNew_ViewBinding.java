/*
 * Binds the news fragment's web view, toolbar and status-bar view from its root view, and unbind
 * clears all three. The web view and toolbar are checked against their types. The status-bar view
 * is looked up as a plain View. A missing id makes the constructor throw.
 */
package com.welnoro.loveclean.fragment.news;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class NewsFragmentNew_ViewBinding implements Unbinder {
  private NewsFragmentNew target;

  @UiThread
  public NewsFragmentNew_ViewBinding(NewsFragmentNew target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_news, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.news_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragmentNew target = this.target;
    // The first unbind nulls target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
    target.mStatusBarView = null;
  }
}
