// Stand-in for the AnyThink (TopOn) ad SDK: a loaded native ad; it renders through the app's renderer, reports an impression when the rendering is on screen and a click when it or a registered view is tapped.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {

    private final ATAdInfo adInfo;
    private final CustomNativeAd content;
    private ATNativeEventListener eventListener;
    private boolean impressed;

    public NativeAd(ATAdInfo adInfo, CustomNativeAd content) {
        this.adInfo = adInfo;
        this.content = content;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    /**
     * Lays the app's rendering into the ad view. The impression is reported once the rendering is
     * on screen, and a tap on it is a click.
     */
    @SuppressWarnings("unchecked")
    public void renderAdView(final ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), adInfo.getNetworkFirmId());
        renderer.renderAdView(view, content);
        adView.removeAllViews();
        adView.addView(view);
        view.setOnClickListener(clickReporter(adView));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!impressed && eventListener != null) {
                    impressed = true;
                    eventListener.onAdImpressed(adView, adInfo);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Makes the given views report clicks too.
     */
    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clickReporter(adView));
            }
        }
    }

    private View.OnClickListener clickReporter(final ATNativeAdView adView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (eventListener != null) eventListener.onAdClicked(adView, adInfo);
            }
        };
    }

    /** Nothing plays, so there is nothing to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
        eventListener = null;
    }
}
