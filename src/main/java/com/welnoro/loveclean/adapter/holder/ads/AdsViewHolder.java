/*
 * Binds an advertising row in a RecyclerView. Each bind tags the container with the adapter
 * position and asks FAdsNative to render a 375x126 native ad into that container, using the item
 * view's context as the hosting Activity.
 */
package com.welnoro.loveclean.adapter.holder.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeListener;
import com.library.ads.FAdsNativeSize;

public class AdsViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout mainLayout;

    public AdsViewHolder(View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.ll_ads);

    }


    public void onBind(int position) {
        // Stores the bound position on the container so it can be read back from that view later.
        mainLayout.setTag(position);

        FAdsNative fAdsNative = new FAdsNative();
        // The cast requires the item view to be inflated with an Activity context; any other
        // context throws ClassCastException here.
        fAdsNative.show((Activity) itemView.getContext(), "YOUR_AD_PLACEMENT_ID", FAdsNativeSize.NATIVE_375x126, mainLayout, new FAdsNativeListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }
}
