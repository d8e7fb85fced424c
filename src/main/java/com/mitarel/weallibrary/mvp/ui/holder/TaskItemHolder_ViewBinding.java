/*
 * Wires a TaskItemHolder to one task item view: three text fields are looked up, and the btn view
 * is both stored and given a click listener that calls the holder's btn(). unbind nulls the fields
 * and detaches that listener, keeping btnView only for that step.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitarel.weallibrary.R;

public class TaskItemHolder_ViewBinding implements Unbinder {
  private TaskItemHolder target;

  private View btnView;

  public TaskItemHolder_ViewBinding(final TaskItemHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    // The btn view is fetched once and cast separately, so the same view fills the field and takes
    // the listener; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AppCompatTextView.class);
    btnView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks and forwards the rest to
    // target.btn().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn();
      }
    });
  }

  @Override
  public void unbind() {
    TaskItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.point = null;
    target.content = null;
    target.btn = null;

    // Removing the listener stops the view from keeping the holder reachable through the anonymous
    // class, which captured target.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
