/*
 * Shows a full-page native draw ad inside a child fragment and tracks how long the page stays
 * visible. The ad is requested once when the fragment attaches. It is requested again each time
 * the page becomes visible while no ad has loaded. Visibility changes record a start event with
 * the current time, and a stop event with the elapsed seconds.
 */
package com.welnoro.loveclean.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsNativeDraw;
import com.library.ads.FAdsNativeDrawListener;
import com.library.bi.track.UIEventModel;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;

public class VideoFragment extends BaseFragment {

    /**
     * Set to true only after an ad fragment has been placed. While it stays false, every
     * visibility change to visible retries the ad request.
     */
    private boolean adsFlag = false;
    /**
     * The time in milliseconds when the page last became visible. It is 0 before the first visible
     * event.
     */
    long startTime = 0L;
    /**
     * Set to true while a visible period is open. It ensures a stop event is sent only after a
     * matching start event.
     */
    boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void attachFragment() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "kuaishou");


        loadAds();
    }

    private void loadAds() {
        // Every listener callback calls hideLoading, so the indicator clears whether the ad loads
        // or fails.
        showLoading();

        FAdsNativeDraw fAdsNativeDraw = new FAdsNativeDraw();
        fAdsNativeDraw.show(getActivity(), "YOUR_NATIVE_DRAW_AD_PLACEMENT_ID",
                new FAdsNativeDrawListener() {
                    @Override
                    public void onAdFailed(String msg) {
                        hideLoading();

                        adsFlag = false;
                    }

                    @Override
                    public void onAdReady(Fragment fragment) {
                        hideLoading();

                        adsFlag = true;

                        // The child fragment manager places the ad fragment into radsLayout, so it
                        // is tied to this fragment's lifecycle.
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.radsLayout, fragment);
                        fragmentTransaction.commit();
                    }

                    @Override
                    public void onAdClicked() {
                        hideLoading();
                    }
                });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints can arrive before the fragment is attached. They are ignored then,
        // because tracking needs the activity's class name.
        if (getActivity() == null) {
            return;
        }

        if (isVisibleToUser) {
            flag = true;
            startTime = System.currentTimeMillis();
            UIEventModel.track(getClass().getName(), getActivity().getClass().getName(), 0.0f, "start");

            // Retries the ad request only when the earlier request failed or has not yet delivered
            // an ad.
            if (!adsFlag) {
                loadAds();
            }
        } else {
            // A hidden hint with no open visible period sends no stop event.
            if (!flag) {

                return;
            }

            flag = false;

            if (startTime == 0L) {
                return;
            }
            long endTime = System.currentTimeMillis();
            // Integer division cuts off the remainder. For example, a start at 10000 ms and an end
            // at 75500 ms gives 65500 / 1000 = 65 seconds.
            UIEventModel.track(getClass().getName(), getActivity().getClass().getName(), (endTime - startTime) / 1000L, "stop");

        }
    }
}
