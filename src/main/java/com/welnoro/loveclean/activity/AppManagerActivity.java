/*
 * Shows the installed-app manager screen, or a panel asking for usage-access permission when
 * checkUsageStats reports that permission missing. attachActivity and the granted callback of
 * clickPermission run the same check. Each one either shows the permission panel or attaches an
 * AppManagerAdapter to the ViewPager and links the tabs to it. The search box and onResume reach
 * the pages only through EventBus, posting a Pair of the ViewPager's current page index with
 * either the query text or the number 1. The view fields are filled and cleared by the matching
 * binding class.
 */
package com.welnoro.loveclean.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;
import com.library.ads.FAdsSplash;
import com.welnoro.loveclean.adapter.AppManagerAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用管理
 */
public class AppManagerActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_permission)
    LinearLayout mPermissionLayout;
    @BindView(R.id.rl_list)
    RelativeLayout mListLayout;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the screen can be started from a non-Activity Context, such
     * as an application context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AppManagerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appmanager;
    }

    /**
     * The list pages are created only when checkUsageStats returns false. While it returns true
     * the pager is left without an adapter and the list layout stays hidden.
     */
    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.app_title));
        if (checkUsageStats(AppManagerActivity.this)) {
            mPermissionLayout.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
        } else {
            mPermissionLayout.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new AppManagerAdapter(getSupportFragmentManager(), AppManagerActivity.this));
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_manager, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        SearchView mSearchView = (SearchView) searchMenuItem.getActionView();
        // The SearchView's inner text field is looked up by id so its width, text size and hint
        // can be set directly.
        EditText mEditInput = mSearchView.findViewById(com.library.R.id.search_src_text);

        // Setting the minimum width to the largest int makes the input stretch across whatever
        // width the toolbar gives it.
        mEditInput.setMinWidth(Integer.MAX_VALUE);
        mEditInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(com.yeahmobi.permission.R.dimen.normal));
        mEditInput.setHint("请输入搜索的内容");

        // Ties the SearchView to this activity's searchable configuration through SearchManager.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change posts a SEARCH event carrying a Pair of the visible page index
                // and the current text; the filtering itself is left to whatever subscribes to
                // SEARCH. Returning false keeps the SearchView's default handling.
                EventBus.getDefault().post(new EventBusMessage<>(EventType.SEARCH,
                        new Pair<>(mViewPager.getCurrentItem(), newText)));
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is tracked, but every item, search included, still reaches the
        // superclass handler.
        if (item.getItemId() == R.id.search) {
            PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "应用管理页面查找按钮");
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_permission)
    public void clickPermission() {
        // TURN_OFF is set to true before the request starts and reset to false in both the granted
        // and the denied callback, so it stays true only while the permission flow is pending.
        FAdsSplash.TURN_OFF = true;
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "app_manage_privacy");
        StormPermission.with(this)
                .rationaleOption(PermissionRationaleOption.NONE)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                .permission("USAGE_ACCESS_SETTINGS")
                .withPersuadePage(true)
                .onGranted(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permission) {
                        FAdsSplash.TURN_OFF = false;
                        // Re-runs the same check as attachActivity instead of assuming success, so
                        // the list is built only if checkUsageStats now returns false.
                        if (checkUsageStats(AppManagerActivity.this)) {
                            mPermissionLayout.setVisibility(View.VISIBLE);
                            mListLayout.setVisibility(View.GONE);
                        } else {
                            mPermissionLayout.setVisibility(View.GONE);
                            mListLayout.setVisibility(View.VISIBLE);
                            mViewPager.setAdapter(new AppManagerAdapter(getSupportFragmentManager(), AppManagerActivity.this));
                            mTabLayout.setupWithViewPager(mViewPager);
                        }
                    }
                }).onDenied(new PermissionAction() {
            @Override
            public void onAction(List<String> permission) {
                FAdsSplash.TURN_OFF = false;
            }
        }).request();
    }

    /**
     * 是否缺少“有权查看使用权限的应用”权限
     *
     * @param activity       Activity
     * @return true 代表没有授权；已授权或者API版本不大于23时返回 false
     */
    public boolean checkUsageStats(Activity activity) {
        int api = Build.VERSION.SDK_INT;// 设备的API level
        // Only API 24 and above are checked here, so on older devices the list is shown without
        // asking.
        if (api > Build.VERSION_CODES.M) {
            boolean granted = false;
            // For the current uid and package, the app-op mode decides the result, falling back to
            // the manifest permission only for MODE_DEFAULT.
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), activity.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                // MODE_DEFAULT 时以 PACKAGE_USAGE_STATS 权限的授予情况为准
                granted = (activity.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
            } else {
                // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED, counts
                // as not granted.
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }
            // The result is inverted because callers treat true as "permission missing" and then
            // show the permission panel.
            return !granted;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is null once the binding's unbind has run, and the post is skipped then.
        // Otherwise each resume posts APP_UNINSTALL with the current page index paired with 1.
        if (mViewPager != null) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.APP_UNINSTALL,
                    new Pair<>(mViewPager.getCurrentItem(), 1)));
        }
    }
}
