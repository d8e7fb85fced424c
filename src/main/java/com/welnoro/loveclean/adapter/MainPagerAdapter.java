/*
 * Pages through a fixed list of fragments that already exist. Instead of letting the base class
 * detach pages, it shows a fragment when its page is instantiated and hides it when the page is
 * destroyed. Off-screen pages therefore stay attached in the FragmentManager.
 */
package com.welnoro.loveclean.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * The same instances are returned by getItem and hidden in destroyItem, so the order of this
     * list must not change while the pager uses it.
     */
    private final List<Fragment> mFragments;

    public MainPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragments = fragments;

    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already added for this position, or else adds the one
        // from getItem, before it is shown here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss lets the transaction run even after the host has saved its
        // state, at the cost of losing it on restore.
        mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    // Fragments are hidden rather than destroyed so they keep their state
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the fragment up by position in the list instead of casting the object argument.
        Fragment fragment = mFragments.get(position);
        mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
