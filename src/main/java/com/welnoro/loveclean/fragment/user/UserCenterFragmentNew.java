/*
 * Shows the user-center screen. initView inflates fragment_me. initData records a page-browse
 * tracking event and loads a native ad into mAdsContainer. Taps on the avatar, feedback row and
 * settings row open their screens. UserCenterFragmentNew_ViewBinding fills the annotated view
 * fields and attaches the click listeners that call login, feedClick and settingClick. initData
 * relies on mAdsContainer already being bound, so it must not run before the layout is inflated
 * and bound.
 */
package com.welnoro.loveclean.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitarel.weallibrary.mvp.ui.activity.LoginActivity;
import com.welnoro.loveclean.activity.FeedbackActivity;
import com.welnoro.loveclean.activity.SettingActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;

public class UserCenterFragmentNew extends BaseFragment {

    @BindView(R.id.iv_avatar)
    RoundedImageView mUserAvatar;

    @BindView(R.id.ll_feed)
    LinearLayout mFeed;

    @BindView(R.id.ll_setting)
    LinearLayout mSetting;


    @BindView(R.id.ads_container)
    RelativeLayout mAdsContainer;

    /**
     * The instance carries no arguments Bundle, so every instance created here starts from the
     * same state.
     */
    public static UserCenterFragmentNew newInstance() {
        return new UserCenterFragmentNew();
    }

    /**
     * Left empty because this fragment takes no external data, and setupFragmentComponent below
     * requests no injection.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned for the caller to attach instead of being
        // added to container here.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(),"user");
        // A new FAdsNative is created on each initData call and is kept only in this local
        // variable.
        FAdsNative fAdsNative = new FAdsNative();
        // The ad is drawn inside mAdsContainer, so this call needs the bound container and a
        // non-null activity to load into.
        fAdsNative.show(getActivity(),"491", FAdsNativeSize.NATIVE_375x126,mAdsContainer);
    }

    @OnClick(R.id.iv_avatar)
    void login() {
        // getActivity() returns null while the fragment is detached, and the guard then skips
        // opening the login screen.
        if (getActivity() != null) {
            LoginActivity.start(getActivity());
        }
    }

    @OnClick(R.id.ll_feed)
    void feedClick() {
        // Feed and setting clicks record a tracking event, then open their screen.
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(),"qa_btn");
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick(R.id.ll_setting)
    void settingClick() {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(),"setting");
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

}
