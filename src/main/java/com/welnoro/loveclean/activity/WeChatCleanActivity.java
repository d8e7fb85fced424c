/*
 * Shows four time-range tabs over a ViewPager and passes the requested clean type from the
 * launching intent to the pager adapter. start builds that intent, attachActivity reads it back
 * and builds the tabs, adapter and listeners, and onDestroy calls remove() on the WechatManager
 * singleton.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;
import com.welnoro.loveclean.adapter.WechatPagerAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.manager.WechatManager;

public class WeChatCleanActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    PagerAdapter pagerAdapter;
    /**
     * Extra key shared by start and attachActivity; the type is passed through to the adapter as
     * read.
     */
    private static final String CLEAN_TYPE = "CLEAN TYPE";
    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.wechat_title));
        Intent intent = getIntent();
        // With no intent no tabs, adapter or listeners are set up, leaving the pager empty; a
        // missing extra instead gives a null cleanType.
        if(intent != null){
            String cleanType = intent.getStringExtra(CLEAN_TYPE);
            tabLayout.addTab(tabLayout.newTab()
                    .setText(R.string.one_week_limit_title));
            tabLayout.addTab(tabLayout.newTab()
                    .setText(R.string.one_month_limit_title));
            tabLayout.addTab(tabLayout.newTab()
                    .setText(R.string.three_month_limit_title));
            tabLayout.addTab(tabLayout.newTab()
                    .setText(R.string.early_title));
            // The adapter gets the tab count, four after the calls above.
            pagerAdapter = new WechatPagerAdapter(getSupportFragmentManager(),
                    tabLayout.getTabCount(), cleanType);
            viewPager.setAdapter(pagerAdapter);
            // If the adapter reports 4 pages the limit is 3, so every other page stays loaded;
            // with 0 or 1 page it is 1.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ?
                    pagerAdapter.getCount() -1 :1);

            // The two listeners keep tabs and pages in step: a swipe selects the matching tab, and
            // a tab tap moves the pager.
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_clean;
    }

    @Override
    protected void onDestroy() {
        // Runs before the base class's own teardown.
        WechatManager.getInstance().remove();
        super.onDestroy();
    }
    public static void start(Context context,String cleanType){
        Intent starter = new Intent(context, WeChatCleanActivity.class);
        starter.putExtra(CLEAN_TYPE,cleanType);
        // NEW_TASK lets start work from a context that is not an activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
