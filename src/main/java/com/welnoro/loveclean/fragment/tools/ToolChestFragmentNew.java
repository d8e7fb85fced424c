/*
 * Shows the toolbox tab, a vertical list of four sections of tool tiles, and sends tile clicks to
 * the matching screen. initData styles the status bar, logs a page view, registers a battery
 * receiver on the application context, and then builds the section data before the adapter that
 * reads it. Clicks arrive as EventBus messages on the main thread. onToolItemClick maps each click
 * type to an activity and uses cached flags to choose between the memory or cooling screen and the
 * finish screen. The latest battery temperature is kept for the cooling screen. onDestroy
 * unregisters the receiver and unregisters this fragment from EventBus.
 */
package com.welnoro.loveclean.fragment.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.welnoro.loveclean.activity.AppManagerActivity;
import com.welnoro.loveclean.activity.CPUCoolActivity;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.GameBoosterActivity;
import com.welnoro.loveclean.activity.MemoryCleanActivity;
import com.welnoro.loveclean.activity.NotificationCleanActivity;
import com.welnoro.loveclean.activity.PictureScanningActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.activity.TikTokActivity;
import com.welnoro.loveclean.activity.VirusScanningActivity;
import com.welnoro.loveclean.activity.WeChatScanActivity;
import com.welnoro.loveclean.activity.WifiSpeedScannerActivity;
import com.welnoro.loveclean.adapter.ToolChestAdapter;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.model.ToolChestUIModel;
import com.welnoro.loveclean.model.ToolUIModel;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolChestFragmentNew extends BaseFragment {

    /**
     * This field and the two views below are filled by ToolChestFragmentNew_ViewBinding from the
     * inflated layout.
     */
    @BindView(R.id.tool_entry_list)
    RecyclerView toolList;

    @BindView(R.id.tools_toolbar)
    Toolbar mToolbar;
    /**
     * Given to ImmersionBar in initData as the view standing in for the status bar.
     */
    @BindView(R.id.status_bar_view)
    View mStatusBarView;

    /**
     * Battery temperature in degrees Celsius, written by batteryReceiver and passed to
     * CPUCoolActivity. It stays 0 until the first broadcast arrives.
     */
    private float temperature;

    /**
     * The section list, built by setupData and handed to ToolChestAdapter as is.
     */
    private List<ToolChestUIModel> toolChestUIModels;


    public static ToolChestFragmentNew newInstance() {
        return new ToolChestFragmentNew();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool_chest, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sets light status-bar text, hides the navigation bar and leaves keyboard handling off
        // for this tab.
        ImmersionBar with = ImmersionBar.with(this).statusBarView(mStatusBarView).keyboardEnable(false).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        with.init();


        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "toolbox");
        mToolbar.setTitle("工具箱");
        mToolbar.setTitleTextColor(getResources().getColor(com.library.R.color.white));

        //初始化温度
        requireContext().getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // setupData must run before setupRecyclerView, because the adapter is given
        // toolChestUIModels directly; in the other order it would receive null.
        setupData();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        // The receiver was registered on the application context, so it is unregistered from that
        // same context. Because it is an inner class holding this fragment, leaving it registered
        // would keep the fragment reachable.
        EventBus.getDefault().unregister(this);
        requireContext().getApplicationContext().unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs on the main thread because it starts activities. Messages of any type other than
     * TOOL_ITEM_CLICK fall through and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolItemClick(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.TOOL_ITEM_CLICK) {
            // The click type travels as the first element of the message pair; a null value skips
            // the switch.
            ToolUIModel.ClickType clickType = (ToolUIModel.ClickType) eventBusMessage.getMessage().first;
            if (clickType != null) {
                switch (clickType) {
                    case CLEAN:
                        RubbishActivity.start(requireContext());
                        break;
                    case MEMORY:
                        // When AppCacheHelper reports that no memory clean is needed, the user
                        // goes straight to the finish screen with the memory-clean event type.
                        boolean memoryClean = AppCacheHelper.needMemoryClean(requireContext());
                        if (memoryClean) {
                            MemoryCleanActivity.start(requireContext());
                        } else {
                            FinishActivity.start(requireContext(), FinishActivity.EVENT_TYPE_MEMORY_CLEAN);
                        }
                        break;
                    case WECHAT:
                        WeChatScanActivity.start(requireContext());
                        break;
                    case VIRUS:
                        VirusScanningActivity.start(requireContext());
                        break;
                    case WIFI:
                        WifiSpeedScannerActivity.start(requireContext());
                        break;
                    case APP:
                        AppManagerActivity.start(requireContext());
                        break;
                    case NOTIFICATION:
                        NotificationCleanActivity.start(requireContext());
                        break;
                    case PIC_CLEAN:
                        PictureScanningActivity.start(requireContext());
                        break;
                    case COOLING:
                        // Same choice as MEMORY: the cooling screen gets the last temperature
                        // read, or the finish screen opens with the cooler event type.
                        boolean needCooling = AppCacheHelper.needCooling(requireContext());
                        if (needCooling) {
                            CPUCoolActivity.start(requireContext(), temperature);
                        } else {
                            FinishActivity.start(requireContext(), FinishActivity.EVENT_TYPE_PHONE_COOLER);
                        }
                        break;
                    case TIKTOK:
                        TikTokActivity.start(requireContext());
                        break;
                    case GAME:
                        // GAME is the only case that builds its own Intent, and it adds
                        // FLAG_ACTIVITY_NEW_TASK.
                        Intent intent = new Intent(requireContext(), GameBoosterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        requireContext().startActivity(intent);
                        break;
                    default:
                        // A ClickType value with no case above throws here, so a new tile type
                        // needs its own case.
                        throw new IllegalArgumentException("Click tye not support:" + clickType);
                }
            }

        }
    }


    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state right away and
     * then every later change. Each reading is also cached for the home tab's cooling tile.
     */
    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_TEMPERATURE is reported in tenths of a degree Celsius, so a reading of 365
            // becomes 36.5 after the division below. A missing extra gives 0 and so 0.0.
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            temperature = temperature / 10f;
            AppCacheHelper.updateDeviceTemperature(context, temperature);
        }
    };


    /**
     * Builds three tile groups and wraps them into four sections in display order. The second
     * section carries no tiles.
     */
    private void setupData() {
        List<ToolUIModel> cleanTools = new LinkedList<>();
        cleanTools.add(new ToolUIModel(getString(R.string.tool_clean_name), R.drawable.ic_color_rubbish_clean, ToolUIModel.ClickType.CLEAN));
        cleanTools.add(new ToolUIModel(getString(R.string.tool_memory_name), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
        cleanTools.add(new ToolUIModel(getString(R.string.tool_virus_name), R.drawable.ic_color_virus, ToolUIModel.ClickType.VIRUS));
        cleanTools.add(new ToolUIModel(getString(R.string.tool_cooling_name), R.drawable.ic_color_temperature, ToolUIModel.ClickType.COOLING));

        List<ToolUIModel> hotTools = new LinkedList<>();
        hotTools.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
        hotTools.add(new ToolUIModel(getString(R.string.tool_notification_name), R.drawable.ic_color_notification_clean, ToolUIModel.ClickType.NOTIFICATION));
        hotTools.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
        hotTools.add(new ToolUIModel(getString(R.string.tool_pic_clean_name), R.drawable.ic_color_image_clean, ToolUIModel.ClickType.PIC_CLEAN));

        List<ToolUIModel> acceTools = new LinkedList<>();
        acceTools.add(new ToolUIModel(getString(R.string.tool_wifi_name), R.drawable.ic_color_wifi, ToolUIModel.ClickType.WIFI));
        acceTools.add(new ToolUIModel(getString(R.string.tool_game_name), R.drawable.ic_color_game, ToolUIModel.ClickType.GAME));
        acceTools.add(new ToolUIModel(getString(R.string.tool_app_name), R.drawable.ic_color_app_manager, ToolUIModel.ClickType.APP));

        toolChestUIModels = new ArrayList<>();
        // The second argument is 1001 and 1002 for the first two sections, and both of the last
        // two sections pass 1003.
        toolChestUIModels.add(new ToolChestUIModel("热门功能", 1001, cleanTools));
        toolChestUIModels.add(new ToolChestUIModel("广告", 1002));
        toolChestUIModels.add(new ToolChestUIModel("专清功能", 1003, hotTools));
        toolChestUIModels.add(new ToolChestUIModel("优化功能", 1003, acceTools));
    }


    private void setupRecyclerView() {
        // Removing the item animator turns off RecyclerView's add, remove and change animations
        // for this list.
        toolList.setItemAnimator(null);
        toolList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter receives the list built by setupData itself, not a copy made here.
        ToolChestAdapter fAdapter = new ToolChestAdapter(toolChestUIModels);
        toolList.setAdapter(fAdapter);
    }
}
