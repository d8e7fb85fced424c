/*
 * Builds the toolbox screen: a vertical list of three titled sections of tool entries, and it
 * opens the matching tool screen when an entry is tapped. setupData must run before
 * setupRecyclerView, because the adapter is built from the list that setupData fills. Tap events
 * arrive on the greenrobot EventBus as messages of type TOOL_ITEM_CLICK and are routed to
 * onToolItemClick. A battery broadcast receiver keeps the temperature field current and stores
 * each reading through AppCacheHelper. The cooling tool later uses that field.
 */
package com.welnoro.loveclean.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.MainApplication;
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
import com.welnoro.loveclean.activity.WifiSpeedScannerActivity;
import com.welnoro.loveclean.activity.im.QQScanActivity;
import com.welnoro.loveclean.activity.im.WXScanActivity;
import com.welnoro.loveclean.adapter.ToolChestAdapter;
import com.welnoro.loveclean.base.BaseSupportFragment;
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

/**
 * 功能：工具箱界面
 */
public class ToolChestFragment extends BaseSupportFragment {

  @BindView(R.id.tool_entry_list) RecyclerView toolList;
  @BindView(R.id.tools_toolbar) Toolbar mToolbar;
  @BindView(R.id.status_bar_view) View mStatusBarView;
  /**
   * The last battery temperature received, in degrees Celsius. It stays 0 until the first battery
   * broadcast reaches batteryReceiver.
   */
  private float temperature;

  /**
   * Holds the three sections built in setupData. The same list is handed to ToolChestAdapter.
   */
  private List<ToolChestUIModel> toolChestUIModels;

  /**
   * Runs on every ACTION_BATTERY_CHANGED broadcast. It updates the temperature field and also
   * saves the value through AppCacheHelper for other screens.
   */
  BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // The extra is reported in tenths of a degree, so a reading of 325 becomes 32.5F. A missing
      // extra gives 0.
      temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0F;
      AppCacheHelper.updateDeviceTemperature(context, temperature);
    }
  };

  @Override public int getLayoutId() {
    return R.layout.fragment_tool_chest;
  }

  @Override public void initView(View rootView, Bundle savedInstanceState) {
    super.initView(rootView, savedInstanceState);
    // Links the status bar spacer view to ImmersionBar, uses light status bar text and hides the
    // navigation bar on this screen.
    ImmersionBar.with(this)
        .statusBarView(mStatusBarView)
        .keyboardEnable(false)
        .statusBarDarkFont(false)
        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        .init();
    PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "toolbox");
    // This registration is paired with the unregister call in onDestroy. Without that call the bus
    // would keep delivering clicks to a destroyed fragment.
    EventBus.getDefault().register(this);
    mToolbar.setTitle("工具箱");
    mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));

    // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
    // right after it registers. It is registered on the application context, so onDestroy must
    // unregister it on that same context.
    requireContext().getApplicationContext()
        .registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }

  @Override public void initData(View rootView, Bundle savedInstanceState) {
    super.initData(rootView, savedInstanceState);
    setupData();
    setupRecyclerView();
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    // Unregistering on the application context matches the registration in initView.
    requireContext().getApplicationContext().unregisterReceiver(batteryReceiver);
    super.onDestroy();
  }

  /**
   * The MAIN thread mode delivers the event on the UI thread, which the activity launches below
   * need.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onToolItemClick(EventBusMessage message) {
    // Messages of other event types on the shared bus are ignored.
    if (message.getType() == EventType.TOOL_ITEM_CLICK) {
      // The click type is carried as the first element of the message pair. A null value falls
      // through without doing anything.
      ToolUIModel.ClickType clickType = (ToolUIModel.ClickType) message.getMessage().first;
      if (clickType != null) {
        // If a result screen is in front, it is closed first, so the newly chosen tool does not
        // stack on top of it.
        if (MainApplication.getCurrentActivity() instanceof FinishActivity) {
          MainApplication.getCurrentActivity().finish();
        }
        switch (clickType) {
          case APP:
            AppManagerActivity.start(requireContext());
            break;
          case NOTIFICATION:
            NotificationCleanActivity.start(requireContext());
            break;
          case CLEAN:
            RubbishActivity.start(requireContext());
            break;
          case TIKTOK:
            TikTokActivity.start(requireContext());
            break;
          case WIFI:
            WifiSpeedScannerActivity.start(requireContext());
            break;
          case PIC_CLEAN:
            PictureScanningActivity.start(requireContext());
            break;
          case QQ:
            QQScanActivity.start(requireContext());
            break;
          case MEMORY:
            // When AppCacheHelper reports that no memory clean is needed, the scan is skipped and
            // the result screen opens directly with the memory-clean event type.
            if (AppCacheHelper.needMemoryClean(requireContext())) {
              MemoryCleanActivity.start(requireContext());
            } else {
              FinishActivity.start(requireContext(), FinishActivity.EVENT_TYPE_MEMORY_CLEAN);
            }

            break;
          case VIRUS:
            VirusScanningActivity.start(requireContext());
            break;
          case WECHAT:
            WXScanActivity.start(requireContext());
            break;
          case GAME:
            GameBoosterActivity.start(requireContext());
            break;
          case COOLING:
            // Works the same way as MEMORY. The cooling screen also receives the last battery
            // temperature, which is 0 if no broadcast has arrived yet.
            if (AppCacheHelper.needCooling(requireContext())) {
              CPUCoolActivity.start(requireContext(), temperature);
            } else {
              FinishActivity.start(requireContext(), FinishActivity.EVENT_TYPE_PHONE_COOLER);
            }
            break;
          default:
            // Any click type that is not matched above ends here with an exception.
            throw new IllegalArgumentException("Click tye not support:" + clickType);
        }
      }
    }
  }

  /**
   * Builds three groups of four tools each. Every ToolUIModel pairs a label, an icon and the
   * ClickType that onToolItemClick switches on.
   */
  private void setupData() {
    List<ToolUIModel> headerList = new LinkedList<>();
    headerList.add(new ToolUIModel(getString(R.string.tool_clean_name), R.drawable.ic_color_rubbish_clean,
        ToolUIModel.ClickType.CLEAN));
    headerList.add(new ToolUIModel(getString(R.string.tool_memory_name), R.drawable.ic_color_booster, ToolUIModel.ClickType.MEMORY));
    headerList.add(new ToolUIModel(getString(R.string.tool_virus_name), R.drawable.ic_color_virus, ToolUIModel.ClickType.VIRUS));
    headerList.add(new ToolUIModel(getString(R.string.tool_cooling_name), R.drawable.ic_color_temperature, ToolUIModel.ClickType.COOLING));

    List<ToolUIModel> clearList = new LinkedList<>();
    clearList.add(new ToolUIModel(getString(R.string.tool_wechat_name), R.drawable.ic_color_wechat, ToolUIModel.ClickType.WECHAT));
    clearList.add(new ToolUIModel(getString(R.string.tool_notification_name), R.drawable.ic_color_notification_clean, ToolUIModel.ClickType.NOTIFICATION));
    clearList.add(new ToolUIModel(getString(R.string.tool_tiktok_name), R.drawable.ic_color_tiktok, ToolUIModel.ClickType.TIKTOK));
    clearList.add(new ToolUIModel(getString(R.string.tool_pic_clean_name), R.drawable.ic_color_image_clean, ToolUIModel.ClickType.PIC_CLEAN));

    List<ToolUIModel> optList = new LinkedList<>();
    optList.add(new ToolUIModel(getString(R.string.tool_wifi_name), R.drawable.ic_color_wifi, ToolUIModel.ClickType.WIFI));
    optList.add(new ToolUIModel(getString(R.string.tool_game_name),
        R.drawable.ic_color_game, ToolUIModel.ClickType.GAME));
    optList.add(new ToolUIModel(getString(R.string.tool_app_name), R.drawable.ic_color_app_manager, ToolUIModel.ClickType.APP));
    optList.add(new ToolUIModel(getString(R.string.tool_qq_name), R.drawable.ic_tool_qq, ToolUIModel.ClickType.QQ));

    // The order of the sections in this list is the order in which they appear on screen.
    toolChestUIModels = new ArrayList<>();
    toolChestUIModels.add(new ToolChestUIModel("热门功能", 1001, headerList));
    toolChestUIModels.add(new ToolChestUIModel("专清功能", 1003, clearList));
    toolChestUIModels.add(new ToolChestUIModel("优化功能", 1003, optList));
  }

  private void setupRecyclerView() {
    // Turns off item animations for the list.
    toolList.setItemAnimator(null);
    toolList.setLayoutManager(new LinearLayoutManager(requireContext()));
    ToolChestAdapter adapter = new ToolChestAdapter(toolChestUIModels);
    toolList.setAdapter(adapter);
  }
}
