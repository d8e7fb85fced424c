/*
 * Binds UserCenterFragmentNew to its inflated layout. The constructor finds four required views by
 * id, casts them into the fragment's fields, and sets click listeners on three of them that call
 * feedClick, settingClick and login. The three clickable views are also kept in their own fields
 * so that unbind can detach their listeners. unbind clears all of this state and may run only once
 * per binding.
 */
package com.welnoro.loveclean.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserCenterFragmentNew_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind.
   */
  private UserCenterFragmentNew target;

  private View view2131296923;

  private View view2131296932;

  private View view2131296680;

  public UserCenterFragmentNew_ViewBinding(final UserCenterFragmentNew target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing from source or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_feed, "field 'mFeed' and method 'feedClick'");
    target.mFeed = Utils.castView(view, R.id.ll_feed, "field 'mFeed'", LinearLayout.class);
    view2131296923 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens the feedback screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mSetting' and method 'settingClick'");
    target.mSetting = Utils.castView(view, R.id.ll_setting, "field 'mSetting'", LinearLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    // The ad container takes no listener, so it is found and cast in one call and no reference to
    // it is kept here.
    target.mAdsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'mAdsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mUserAvatar' and method 'login'");
    target.mUserAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mUserAvatar'", RoundedImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterFragmentNew target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeed = null;
    target.mSetting = null;
    target.mAdsContainer = null;
    target.mUserAvatar = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer point back at it.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
