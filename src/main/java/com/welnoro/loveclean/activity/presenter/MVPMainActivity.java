/*
 * Hosts the main screen: four pages in a ViewPager linked to a TabLayout with custom tab views,
 * followed by a consent dialog and a runtime permission request. initData fixes the order of
 * setup: tab tables, fragments and adapter, tab views, bars, the ad preload, and then the dialog.
 * Agreeing leads to initPermission and refusing finishes the activity. A grant posts an EventBus
 * message and starts reporting, and the upgrade check runs whether permissions are granted or
 * denied. The presenter reads this activity and its fragment manager back through the
 * MainContract.View methods.
 */
package com.welnoro.loveclean.activity.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.kingclean.uicomponents.dialogs.builder.DialogBuilder;
import com.android.kingclean.uicomponents.dialogs.builder.DialogMessageBuilder;
import com.android.kingclean.uicomponents.dialogs.model.rule.LinkRule;
import com.android.kingclean.uicomponents.dialogs.model.rule.Rule;
import com.android.kingclean.upgrade.BuglyBeta;
import com.zalderex.superloveclean.R;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.elrotia.component.ex.bi.ExResponse;
import com.library.ads.FAdsInterstitial;
import com.library.bi.Bi;
import com.elrotia.components.push.web.WebActivity;
import com.elrotia.components.push.web.WebViewConfig;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.mvp.base.BaseActivity;
import com.mitarel.weallibrary.mvp.ui.fragment.WealFragment;
import com.welnoro.loveclean.adapter.MainPagerAdapter;
import com.welnoro.loveclean.fragment.home.HomeFragmentNew;
import com.welnoro.loveclean.fragment.tools.ToolChestFragmentNew;
import com.welnoro.loveclean.fragment.user.UserCenterFragmentNew;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MVPMainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Filled by MVPMainActivity_ViewBinding from R.id.view_pager; the field is null before binding
     * and again after unbind.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Parallel tables indexed by tab position: title string, unselected icon and selected icon.
     * Each holds four entries to match the four pages added in initData, so getTabView throws
     * ArrayIndexOutOfBoundsException if a page is added without an entry here.
     */
    private int[] tabTitle, tabIcon, tabIcon_select;


    /**
     * Page order of the ViewPager; entry i is shown under tab i, so this order must match the
     * tables above.
     */
    private final List<Fragment> mMainFragmentList = new ArrayList<>();

    @Override
    public FragmentManager getSupportMFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Builds one tab's custom view from the three tables at position. If select is true it uses
     * the selected icon and the primary color, otherwise the unselected icon and gray text; for
     * example, position 1 with select false shows ic_tab_tools_unselected with the tab2 title in
     * gray. Because the parent is null, the layout's root layout params are not applied.
     */
    public View getTabView(int position, boolean select) {
        View tabContent = LayoutInflater.from(this).inflate(R.layout.view_tabbar_item, null);
        ImageView tabIconImg = (ImageView) tabContent.findViewById(R.id.tabIcon);
        TextView tabTitleText = (TextView) tabContent.findViewById(R.id.tabText);

        tabIconImg.setImageResource(select ? tabIcon_select[position] : tabIcon[position]);
        tabTitleText.setText(getString(tabTitle[position]));
        tabTitleText.setTextColor(getResources().getColor(select ? com.mitarel.weallibrary.R.color.colorPrimary : R.color.font_gray));
        return tabContent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Filled before the tab loop below, because getTabView reads these tables. Index 2 uses
        // the same mipmap in both tables, so that tab's icon looks the same whether or not it is
        // selected.
        tabTitle = new int[]{R.string.tab1, R.string.tab2, R.string.tab5, R.string.tab4};
        tabIcon = new int[]{R.drawable.ic_tab_clean_unselected, R.drawable.ic_tab_tools_unselected, R.mipmap.ic_welfare, R.drawable.ic_tab_me_unselected};
        tabIcon_select = new int[]{R.drawable.ic_tab_clean_selected, R.drawable.ic_tab_tools_selected, R.mipmap.ic_welfare, R.drawable.ic_tab_me_selected};


        // The order of insertion sets the page order and must line up with tabTitle, tabIcon and
        // tabIcon_select.
        mMainFragmentList.add(HomeFragmentNew.newInstance());
        mMainFragmentList.add(ToolChestFragmentNew.newInstance());
        mMainFragmentList.add(WealFragment.newInstance());
        mMainFragmentList.add(UserCenterFragmentNew.newInstance());

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(mMainFragmentList, getSupportFragmentManager());
        mViewPager.setAdapter(mainPagerAdapter);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after it; views set earlier would be removed along with the old tabs. Only tab
        // 0 gets the selected look, because a new adapter starts on page 0.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i, i == 0));
        }

        initImmersionBar();
        // The interstitial that the result pages show is loaded once the user reaches the main screen.
        FAdsInterstitial.load(this, SPUtils.getString("INTERSTITIAL_ID"));
        // The dialog is shown asynchronously, so initData returns without waiting for the user's
        // answer.
        requestPermission();
    }

    /**
     * Shows the consent dialog with linked policy text, two highlighted lines and a checkbox. The
     * close image is hidden, which leaves the two buttons as the way to answer.
     */
    private void requestPermission() {
        DialogBuilder.create(getString(com.qq.e.R.string.app_name))
                .bannerRes(R.mipmap.ic_upgrade_dialog_top)
                .message(DialogMessageBuilder.create()
                        .addMessage(getString(R.string.splash_permission_title))
                        .addMessageWithLink(getString(R.string.splash_permission_text),
                                new LinkRule(11, 18, view -> openPrivacyLink()),
                                new LinkRule(19, 25, view -> openUserGuardLink())
                        )
                        .addMessageWithHighlight("设备信息：获取设备识别码;", new Rule(0, 5))
                        .addMessageWithHighlight("位置信息：获取地理位置信息;", new Rule(0, 5))
                        .addMessageWithCheckbox("我已阅读并同意用户服务协议和隐私政策"))
                .showCloseImage(false)
                .positiveButtonText("同意")
                .negativeButtonText("拒绝")
                .dismissAction(option -> {
                    // POSITIVE starts the runtime permission request and NEGATIVE finishes the
                    // activity. Any other dismiss option matches no case, so the activity stays
                    // open and no permissions are requested.
                    switch (option) {
                        case POSITIVE:
                            initPermission();
                            break;
                        case NEGATIVE:
                            finish();
                            break;
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "Dynamic");

    }

    /**
     * Opens the privacy page in WebActivity; openUserGuardLink below builds the same config and
     * differs only in the page it opens.
     */
    private void openPrivacyLink() {
        WebViewConfig config = new WebViewConfig();
        config
                .setTitleBackgroundColor(com.mitarel.weallibrary.R.color.colorPrimary)
                .setBackText("关闭")
                .setBackBtnRes(R.drawable.ic_back)
                .setShowBackText(true)
                .setShowMoreBtn(false)
                .setShowTitleLine(false)
                .setShowTitleView(true)
                .setTitleBackgroundRes(-1)
                .setBackTextColor(-1)
                .setTitleTextColor(-1)
                .setStateBarTextColorDark(false)
                .setTitleLineColor(com.library.R.color.white)
                .setShowBanner(false);

        WebActivity.openWebView(this, "http://terms.example/privacypolicy.html", config);
    }

    private void openUserGuardLink() {
        WebViewConfig config = new WebViewConfig();
        config
                .setTitleBackgroundColor(com.mitarel.weallibrary.R.color.colorPrimary)
                .setBackText("关闭")
                .setBackBtnRes(R.drawable.ic_back)
                .setShowBackText(true)
                .setShowMoreBtn(false)
                .setShowTitleLine(false)
                .setShowTitleView(true)
                .setTitleBackgroundRes(-1)
                .setBackTextColor(-1)
                .setTitleTextColor(-1)
                .setStateBarTextColorDark(false)
                .setTitleLineColor(com.library.R.color.white)
                .setShowBanner(false);

        WebActivity.openWebView(this, "http://terms.example/rights.html", config);
    }

    /**
     * Requests storage read and write plus phone state at runtime. The granted callback posts
     * MAIN_PERMISSION on the default EventBus, then starts reporting, then checks for an upgrade.
     * The denied callback only checks for an upgrade, so reporting starts only after a grant.
     */
    private void initPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_PERMISSION, new Pair<>(1, 1)));
                        initReport();
                        BuglyBeta.checkUpgrade(false, false);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        BuglyBeta.checkUpgrade(false, false);
                    }
                })
                .start();
    }

    /**
     * Starts Bi reporting with the string "ddl" and hands each response to ExResponse.parseJson
     * with this activity as context.
     */
    private void initReport() {
        Bi.initReport(this, "ddl", response -> ExResponse.parseJson(this, response));
    }


    @Override
    public void showMessage(String message) {
    }


    // Back jumps to the first tab before leaving the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs only for Back. Returning false reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getCurrentItem() != 0) {
            // Moving the pager also moves the linked TabLayout selection, because the two were
            // connected by setupWithViewPager.
            mViewPager.setCurrentItem(0);
            return false;
        }
        // On page 0, and for any key other than Back, the superclass decides how the key is
        // handled.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the navigation bar and keeps the status bar text light.
     */
    private void initImmersionBar() {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }


    /**
     * Builds MainComponent, which injects the presenter; the presenter then logs in on create.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // view(this) binds the activity as the MainContract.View that MainPresenter's constructor
        // receives. Both appComponent and view must be set before build.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public FragmentActivity getActivity() {
        // The presenter passes this activity to MitaRelUtils and RxPermissions.
        return this;
    }
}
