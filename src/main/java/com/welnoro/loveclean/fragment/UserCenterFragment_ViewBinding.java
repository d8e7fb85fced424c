/*
 * Connects UserCenterFragment to its layout. It looks up each bound view, casts it to the field's
 * type, and attaches click handlers that call the fragment's annotated methods. Each view that
 * gets a listener is kept in a field of this class, so unbind can detach every listener and drop
 * every reference. A repeat unbind call is rejected.
 */
package com.welnoro.loveclean.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalderex.superloveclean.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View feedView;
  private View settingView;
  private View avatarView;
  private View nameView;
  private View goldBannerView;

  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an error for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.ll_feed, "field 'mFeed' and method 'feedClick'");
    // castView checks that the view found is a LinearLayout and fails with the given description
    // if it is not.
    target.mFeed = Utils.castView(view, R.id.ll_feed, "field 'mFeed'", LinearLayout.class);
    feedView = view;
    // The debouncing listener lets a fast double tap run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mSetting' and method 'settingClick'");
    target.mSetting = Utils.castView(view, R.id.ll_setting, "field 'mSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    // The ads container is only a field and has no click handler, so it has no entry among the
    // stored views.
    target.mAdsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'mAdsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mUserAvatar' and method 'login'");
    target.mUserAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mUserAvatar'", RoundedImageView.class);
    avatarView = view;
    // The avatar and the name label both call login. Both views are stored separately so that each
    // listener can be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.mMyGoldView = Utils.findRequiredViewAsType(source, R.id.tv_my_gold, "field 'mMyGoldView'", SuperTextView.class);
    target.mMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mMyMoney'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mUserName' and method 'login'");
    target.mUserName = Utils.castView(view, R.id.tv_login, "field 'mUserName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The gold banner has no field in the fragment. It only gets a click handler, and
    // goldBannerView is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_gold_banner, "method 'launchWealView'");
    goldBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchWealView();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeed = null;
    target.mSetting = null;
    target.mAdsContainer = null;
    target.mUserAvatar = null;
    target.mMyGoldView = null;
    target.mMyMoney = null;
    target.mUserName = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous handler.
    feedView.setOnClickListener(null);
    feedView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    goldBannerView.setOnClickListener(null);
    goldBannerView = null;
  }
}
