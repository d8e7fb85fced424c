/*
 * Fills WifiSpeedScannerActivity's view fields. The one-argument constructor searches the
 * activity's decor view, and the two-argument one looks up each id in the given root and casts it
 * to the field's type. A missing view fails with the field name in the message. unbind nulls the
 * same fields and clears the target, so a second call throws.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class WifiSpeedScannerActivity_ViewBinding implements Unbinder {
  private WifiSpeedScannerActivity target;

  public WifiSpeedScannerActivity_ViewBinding(WifiSpeedScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSpeedScannerActivity_ViewBinding(WifiSpeedScannerActivity target, View source) {
    this.target = target;

    target.wifiSpeedAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_scan_animation_view, "field 'wifiSpeedAnimationView'", LottieAnimationView.class);
    target.tvWifiSpeedStateChecker = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_state_checker, "field 'tvWifiSpeedStateChecker'", TextView.class);
    target.wifiScanText = Utils.findRequiredViewAsType(source, R.id.wifi_scan_text, "field 'wifiScanText'", TextView.class);
    target.wifiScanProgress = Utils.findRequiredViewAsType(source, R.id.wifi_scan_progress, "field 'wifiScanProgress'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wifi_scan_toolbar, "field 'mToolbar'", Toolbar.class);
    // mStatusBar is declared as a plain View, so it is looked up without a type cast.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    WifiSpeedScannerActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the fields so a repeated unbind fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiSpeedAnimationView = null;
    target.tvWifiSpeedStateChecker = null;
    target.wifiScanText = null;
    target.wifiScanProgress = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
