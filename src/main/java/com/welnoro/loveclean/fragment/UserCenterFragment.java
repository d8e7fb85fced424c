/*
 * Runs the personal center screen. It shows the stored gold balance and the money amount derived
 * from it, plus the user's nickname and avatar when the session is authorized. It also shows a
 * native ad in the ads container. Tapping the avatar or name opens login only for users who are
 * not authorized. Tapping feedback or settings opens those screens, and the gold banner posts an
 * event on the simple EventBus. Point updates arrive on that same bus under the tag "point"
 * between initView and onDestroyView.
 */
package com.welnoro.loveclean.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.zalderex.superloveclean.R;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.mvp.ui.activity.LoginActivity;
import com.welnoro.loveclean.activity.FeedbackActivity;
import com.welnoro.loveclean.activity.SettingActivity;
import com.welnoro.loveclean.base.BaseSupportFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：个人中心
 */
public class UserCenterFragment extends BaseSupportFragment {

  @BindView(R.id.ll_feed) LinearLayout mFeed;
  @BindView(R.id.ll_setting) LinearLayout mSetting;
  @BindView(R.id.iv_avatar) RoundedImageView mUserAvatar;
  @BindView(R.id.tv_my_gold) SuperTextView mMyGoldView;
  @BindView(R.id.tv_my_money) SuperTextView mMyMoney;
  @BindView(R.id.tv_login) TextView mUserName;
  @BindView(R.id.ads_container) RelativeLayout mAdsContainer;

  @Override public int getLayoutId() {
    return R.layout.fragment_me;
  }

  @Override public void initView(View rootView, Bundle savedInstanceState) {
    super.initView(rootView, savedInstanceState);

    PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "user");

    // The balance saved under CURRENT_GOLD defaults to 0, so a first launch shows 0 gold and
    // whatever money calculateMoney returns for 0.
    int myGold = (int) SharePreferenceUtil.get(getActivity(), "CURRENT_GOLD", 0);
    mMyGoldView.setCenterTopString(String.valueOf(myGold));
    mMyMoney.setCenterTopString(MitaRelUtils.calculateMoney(myGold));
    // For users who are not authorized, the layout's default name and avatar stay in place.
    if (SessionManager.getInstance(getActivity()).isAccountAuthorized()) {
      String userName = SessionManager.getInstance(getActivity()).getNickname();
      String avatar = SessionManager.getInstance(getActivity()).getHeadimgurl();
      mUserName.setText(userName);
      // The placeholder is shown while the avatar URL loads.
      Glide.with(getActivity()).load(avatar).placeholder(R.mipmap.ic_avatar).into(mUserAvatar);
    }
    // This uses org.simple.eventbus, which is a different bus from the greenrobot one used by the
    // toolbox screen. It is unregistered in onDestroyView.
    EventBus.getDefault().register(this);

    FAdsNative fAdsNative = new FAdsNative();
    fAdsNative.show(getActivity(), "YOUR_NATIVE_AD_PLACEMENT_ID", FAdsNativeSize.NATIVE_375x126, mAdsContainer);
  }

  @OnClick({ R.id.iv_avatar, R.id.tv_login }) void login() {
    // Users who are already authorized get no response from these taps.
    if (!SessionManager.getInstance(getActivity()).isAccountAuthorized()) {
      // 进入授权页面
      if (getActivity() != null) {
        LoginActivity.start(getActivity());
      }
    }
  }

  @OnClick(R.id.ll_feed) void feedClick() {
    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "qa_btn");
    startActivity(FeedbackActivity.class);
  }

  @OnClick(R.id.ll_setting) void settingClick() {
    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "setting");
    startActivity(SettingActivity.class);
  }

  @OnClick(R.id.iv_gold_banner) void launchWealView() {
    // Posts the string "20002" with the tag "20002". Any subscriber with that tag receives it.
    EventBus.getDefault().post("20002", "20002");
  }

  /**
   * Receives posts tagged "point" and refreshes both gold and money. The update is dropped unless
   * the session is authorized.
   */
  @Subscriber(tag = "point") private void onPointUpdate(int point) {
    if (SessionManager.getInstance(getActivity()).isAccountAuthorized()) {
      mMyGoldView.setCenterTopString(String.valueOf(point));
      mMyMoney.setCenterTopString(MitaRelUtils.calculateMoney(point));
    }
  }

  @Override public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
