// Stand-in for the AnyThink (TopOn) banner view: loadAd fills it with a local placeholder strip (nothing is fetched) that reports shown, a tap as a click, and its close mark as a close.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;
    private boolean loading;
    private ATAdInfo shownAd;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Only a missing or failed ATSDK.init or an empty placement id fails the load
                // here; the real SDK can also fail on network errors or when no ad fills the slot,
                // which this stub never reports.
                AdError error = ATSDK.checkLoad(placementId);
                if (error != null) {
                    if (listener != null) listener.onBannerFailed(error);
                    return;
                }
                final ATAdInfo info = new ATAdInfo(0, 0.0);
                shownAd = info;
                removeAllViews();
                TextView body = new TextView(getContext());
                body.setText("Ad " + placementId);
                body.setTextColor(Color.WHITE);
                body.setBackgroundColor(Color.rgb(0x30, 0x3F, 0x9F));
                body.setGravity(Gravity.CENTER);
                body.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onBannerClicked(info);
                    }
                });
                addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                TextView close = new TextView(getContext());
                close.setText("×");
                close.setTextColor(Color.WHITE);
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onBannerClose(info);
                    }
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
                if (listener != null) {
                    listener.onBannerLoaded();
                    listener.onBannerShow(info);
                }
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, shownAd);
    }

    public void destroy() {
        listener = null;
        shownAd = null;
        removeAllViews();
    }
}
