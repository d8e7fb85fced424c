/*
 * Supplies the view for AnyThink native ads from R.layout.native_ad_item and fills it with one
 * ad's content. The SDK calls createView and then renderAdView. renderAdView either shows the
 * network's template view alone or fills the title, description, call-to-action, source, icon,
 * ad-choice logo and media area itself. While it fills them it collects the views that should
 * respond to clicks. getClickView returns that list for NativeAd.prepare, so it has to be read
 * after renderAdView has run.
 */
package com.library.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.library.R;

import java.util.ArrayList;
import java.util.List;

public class FAdsNativeATRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Inflated once and reused for every later ad this renderer shows.
     */
    View mDevelopView;
    Context mContext;
    /**
     * Filled again on each render. Callers get this same list object, not a copy.
     */
    List<View> mClickView = new ArrayList<>();
    int mNetworkType;

    public FAdsNativeATRender(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            // Inflated with a null root, so the layout's own root params are not applied here.
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        // An Android view can have only one parent, so the reused view is detached from its old
        // container before it is returned.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        // Cleared so that views from an earlier render do not stay clickable.
        mClickView.clear();

        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView textView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView sourceView = view.findViewById(R.id.native_ad_from);
        FrameLayout mediaViewLayout = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconImage = view.findViewById(R.id.native_ad_image);
        ATNativeImageView sourceImageView = view.findViewById(R.id.native_ad_logo);

        //Clear the content left from a previous render
        titleView.setText("");
        textView.setText("");
        ctaView.setText("");
        sourceView.setText("");
        titleView.setText("");

        // Images and child views from the earlier ad are removed, which matters because the same
        // root view is used again.
        mediaViewLayout.removeAllViews();
        iconImage.removeAllViews();
        sourceImageView.setImageDrawable(null);

        View adMediaView = nativeAd.getAdMediaView(mediaViewLayout, mediaViewLayout.getWidth());
        // Template ads bring their own finished view. The self-rendered fields are hidden, and the
        // media area holds only that view, at full width and its own height.
        if (nativeAd.isNativeExpress()) {
            //Template rendering scene
            titleView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            sourceImageView.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            mediaViewLayout.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            //Self-rendering scenes
            titleView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            ctaView.setVisibility(View.VISIBLE);
            sourceImageView.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);

            View iconView = nativeAd.getAdIconView();
            ATNativeImageView placeholderImageView = new ATNativeImageView(mContext);

            // If the network gives no icon view, an image loaded from the icon URL takes its
            // place. Only that substitute is made clickable; a network icon view is not.
            if (iconView == null) {
                iconImage.addView(placeholderImageView);
                placeholderImageView.setImage(nativeAd.getIconImageUrl());
                mClickView.add(placeholderImageView);
            } else {
                iconImage.addView(iconView);
            }

            //Only support network pictures
            if (!TextUtils.isEmpty(nativeAd.getAdChoiceIconUrl())) {
                sourceImageView.setImage(nativeAd.getAdChoiceIconUrl());
            }

            //Video
            if (adMediaView != null) {
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                mediaViewLayout.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                //picture
                ATNativeImageView mainImageView = new ATNativeImageView(mContext);
                mainImageView.setImage(nativeAd.getMainImageUrl());
                FrameLayout.LayoutParams mainImageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mainImageView.setLayoutParams(mainImageParams);
                mediaViewLayout.addView(mainImageView, mainImageParams);
                mClickView.add(mainImageView);
            }

            titleView.setText(nativeAd.getTitle());
            textView.setText(nativeAd.getDescriptionText());
            ctaView.setText(nativeAd.getCallToActionText());

            // The source label is shown only for a non-empty value and is hidden otherwise.
            if (!TextUtils.isEmpty(nativeAd.getAdFrom())) {
                sourceView.setText(nativeAd.getAdFrom() != null ? nativeAd.getAdFrom() : "");
                sourceView.setVisibility(View.VISIBLE);
            } else {
                sourceView.setVisibility(View.GONE);
            }

            // Title, description and call-to-action are always clickable in self-rendered ads, so
            // at most five views go into the list.
            mClickView.add(titleView);
            mClickView.add(textView);
            mClickView.add(ctaView);
        }
    }

    public List<View> getClickView() {
        return mClickView;
    }
}
