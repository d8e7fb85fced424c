/*
 * Supplies a fixed number of pager pages, each a WeChatCleanFragment built from the shared clean
 * type and its own position.
 */
package com.welnoro.loveclean.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnoro.loveclean.fragment.WeChatCleanFragment;

public class WechatPagerAdapter extends FragmentPagerAdapter {

    int tabCount;
    String cleanType;

    public WechatPagerAdapter(@NonNull FragmentManager fm, int tabCount,String cleanType) {
        super(fm);
        this.tabCount = tabCount;
        this.cleanType = cleanType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the same cleanType; position runs from 0 to
        // tabCount - 1.
        return new WeChatCleanFragment(cleanType,position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }


}
