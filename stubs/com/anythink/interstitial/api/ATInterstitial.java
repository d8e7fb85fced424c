// Stand-in for the AnyThink (TopOn) interstitial: a load readies a local placeholder ad (nothing is fetched); show puts it in a full-screen dialog whose body reports a click and whose close button reports the close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean loading;
    private ATAdInfo readyAd;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Reports on the main thread to whichever listener is set by then. A load while one runs, or
     * while an ad is ready, does nothing.
     */
    public void load() {
        if (loading || readyAd != null) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                AdError error = ATSDK.checkLoad(placementId);
                if (error != null) {
                    if (listener != null) listener.onInterstitialAdLoadFail(error);
                    return;
                }
                readyAd = new ATAdInfo(0, 0.0);
                if (listener != null) listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, readyAd);
    }

    /**
     * Shows the ready ad once; without one, or on a closing activity, nothing happens.
     */
    public void show(Activity activity, String scenario) {
        if (readyAd == null || activity == null || activity.isFinishing()) {
            return;
        }
        final ATAdInfo info = readyAd;
        readyAd = null;

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0x30, 0x3F, 0x9F));

        TextView body = new TextView(activity);
        body.setText("Ad " + placementId);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onInterstitialAdClicked(info);
            }
        });
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) listener.onInterstitialAdClose(info);
            }
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
