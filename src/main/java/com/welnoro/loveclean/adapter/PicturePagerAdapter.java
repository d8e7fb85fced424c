/*
 * Builds one PictureCleanFragment per page. The page count is fixed when the adapter is
 * constructed, and every page gets the same clean type together with its own position.
 */
package com.welnoro.loveclean.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnoro.loveclean.fragment.PictureCleanFragment;

/**
 * One PictureCleanFragment per tab, told the clean type and its tab index.
 */
public class PicturePagerAdapter extends FragmentPagerAdapter {

    private final int tabCount;
    private final String cleanType;

    public PicturePagerAdapter(@NonNull FragmentManager fm, int tabCount, String cleanType) {
        super(fm);
        this.tabCount = tabCount;
        this.cleanType = cleanType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position tells each fragment which tab it stands for.
        return PictureCleanFragment.newInstance(cleanType, position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
