/*
 * Works as the SDK's native renderer. createView supplies an empty FrameLayout, renderAdView fills
 * it and wraps that same container in a new ContentFragment, and callers then fetch the fragment.
 * getContentFragment is therefore meaningful only after a render, and each render replaces the
 * fragment from the one before.
 */
package com.library.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * Renders a content ("draw") ad full screen and hands it out as a Fragment: the ad's media view
 * when it has one, else its title.
 */
public class KSContentRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Holds only the latest rendered ad's fragment.
     */
    private Fragment mContentFragment;

    @Override
    public View createView(Context context, int networkType) {
        return new FrameLayout(context);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        FrameLayout container = (FrameLayout) view;
        // Clearing first lets the same container be rendered again without old ad views stacking
        // up.
        container.removeAllViews();
        View media = nativeAd.getAdMediaView(container);
        // A network that gives no media view still fills the screen, with the ad's title shown
        // centred in white on black.
        if (media == null) {
            TextView title = new TextView(view.getContext());
            title.setText(nativeAd.getTitle());
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            media = title;
        } else if (media.getParent() != null) {
            ((ViewGroup) media.getParent()).removeView(media);
        }
        // A view may have only one parent, so the media view was detached from any earlier parent
        // above; otherwise addView would throw.
        container.addView(media, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The fragment receives the container itself, so the view it shows is exactly the one the
        // SDK rendered into.
        ContentFragment fragment = new ContentFragment();
        fragment.mContentView = container;
        mContentFragment = fragment;
    }

    /**
     * Null until an ad was rendered.
     */
    public Fragment getContentFragment() {
        return mContentFragment;
    }

    /**
     * Shows the rendered ad; recreated by the system it has none and stays empty.
     */
    public static class ContentFragment extends Fragment {
        View mContentView;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
            if (mContentView == null) {
                return new FrameLayout(inflater.getContext());
            }
            // When the view is created again after a detach, the container can still sit in its
            // old parent, and it must be removed from there before it is returned.
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            return mContentView;
        }
    }
}
