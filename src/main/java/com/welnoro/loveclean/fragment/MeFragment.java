/*
 * Shows the profile screen: the junk size stored under SP_CACHE_SETTING_SIZE, the number of whole
 * days since the app was first installed, and entries that open the feedback and settings screens.
 * The size is read once in attachFragment and again whenever an EventBus message of type 1011
 * arrives. For that reason the fragment stays registered from attachFragment until onDestroy.
 */
package com.welnoro.loveclean.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.kingclean.R;
import com.welnoro.loveclean.activity.FeedbackActivity;
import com.welnoro.loveclean.activity.SettingActivity;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.file.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    @BindView(R.id.ll_feed)
    LinearLayout mFeed;
    @BindView(R.id.ll_setting)
    LinearLayout mSetting;

    @BindView(R.id.junk_size)
    TextView mJunkSize;

    @BindView(R.id.junk_unit)
    TextView mJunkUnit;
    @BindView(butterknife.R.id.time)
    TextView mTime;


    @Override
    protected void attachFragment() {
        EventBus.getDefault().register(this);
        // The stored size defaults to 0, and its formatted string is split on '-' into number and
        // unit.
        String size = FileUtil.formatFileSize((long) SharePreferenceUtil.get(requireActivity(), "SP_CACHE_SETTING_SIZE", 0L));
        mJunkSize.setText(size.split("-")[0]);
        mJunkUnit.setText(size.split("-")[1]);
        try {
            long firstTime = requireContext().getApplicationContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).firstInstallTime;
            // Integer division drops partial days: an install 36 hours ago gives 1.
            long time = (System.currentTimeMillis() - firstTime) / 1000 / 60 / 60 / 24;
            mTime.setText(String.valueOf(time));
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.ll_feed)
    void feedClick() {
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.ll_setting)
    void settingClick() {
        startActivity(SettingActivity.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == 1011) {
            String size = FileUtil.formatFileSize((long) SharePreferenceUtil.get(getActivity(), "SP_CACHE_SETTING_SIZE", 0L));
            mJunkSize.setText(size.split("-")[0]);
            mJunkUnit.setText(size.split("-")[1]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
}
