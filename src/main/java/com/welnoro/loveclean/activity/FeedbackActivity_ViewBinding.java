/*
 * Connects a FeedbackActivity to its layout by finding three input views and five buttons by id
 * and storing them in the activity's fields. Each button's click is routed through a
 * DebouncingOnClickListener to the activity's shared onSortItemClick handler. The clicked buttons
 * are also kept here so that unbind can detach their listeners. Call unbind once when done; it
 * clears the activity's view fields and the listeners, and a second call throws.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.kingclean.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FeedbackActivity target;

  private View view7f09032b;

  private View view7f09032a;

  private View view7f090328;

  private View view7f090327;

  private View view7f090329;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the library's error report if the view is missing or of
    // the wrong type.
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.feed_content_count, "field 'contentCount'", TextView.class);
    target.feedLink = Utils.findRequiredViewAsType(source, R.id.feed_link, "field 'feedLink'", EditText.class);
    // Lookup and cast are separate steps because the same reference is needed both for the field
    // and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.sort_suggest, "field 'sortSuggest' and method 'onSortItemClick'");
    target.sortSuggest = Utils.castView(view, R.id.sort_suggest, "field 'sortSuggest'", Button.class);
    view7f09032b = view;
    // Quick repeated taps are filtered before doClick runs. The clicked view is passed on so the
    // shared handler can tell which of the five buttons fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_stuck, "field 'sortStuck' and method 'onSortItemClick'");
    target.sortStuck = Utils.castView(view, R.id.sort_stuck, "field 'sortStuck'", Button.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_delete, "field 'sortDelete' and method 'onSortItemClick'");
    target.sortDelete = Utils.castView(view, R.id.sort_delete, "field 'sortDelete'", Button.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_clean, "field 'sortClean' and method 'onSortItemClick'");
    target.sortClean = Utils.castView(view, R.id.sort_clean, "field 'sortClean'", Button.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_other, "field 'sortOther' and method 'onSortItemClick'");
    target.sortOther = Utils.castView(view, R.id.sort_other, "field 'sortOther'", Button.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortItemClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds references to its views.
    target.feedContent = null;
    target.contentCount = null;
    target.feedLink = null;
    target.sortSuggest = null;
    target.sortStuck = null;
    target.sortDelete = null;
    target.sortClean = null;
    target.sortOther = null;

    // Each listener captures the activity, so it is removed first; otherwise the views would keep
    // the activity reachable.
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
