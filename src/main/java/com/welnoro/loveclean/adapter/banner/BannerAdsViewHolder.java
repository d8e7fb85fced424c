/*
 * Holds one banner page that shows a native ad, looking up the RelativeLayout (R.id.ll_ads) into
 * which MultipleTypesAdapter places the ad.
 */
package com.welnoro.loveclean.adapter.banner;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;

public class BannerAdsViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout adsContainer;

    public BannerAdsViewHolder(View itemView) {
        super(itemView);
        adsContainer = (RelativeLayout) itemView.findViewById(R.id.ll_ads);
    }
}
