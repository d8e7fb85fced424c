/*
 * Base screen that scans a messaging app's stored files and lets the user delete them.
 * attachActivity registers for EventBus, has the subclass create imManager, and starts the scan
 * under a looping animation. The manager's progress arrives as EventBusMessage events: each
 * finished category appends one list row, and the shown total is refreshed. Deletion runs through
 * imManager.deleteCache, and each per-file deletion event lowers the shown total by the size
 * removed. While the animation is visible, back and toolbar presses open a dialog instead of
 * leaving.
 */
package com.welnoro.loveclean.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.welnoro.loveclean.adapter.DeepCleanAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.manager.ImManager;
import com.welnoro.loveclean.model.DeepCleanUiModel;
import com.welnoro.loveclean.utils.RedEnvelopeUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMScanActivity extends BaseActivity {

  private static final String TAG = IMScanActivity.class.getSimpleName();
  @BindView(R.id.top_layout)
  RelativeLayout topLayout;
  @BindView(R.id.deep_clean_list)
  RecyclerView deepCleanList;
  @BindView(R.id.total_size)
  TextView totalSize;
  @BindView(R.id.total_unit)
  TextView totalUnit;
  @BindView(R.id.scanning_text)
  TextView scanningText;
  @BindView(R.id.cache_size_text)
  TextView assuredSize;
  @BindView(R.id.btn_clear)
  Button btnClear;
  /**
   * 动画view
   */
  @BindView(R.id.clean_animation_view)
  LottieAnimationView cleanAnimationView;
  @BindView(R.id.clean_animation_text)
  TextView cleanAnimationText;
  @BindView(R.id.deep_clean_title)
  TextView deepCleanTitle;
  /**
   * 扫描管理类
   */
  protected ImManager imManager;
  /**
   * 是否是微信模式
   */
  protected boolean isWeChatClean = false;
  /**
   * Backing list shared with deepCleanAdapter. Rows are only appended, inside the runnable that
   * updateUI posts to the main thread.
   */
  List<DeepCleanUiModel> deepCleanUiModels = new ArrayList<>();
  private DeepCleanAdapter deepCleanAdapter;
  /**
   * Sum of every size reported to onFileDeleted so far, starting at 0.
   */
  private long deletedSize;

  @BindView(R.id.wechat_toolbar)
  Toolbar mToolbar;

  @BindView(R.id.status_bar_view)
  View mStatusBar;

  @Override
  protected void attachActivity() {
    // Registered before init starts the scan, so no early scan event is missed. onDestroy undoes
    // this registration.
    EventBus.getDefault().register(this);
    showToolbarIcon();
    init();
  }

  private void init() {
    // setupImManager must come first because scan calls imManager.scan. deepCleanAdapter is only
    // used inside runnables that updateUI posts, and these run after init has set it.
    setupImManager();
    scan();
    deepCleanList.setLayoutManager(new LinearLayoutManager(this));
    deepCleanAdapter = new DeepCleanAdapter(this, deepCleanUiModels);
    deepCleanList.setAdapter(deepCleanAdapter);
  }


  /**
   * Replaces the base toolbar with mToolbar, showing a white title and an up arrow that finishes
   * the activity. It then turns off the base toolbar and sets up the immersive status bar.
   */
  protected void resetToolbar(String title){
    mToolbar.setTitle(title);
    setSupportActionBar(mToolbar);
    // getSupportActionBar returns this toolbar only after setSupportActionBar, which is why the
    // calls come in this order.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    setBaseToolbarEnable(false);
    initImmersionBar();
  }

  private void scan() {
    btnClear.setVisibility(View.GONE);
    cleanAnimationText.setVisibility(View.VISIBLE);
    cleanAnimationView.setVisibility(View.VISIBLE);
    // Loops the animation until the IM_DEEP_SCAN_DONE event hides and cancels it.
    cleanAnimationView.setRepeatCount(Integer.MAX_VALUE);
    imManager.scan();
  }

  private void initImmersionBar() {
      // Pads for mStatusBar, keeps light status-bar text, and hides the navigation bar.
      ImmersionBar.with(this)
              .statusBarView(mStatusBar)
              .keyboardEnable(false)
              .statusBarDarkFont(false)
              .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
              .init();

  }

  /**
   * Posts to the list's queue so the list and adapter only change on the main thread. A row gets a
   * null path when no file was reported. The inserted index is the new last one, so a third row is
   * index 2.
   */
  private void updateUI(long size, File file, String cleanType) {
    deepCleanList.post(() -> {
      updateTotalSize();
      deepCleanUiModels.add(new DeepCleanUiModel(file == null ? null : file.getAbsolutePath(), cleanType, size));
      deepCleanAdapter.notifyItemInserted(deepCleanUiModels.size() - 1);
    });
  }

  /**
   * Because generics are erased, EventBus hands every EventBusMessage to all three subscriber
   * methods here. Each one switches on getType and ignores the types it does not handle.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onScan(EventBusMessage eventBusMessage) {
    switch (eventBusMessage.getType()) {
      // Each finished category appends a row with a fixed category label and shows the manager's
      // current total.
      case EventType.IM_IMAGE_DONE_ACTION:
        Pair<Long, File> pairXHS = eventBusMessage.getMessage();
        updateUI(pairXHS.first, pairXHS.second, "图片");
        break;
      case EventType.IM_VIDEO_DONE_ACTION:
        Pair<Long, File> pairSP = eventBusMessage.getMessage();
        updateUI(pairSP.first, pairSP.second, "视频");
        break;
      case EventType.IM_DOWNLOAD_DONE_ACTION:
        Pair<Long, File> pairXZ = eventBusMessage.getMessage();
        updateUI(pairXZ.first, pairXZ.second, "下载");
        break;
      case EventType.IM_VOICE_DONE_ACTION:
        Pair<Long, File> pairYY = eventBusMessage.getMessage();
        updateUI(pairYY.first, pairYY.second, "语音");
        break;
      case EventType.IM_EMOJI_DONE_ACTION:
        Pair<Long, File> pairBQ = eventBusMessage.getMessage();
        updateUI(pairBQ.first, pairBQ.second, "表情");
        break;
      // Shows the reported size both as the overall total and in the cache text, with the
      // formatter's '-' between number and unit turned into a space.
      case EventType.IM_ASSURED_SCANNED_FILE:
        Pair<Long, File> pairCK = eventBusMessage.getMessage();
        updateTotalSize(pairCK.first);
        assuredSize.setText(FileUtil.formatFileSize(pairCK.first).replace("-", " "));
        break;
      case EventType.IM_SCANNED_FILE:
        // For this event, second holds the size to show, not first.
        Pair<Long, Long> pairOther = eventBusMessage.getMessage();
        updateTotalSize(pairOther.second);
        break;
      case EventType.IM_DEEP_SCAN_DONE:
        // 扫描完成
        Pair<Long, File> pairScanFinish = eventBusMessage.getMessage();
        // A first value of 0 hides the list title. The screen then switches from scanning to
        // showing the clear button.
        if (pairScanFinish.first == 0) {
          deepCleanTitle.setVisibility(View.GONE);
        }
        scanningText.setText(getString(R.string.scan_done_wechat_text));
        btnClear.setVisibility(View.VISIBLE);
        cleanAnimationText.setVisibility(View.GONE);
        cleanAnimationView.setVisibility(View.GONE);
        if (cleanAnimationView != null)
          cleanAnimationView.cancelAnimation();
        // Closes the dialog that a back or toolbar press may have opened during the scan.
        dismissPersuadeDialog();
        break;
      case EventType.IM_CLEAN_ASSURED_DONE:
        // 清理完成
        hideLoading();
        // Ends the loading shown by onDeleteClick and hides the button, so deletion cannot be
        // started again.
        btnClear.setVisibility(View.GONE);
        Pair<Long, File> pairCleanFinish = eventBusMessage.getMessage();
        updateTotalSize();
        assuredSize.setText(FileUtil.formatFileSize(pairCleanFinish.first).replace("-", " "));
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onItemClick(EventBusMessage<Integer, String> eventBusMessage) {
    Pair<Integer, String> pair = eventBusMessage.getMessage();
    switch (eventBusMessage.getType()) {
      case EventType.IM_ITEM_ACTION:
        invokeClean(pair.second);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFileDeleted(EventBusMessage<String, Long> eventBusMessage) {
    switch (eventBusMessage.getType()) {
      case EventType.IM_UPDATE_ITEM_WHEN_DELETED:
      case EventType.IM_UPDATE_ITEM_WHEN_ALL_DELETED:
        Pair<String, Long> pair = eventBusMessage.getMessage();
        long size = pair.second;
        // Shows the manager's total less all sizes deleted so far. The manager's own total is not
        // changed here.
        long total = imManager.getTotalCleanSize() - (deletedSize += size);
        // Relies on the formatted text holding a '-': the part before it goes to totalSize and the
        // part after it to totalUnit.
        totalSize.setText(FileUtil.formatFileSize(total).split("-")[0]);
        totalUnit.setText(FileUtil.formatFileSize(total).split("-")[1]);
        break;
    }
  }

  private void updateTotalSize(Long size) {
    totalSize.setText(FileUtil.formatFileSize(size).split("-")[0]);
    totalUnit.setText(FileUtil.formatFileSize(size).split("-")[1]);
  }

  private void updateTotalSize() {
    updateTotalSize(imManager.getTotalCleanSize());
  }

  @Override
  protected void onToolbarClick() {
    // A visible animation means the scan is still running, so leaving is routed to the persuade
    // dialog instead.
    boolean isAnimation = cleanAnimationView.getVisibility() == View.VISIBLE;
    if (isAnimation) {
      showPersuadeDialog();
    } else {
      super.onToolbarClick();
    }
  }

  @Override
  public void onBackPressedSupport() {
    boolean isAnimation = cleanAnimationView.getVisibility() == View.VISIBLE;
    if (isAnimation) {
      showPersuadeDialog();
    } else {
      super.onBackPressedSupport();
    }
  }

  @Override
  protected void onDestroy() {
    // Unregisters before super, so no event reaches the views while the activity is torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Must assign imManager; init calls it right before scan.
   */
  protected abstract void setupImManager();

  protected abstract void invokeClean(String cleanType);

  @Override
  public int getLayoutId() {
    return R.layout.activity_im_scan;
  }

  @OnClick(R.id.btn_clear)
  public void onDeleteClick(View view) {
    // The loading view stays until IM_CLEAN_ASSURED_DONE hides it. The ad, if any, is shown as
    // soon as deletion starts, without waiting for it to finish.
    showLoading();
    imManager.deleteCache();
    if(isWeChatClean){
      showAd();
    }
  }

  private void showAd() {
      // The ad unit id is read through SPUtils. Closing the ad calls RedEnvelopeUtils with the
      // WECHAT_CLEAR tag, and a failed show only raises a short toast.
      FAdsInterstitial.show(this, SPUtils.getString(this, "INTERSTITIAL_ID"), new FAdsInterstitialListener() {
              @Override
              public void onInterstitialAdClosed() {
                  RedEnvelopeUtils.getRandomPointAndContinueWatchVideo("WECHAT_CLEAR");
              }

              @Override
              public void onInterstitialAdShowFailed(String msg) {
                  Toast.makeText(getApplicationContext(), "网络似乎有点问题，请重试", Toast.LENGTH_SHORT).show();
              }
      }, "wechatclean_finish");
  }
}
