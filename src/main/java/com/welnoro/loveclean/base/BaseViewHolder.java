/*
 * Each constructor stores its owner and registers the same observer on that owner's lifecycle. On
 * ON_DESTROY the observer unregisters itself and calls the fragment hook or the activity hook.
 * Which hook runs depends on which constructor set its field.
 */
package com.welnoro.loveclean.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A card holder that belongs to a fragment or an activity. When its owner is destroyed it gets
 * onFragmentDestroy or onActivityDestroy, where subclasses release receivers and subscriptions.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Fragment mFragment;
    protected FragmentActivity mActivity;

    private final LifecycleEventObserver ownerObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Unregistering here keeps the lifecycle from holding on to this holder after the
                // destroy event.
                source.getLifecycle().removeObserver(this);
                // Only one of the two owner fields is set; a non-null fragment means the fragment
                // constructor was used.
                if (mFragment != null) {
                    onFragmentDestroy();
                } else {
                    onActivityDestroy();
                }
            }
        }
    };

    public BaseViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.mFragment = fragment;
        // Observes the fragment's own lifecycle, not its view's, so the hook runs when the
        // fragment is destroyed.
        fragment.getLifecycle().addObserver(ownerObserver);
    }

    public BaseViewHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        this.mActivity = activity;
        activity.getLifecycle().addObserver(ownerObserver);
    }

    /** Fills the card's views. */
    public void onBind() {
    }

    /**
     * Empty by default; subclasses override it to release what they registered.
     */
    public void onFragmentDestroy() {
    }

    public void onActivityDestroy() {
    }
}
