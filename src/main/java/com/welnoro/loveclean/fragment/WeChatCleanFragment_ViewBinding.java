/*
 * Connects WeChatCleanFragment's five view fields to views looked up by id in source, and sends
 * clicks on save_to and delete_button to onBottomClick through ButterKnife's
 * DebouncingOnClickListener. A missing or wrongly typed view fails in the constructor. unbind
 * clears the fields and both click listeners and works only once.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class WeChatCleanFragment_ViewBinding implements Unbinder {
  private WeChatCleanFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View saveToClickView;

  private View deleteButtonClickView;

  public WeChatCleanFragment_ViewBinding(final WeChatCleanFragment target, View source) {
    this.target = target;

    View view;
    target.fileList = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'fileList'", RecyclerView.class);
    target.deleteSuggest = Utils.findRequiredViewAsType(source, R.id.delete_suggest, "field 'deleteSuggest'", TextView.class);
    // One lookup feeds both the saveTo field and its click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.save_to, "field 'saveTo' and method 'onBottomClick'");
    target.saveTo = Utils.castView(view, R.id.save_to, "field 'saveTo'", TextView.class);
    saveToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onBottomClick'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    deleteButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomClick(clickedView);
      }
    });
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WeChatCleanFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileList = null;
    target.deleteSuggest = null;
    target.saveTo = null;
    target.deleteButton = null;
    target.selectAll = null;

    // Clearing the listeners drops their reference to the fragment.
    saveToClickView.setOnClickListener(null);
    saveToClickView = null;
    deleteButtonClickView.setOnClickListener(null);
    deleteButtonClickView = null;
  }
}
