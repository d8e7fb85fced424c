/*
 * Base screen for cleaning a messaging app's data by time range: it shows four tabs linked to a
 * ViewPager. attachActivity reads the clean type from the launching intent, then builds an
 * IMPagerAdapter from the tab count, the subclass's getImType and that clean type. Page swipes
 * select tabs and tab taps move the pager, so the two stay in step from either side.
 */
package com.welnoro.loveclean.activity.im;

import android.content.Intent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;
import com.welnoro.loveclean.adapter.IMPagerAdapter;
import com.welnoro.loveclean.base.BaseActivity;

public abstract class IMCleanActivity extends BaseActivity {

    /**
     * Intent extra key read in init. Launch helpers such as QQCleanActivity.start put the clean
     * type under it.
     */
    protected static final String KEY_CLEAN_TYPE = "CLEAN TYPE";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    PagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_clean;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        Intent intent = getIntent();
        // With no intent, init never runs, so no tabs or adapter are set up.
        if (intent != null) {
            init(intent);
        }
    }

    private void init(Intent intent) {
        // May be null when the extra is missing; it is passed on to the adapter unchanged.
        String cleanType = intent.getStringExtra(KEY_CLEAN_TYPE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.one_week_limit_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.one_month_limit_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.three_month_limit_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.early_title));
        // The page count comes from the tab count, so the four tabs added above fix it at four
        // pages.
        pagerAdapter = new IMPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getImType(), cleanType);
        viewPager.setAdapter(pagerAdapter);
        // 保留所有页面，切换标签时不重新创建
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Lets the subclass pick the type passed to IMPagerAdapter; QQCleanActivity returns 1.
     */
    protected abstract int getImType();
}
