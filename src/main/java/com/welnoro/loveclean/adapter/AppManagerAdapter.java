package com.welnoro.loveclean.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnoro.loveclean.fragment.AllAppFragment;
import com.welnoro.loveclean.fragment.AppResetFragment;
import com.welnoro.loveclean.fragment.More4weekFragment;
import com.zalderex.superloveclean.R;

/**
 * The three app-manager tabs. The position is the tab index that the search (1009) and refresh
 * (1012) events carry: 0 unused for a month, 1 apps by size, 2 all apps.
 */
public class AppManagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public AppManagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.app_manager_tabs);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new More4weekFragment();
            case 1:
                return new AppResetFragment();
            default:
                return new AllAppFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
