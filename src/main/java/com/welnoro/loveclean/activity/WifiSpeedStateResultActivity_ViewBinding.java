/*
 * Binds the views of a Wi-Fi speed result screen into fields of WifiSpeedStateResultActivity and
 * links two buttons to activity methods, following ButterKnife's Unbinder contract. The
 * one-argument constructor looks views up under the activity window's decor view, while the
 * two-argument one accepts any root view. Either way, the layout must already be inflated. Every
 * lookup is required: a missing id, or a view of another class, makes Utils throw with the field
 * name in the message. unbind undoes the binding by nulling each field and detaching both click
 * listeners, and it may run only once.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.button.RoundButton;
import com.welnoro.loveclean.views.progress.RHorizontalProgressBar;

/**
 * Keeps the target and the two clickable views, so unbind can clear exactly what the constructor
 * set.
 */
public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
  private WifiSpeedStateResultActivity target;

  /**
   * This is the same view as target.btnStartSpeedup, kept here only so unbind can remove its click
   * listener.
   */
  private View startSpeedupClickView;

  private View videoSpeedupClickView;

  /**
   * Delegates with the window's decor view as root, so it must run after the activity's content
   * view is set, or every lookup fails.
   */
  public WifiSpeedStateResultActivity_ViewBinding(WifiSpeedStateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSpeedStateResultActivity_ViewBinding(final WifiSpeedStateResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text in each call is used only in the exception message when the id is absent or
    // the view has the wrong class.
    target.wifiSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_value, "field 'wifiSpeedResultValue'", TextView.class);
    target.wifiSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_title, "field 'wifiSpeedResultTitle'", TextView.class);
    target.wifiSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_content, "field 'wifiSpeedResultContent'", TextView.class);
    target.wifiSpeedTotalDelay = Utils.findRequiredViewAsType(source, R.id.wifi_speed_total_delay, "field 'wifiSpeedTotalDelay'", TextView.class);
    target.tvRouterDelay = Utils.findRequiredViewAsType(source, R.id.tv_router_delay, "field 'tvRouterDelay'", TextView.class);
    target.tvCommunityDelay = Utils.findRequiredViewAsType(source, R.id.tv_community_delay, "field 'tvCommunityDelay'", TextView.class);
    target.tvTotalDelay = Utils.findRequiredViewAsType(source, R.id.tv_total_delay, "field 'tvTotalDelay'", TextView.class);
    target.wifiSpeedDelayContainer = Utils.findRequiredViewAsType(source, R.id.wifi_speed_delay_container, "field 'wifiSpeedDelayContainer'", LinearLayout.class);
    target.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_title, "field 'tvVideoSpeedResultTitle'", TextView.class);
    target.ivVideoSpeedIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_speed_icon, "field 'ivVideoSpeedIcon'", ImageView.class);
    target.tvVideoSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_content, "field 'tvVideoSpeedResultContent'", TextView.class);
    target.tvVideoSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_value, "field 'tvVideoSpeedResultValue'", TextView.class);
    target.videoSpeedContainer = Utils.findRequiredViewAsType(source, R.id.video_speed_container, "field 'videoSpeedContainer'", LinearLayout.class);
    target.pbVideoSpeedResult = Utils.findRequiredViewAsType(source, R.id.pb_video_speed_result, "field 'pbVideoSpeedResult'", RHorizontalProgressBar.class);
    // Fetched as a plain View first because one instance is needed three ways: castView checks it
    // is a RoundButton for the field, it is stored for unbind, and it gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_game_delay_speed_up, "field 'btnStartSpeedup' and method 'startGameSpeedUpActivity'");
    target.btnStartSpeedup = Utils.castView(view, R.id.btn_game_delay_speed_up, "field 'btnStartSpeedup'", RoundButton.class);
    startSpeedupClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread runs its queued reset, so a quick double tap calls startGameSpeedUpActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGameSpeedUpActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_delay_speed_up, "field 'btnVideoDelaySpeedUp' and method 'startVideoSpeedUpActivity'");
    target.btnVideoDelaySpeedUp = Utils.castView(view, R.id.btn_video_delay_speed_up, "field 'btnVideoDelaySpeedUp'", RoundButton.class);
    videoSpeedupClickView = view;
    // Same debounced pattern for the video button, which calls startVideoSpeedUpActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoSpeedUpActivity();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wifi_result_toolbar, "field 'mToolbar'", Toolbar.class);
    // mStatusBar is bound as a plain View, so no class check is made for it.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    WifiSpeedStateResultActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiSpeedResultValue = null;
    target.wifiSpeedResultTitle = null;
    target.wifiSpeedResultContent = null;
    target.wifiSpeedTotalDelay = null;
    target.tvRouterDelay = null;
    target.tvCommunityDelay = null;
    target.tvTotalDelay = null;
    target.wifiSpeedDelayContainer = null;
    target.tvVideoSpeedResultTitle = null;
    target.ivVideoSpeedIcon = null;
    target.tvVideoSpeedResultContent = null;
    target.tvVideoSpeedResultValue = null;
    target.videoSpeedContainer = null;
    target.pbVideoSpeedResult = null;
    target.btnStartSpeedup = null;
    target.btnVideoDelaySpeedUp = null;
    target.mToolbar = null;
    target.mStatusBar = null;

    // Removing the listeners drops the anonymous classes that capture the activity. The views are
    // then released as well.
    startSpeedupClickView.setOnClickListener(null);
    startSpeedupClickView = null;
    videoSpeedupClickView.setOnClickListener(null);
    videoSpeedupClickView = null;
  }
}
