/*
 * Looks up the two title views and the share layout in the activity's view tree and assigns them
 * to TikTokFinishActivity's fields. Clicks on the share layout are routed to shareTo. The clicked
 * view is kept in shareClickView so unbind can remove its listener after nulling the fields.
 * unbind may run only once.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class TikTokFinishActivity_ViewBinding implements Unbinder {
  private TikTokFinishActivity target;

  private View shareClickView;

  public TikTokFinishActivity_ViewBinding(TikTokFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TikTokFinishActivity_ViewBinding(TikTokFinishActivity target, View source) {
    this.target = target;

    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, "field 'smallTitle'", TextView.class);
    View view;
    // One lookup serves both the shareButton field and the click handler, so the listener sits on
    // the same view the field points to.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'shareButton' and method 'shareTo'");
    target.shareButton = Utils.castView(view, R.id.ll_share, "field 'shareButton'", RelativeLayout.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // queued task, so a quick double tap calls shareTo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareTo();
      }
    });
  }

  @Override
  public void unbind() {
    TikTokFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTitle = null;
    target.smallTitle = null;
    target.shareButton = null;

    // The anonymous listener holds the activity through target, so detaching it drops that
    // reference.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
