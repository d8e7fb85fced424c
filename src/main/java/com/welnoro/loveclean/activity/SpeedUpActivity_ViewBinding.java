/*
 * Binds the views of a SpeedUpActivity layout into the activity's fields, and later clears them.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * constructor searches any given root view. Each lookup goes by resource id and expected type, and
 * fails when the view is absent or of another type. After construction every listed field is set.
 * unbind may run only once: it nulls those fields and drops the binding's reference to the
 * activity.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.kingclean.R;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private SpeedUpActivity target;

  public SpeedUpActivity_ViewBinding(SpeedUpActivity target) {
    // The decor view is the window's root, so every id in the activity's content is in reach of
    // the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {
    this.target = target;

    // The ButterKnife helper throws when the id is missing or the view has the wrong type. The
    // quoted text only names the field in that error message.
    target.wifiSpeedResultAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_animation_view, "field 'wifiSpeedResultAnimationView'", LottieAnimationView.class);
    target.tvWifiSpeedUpState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_up_state, "field 'tvWifiSpeedUpState'", TextView.class);
    target.ivCleanMemory = Utils.findRequiredViewAsType(source, R.id.iv_clean_memory, "field 'ivCleanMemory'", ImageView.class);
    target.ivWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal_enhancement, "field 'ivWifiSignalEnhancement'", ImageView.class);
    target.ivAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_channel, "field 'ivAccelerationChannel'", ImageView.class);
    target.tvCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, "field 'tvCleanMemory'", TextView.class);
    target.llCleanMemory = Utils.findRequiredViewAsType(source, R.id.ll_clean_memory, "field 'llCleanMemory'", LinearLayout.class);
    target.tvWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal_enhancement, "field 'tvWifiSignalEnhancement'", TextView.class);
    target.llWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.ll_wifi_signal_enhancement, "field 'llWifiSignalEnhancement'", LinearLayout.class);
    target.tvAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_channel, "field 'tvAccelerationChannel'", TextView.class);
    target.llAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.ll_acceleration_channel, "field 'llAccelerationChannel'", LinearLayout.class);
    target.ivDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.iv_double_channel_booster, "field 'ivDoubleChannelBooster'", ImageView.class);
    target.tvDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.tv_double_channel_booster, "field 'tvDoubleChannelBooster'", TextView.class);
    target.llDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.ll_double_channel_booster, "field 'llDoubleChannelBooster'", LinearLayout.class);
    // The status bar is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.speed_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SpeedUpActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.wifiSpeedResultAnimationView = null;
    target.tvWifiSpeedUpState = null;
    target.ivCleanMemory = null;
    target.ivWifiSignalEnhancement = null;
    target.ivAccelerationChannel = null;
    target.tvCleanMemory = null;
    target.llCleanMemory = null;
    target.tvWifiSignalEnhancement = null;
    target.llWifiSignalEnhancement = null;
    target.tvAccelerationChannel = null;
    target.llAccelerationChannel = null;
    target.ivDoubleChannelBooster = null;
    target.tvDoubleChannelBooster = null;
    target.llDoubleChannelBooster = null;
    target.mStatusBar = null;
    target.mToolbar = null;
  }
}
