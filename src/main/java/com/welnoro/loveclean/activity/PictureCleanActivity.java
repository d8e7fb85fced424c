/*
 * Shows cached pictures and screenshots in two tabs, each with its total size, and keeps those
 * sizes current as files are deleted. attachActivity registers with EventBus and merges
 * PictureManager's thumbnail and data picture lists into cache and its two screenshot lists into
 * screen. It then builds one custom tab view per group and pairs a PicturePagerAdapter with the
 * ViewPager. onFileDeleted receives delete events on the main thread and rewrites the size label
 * of the affected tab, and the registration is undone in onDestroy.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;
import com.welnoro.loveclean.adapter.PicturePagerAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.manager.PictureManager;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.ImHelper;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureCleanActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created in attachActivity with one page per tab, so the page count follows the tab count.
     */
    PagerAdapter pagerAdapter;

    /**
     * Files counted for tab 0; that tab's size label is the summed size of these files.
     */
    private List<File> cache;
    /**
     * Files counted for tab 1, gathered from both screenshot lists.
     */
    private List<File> screen;

    @Override
    protected void attachActivity() {
        // Registered before any delete event can arrive so that onFileDeleted receives them;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        showToolbarIcon();
        setToolbarTitle(getString(R.string.image_clean_title));
        LinkedList<File> thumbnailPics = PictureManager.getInstance().getThumbnailPics();
        LinkedList<File> dataPics = PictureManager.getInstance().getDataPics();
        LinkedList<File> dcimScreens = PictureManager.getInstance().getDcimScreens();
        LinkedList<File> picturesScreens = PictureManager.getInstance().getPicturesScreens();
        // The new lists hold the files present at start, and every later size label is computed
        // from these same lists.
        cache = new ArrayList<>();
        cache.addAll(thumbnailPics);
        cache.addAll(dataPics);
        screen = new ArrayList<>();
        screen.addAll(dcimScreens);
        screen.addAll(picturesScreens);

        // Builds tab 0 for cache and tab 1 for screenshots; each custom view holds a title and a
        // size label that onFileDeleted later finds by tab index.
        for (int i = 0; i < 2; i++) {
            View rootView = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
            TextView titleTv = rootView.findViewById(R.id.tab_title);
            TextView sizeTv = rootView.findViewById(R.id.tab_size);
            switch (i) {
                case 0:
                    titleTv.setText("缓存图片");
                    sizeTv.setText(Formatter.formatShortFileSize(this,
                            ImHelper.getFileListSize(cache)).toUpperCase());
                    break;
                case 1:
                    titleTv.setText("手机截图");
                    sizeTv.setText(Formatter.formatShortFileSize(this,
                            ImHelper.getFileListSize(screen)).toUpperCase());
                    break;
                case 2:
                    titleTv.setText("相似照片");

                    break;
                case 3:
                    titleTv.setText("模糊照片");

                    break;
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(rootView));

        }
        // After the loop getTabCount() is 2, so the adapter is given two pages.
        pagerAdapter = new PicturePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), "图片");
        viewPager.setAdapter(pagerAdapter);

        // Keeps every other page alive: with 2 pages the limit is 1, so both fragments stay
        // created while switching, and the floor of 1 covers a single page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);

        // Listeners run both ways: swiping the pager moves the tab indicator and tapping a tab
        // moves the pager, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Only tabs 0 and 1 send a page-browse event, each with its own page name.
                if (tab.getPosition() == 0) {
                    PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "pic_clean_cache");

                } else if (tab.getPosition() == 1) {
                    PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "pic_clean_screenshot");
                }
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
     * Delivered on the main thread, so the tab views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDeleted (EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.WECHAT_UPDATE_ITEM_WHEN_DELETED) {
            // The message is a Pair of tab index and deleted size. The label shows the start total
            // minus deletedFileSize, so deletedFileSize must be everything removed from that tab
            // so far; e.g. a cache total of 10,000,000 bytes with 2,500,000 deleted shows the
            // short form of 7,500,000.
            Pair<Integer, Long> result = (Pair<Integer, Long>) eventBusMessage.getMessage();
            int fragmentPos = result.first;
            Long deletedFileSize = result.second;
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(fragmentPos);
                if (tab != null) {

                    TextView sizeTv = tab.getCustomView().findViewById(R.id.tab_size);
                    if (sizeTv != null) {
                        switch (fragmentPos) {
                            case 0:
                                sizeTv.setText(Formatter.formatShortFileSize(this,
                                        ImHelper.getFileListSize(cache) - deletedFileSize).toUpperCase());
                                break;
                            case 1:
                                sizeTv.setText(Formatter.formatShortFileSize(this,
                                        ImHelper.getFileListSize(screen) - deletedFileSize).toUpperCase());
                                break;

                            // Any index other than 0 or 1 throws, since only those two tabs have a
                            // file list.
                            default:
                                throw new IllegalArgumentException(MessageFormat.format("fragmentPos: {0} not support", fragmentPos));
                        }
                    }
                }
            }
        }
        // When everything in a tab is removed, the label is set straight to zero bytes without
        // reading the lists.
        if (eventBusMessage.getType() == EventType.WECHAT_UPDATE_ITEM_WHEN_ALL_DELETED) {
            Pair<Integer, Long> result = (Pair<Integer, Long>) eventBusMessage.getMessage();
            int fragmentPos = result.first;

            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(fragmentPos);
                if (tab != null) {

                    TextView sizeTv = tab.getCustomView().findViewById(R.id.tab_size);
                    sizeTv.setText(Formatter.formatShortFileSize(this,
                            0).toUpperCase());
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Matches the register in attachActivity; without it EventBus would keep delivering to,
        // and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, PictureCleanActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_clean;
    }
}
