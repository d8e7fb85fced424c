/*
 * Finds VirusKillingActivity's views by id, assigns them to its fields, and wires the deal-all
 * button to onDealAllClick; unbind releases all of it. The one-argument constructor searches from
 * the window's decor view. Every lookup is required, so a missing id fails during setup instead of
 * leaving a null field.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class VirusKillingActivity_ViewBinding implements Unbinder {
  private VirusKillingActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view7f090152;

  public VirusKillingActivity_ViewBinding(VirusKillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VirusKillingActivity_ViewBinding(final VirusKillingActivity target, View source) {
    this.target = target;

    target.virusResultList = Utils.findRequiredViewAsType(source, R.id.virus_result_list, "field 'virusResultList'", LRecyclerView.class);
    target.riskText = Utils.findRequiredViewAsType(source, R.id.risk_text, "field 'riskText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.virus_kill_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusView'");
    View view;
    view = Utils.findRequiredView(source, R.id.deal_all_btn, "method 'onDealAllClick'");
    view7f090152 = view;
    // The debouncing listener ignores taps that arrive too close together, so rapid taps do not
    // start several deal-all chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDealAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    VirusKillingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virusResultList = null;
    target.riskText = null;
    target.mToolbar = null;
    target.mStatusView = null;

    view7f090152.setOnClickListener(null);
    view7f090152 = null;
  }
}
