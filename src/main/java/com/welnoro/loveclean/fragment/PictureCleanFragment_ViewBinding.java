/*
 * Binds PictureCleanFragment's views by id and routes clicks on the save and delete views to
 * onBottomClick; unbind clears those fields and listeners again. The constructor fails with the
 * quoted field description when a required view is missing or of another type.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class PictureCleanFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private PictureCleanFragment target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View saveToClickView;

  private View deleteButtonClickView;

  public PictureCleanFragment_ViewBinding(final PictureCleanFragment target, View source) {
    this.target = target;

    View view;
    target.fileList = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'fileList'", RecyclerView.class);
    target.noContentContainer = Utils.findRequiredViewAsType(source, R.id.no_content_container, "field 'noContentContainer'", LinearLayout.class);
    target.bottomActionContainer = Utils.findRequiredViewAsType(source, R.id.bottom_action_container, "field 'bottomActionContainer'", LinearLayout.class);
    target.deleteSuggest = Utils.findRequiredViewAsType(source, R.id.delete_suggest, "field 'deleteSuggest'", TextView.class);
    // saveTo is found as a plain View first, so the same view both fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.save_to, "field 'saveTo' and method 'onBottomClick'");
    target.saveTo = Utils.castView(view, R.id.save_to, "field 'saveTo'", TextView.class);
    saveToClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so one tap opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onBottomClick'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    deleteButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBottomClick(clicked);
      }
    });
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PictureCleanFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileList = null;
    target.noContentContainer = null;
    target.bottomActionContainer = null;
    target.deleteSuggest = null;
    target.saveTo = null;
    target.deleteButton = null;
    target.selectAll = null;

    // Removing the listeners drops the views' references to the fragment.
    saveToClickView.setOnClickListener(null);
    saveToClickView = null;
    deleteButtonClickView.setOnClickListener(null);
    deleteButtonClickView = null;
  }
}
