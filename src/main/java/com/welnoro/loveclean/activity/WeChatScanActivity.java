/*
 * Runs a scan of WeChat storage through the WechatManager singleton and shows the results as they
 * arrive. attachActivity registers this activity on EventBus and starts the scan. Main-thread
 * subscribers then receive Pair payloads for each scan event: they append list rows, refresh the
 * total-size header and the assured size, and show the clear button once the deep scan ends. A
 * click on the clear button starts deleteCache and also shows an interstitial ad. Closing that ad
 * leads to a points request and a points dialog, which can chain into further ads and doubling
 * requests. Per-item deletions arrive as events and are subtracted from the manager's total
 * through deletedLength.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.mitarel.weallibrary.SPUtils;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsCollectedDialog;
import com.mitarel.weallibrary.net.CallBackUtil;
import com.welnoro.loveclean.adapter.DeepCleanAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.manager.WechatManager;
import com.welnoro.loveclean.model.DeepCleanUiModel;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeChatScanActivity extends BaseActivity {

    private static final String TAG = WeChatScanActivity.class.getSimpleName();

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

    @BindView(R.id.clean_animation_view)
    LottieAnimationView cleanAnimationView;

    @BindView(R.id.clean_animation_text)
    TextView cleanAnimationText;

    @BindView(R.id.deep_clean_title)
    TextView deepCleantitle;

    @BindView(R.id.wechat_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Row models for the list. This list is handed to DeepCleanAdapter when the adapter is built,
     * and rows are only ever appended, inside updateUI.
     */
    List<DeepCleanUiModel> deepCleanUiModels = new ArrayList<>();

    private WechatManager wechatManager;
    private DeepCleanAdapter deepCleanAdapter;
    /**
     * Running sum of the lengths carried by WECHAT_UPDATE_ITEM_WHEN_DELETED events. It is only
     * ever increased, so the header shows the manager's total minus everything deleted since this
     * activity was created.
     */
    private long deletedLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_scan;
    }

    @Override
    protected void attachActivity() {
        // Records a page-browse tracking event under the page name wechat_home.
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "wechat_home");
        mToolbar.setTitle(getString(R.string.wechat_title));
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar set just above, which is why
        // setSupportActionBar must come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitleTextColor(getResources().getColor(com.library.R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatScanActivity.this.finish();
            }
        });
        setBaseToolbarEnable(false);
        initImmersionBar();
        // Registration happens before scan() so that events the manager posts during the scan
        // already have this subscriber. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        wechatManager = WechatManager.getInstance();
        scan();
        deepCleanList.setLayoutManager(new LinearLayoutManager(this));
        deepCleanAdapter = new DeepCleanAdapter(this, deepCleanUiModels);
        deepCleanList.setAdapter(deepCleanAdapter);
    }

    /**
     * Colours the custom status bar view, keeps light status-bar icons and hides the navigation
     * bar.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusBar) //自定义状态栏颜色，支持颜色和drawable
                .keyboardEnable(false) //软键盘是否可以上滑显示
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

    }

    /**
     * Hides the clear button and shows the animation looping, with its repeat count at
     * Integer.MAX_VALUE. The WECHAT_DEEP_SCAN_DONE branch of onScan reverses all of these.
     */
    private void scan() {
        btnClear.setVisibility(View.GONE);
        cleanAnimationText.setVisibility(View.VISIBLE);
        cleanAnimationView.setVisibility(View.VISIBLE);
        cleanAnimationView.setRepeatCount(Integer.MAX_VALUE);
        wechatManager.scan();
    }

    /**
     * The work is posted to deepCleanList, so the header refresh, the append and the insert
     * notification run together on the main thread after the current handler returns. The header
     * reads the manager's running total, not fileLength. notifyItemInserted(size - 1) targets the
     * row just added, for example index 3 when the list grows to 4 rows.
     */
    private void updateUI(long fileLength, File file, String name) {
        deepCleanList.post(() -> {
            updateTotalSize();
            deepCleanUiModels.add(new DeepCleanUiModel(file.getAbsolutePath(), name
                    , fileLength));
            deepCleanAdapter.notifyItemInserted(deepCleanUiModels.size() - 1);
        });
    }

    /**
     * EventBus hands every EventBusMessage to all three subscribers in this class, so each one
     * filters on the message type and ignores the rest. Each branch casts the payload to the Pair
     * shape its event carries. The five category events add a row, using pair.first as the length,
     * pair.second as the file and a fixed category label as the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScan(EventBusMessage msg) {
        switch (msg.getType()) {
            case EventType.WECHAT_IMAGE_DONE_ACTION: //图片
            {
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();
                updateUI(pair.first, pair.second, "图片");
            }
            break;
            case EventType.WECHAT_VIDEO_DONE_ACTION: //视频
            {
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();
                updateUI(pair.first, pair.second, "视频");
            }
            break;
            case EventType.WECHAT_DOWNLOAD_DONE_ACTION: //下载
            {
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();
                updateUI(pair.first, pair.second, "下载");
            }
            break;
            case EventType.WECHAT_VOICE_DONE_ACTION: //语音
            {
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();
                updateUI(pair.first, pair.second, "语音");
            }
            break;
            case EventType.WECHAT_EMOJI_DONE_ACTION: //表情
            {
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();
                updateUI(pair.first, pair.second, "表情");
            }
            break;
            // Arrives after deleteCache. It hides the loading indicator shown by onDeleteClick,
            // refreshes the header from the manager's total and shows pair.first as the assured
            // size. formatFileSize separates the number and the unit with "-" (see the split in
            // updateTotalSize), so replacing it gives a single "number unit" text.
            case EventType.WECHAT_CLEAN_ASSURED_DONE:
            {
                hideLoading();
                btnClear.setVisibility(View.GONE);
                Pair<Long, File> msgData = (Pair<Long, File>) msg.getMessage();
                updateTotalSize();
                assuredSize.setText(FileUtil.formatFileSize(msgData.first)
                        .replace("-", " "));
            }
            break;
            // Scan progress: pair.second is shown as the running total, and pair.first is not read
            // here.
            case EventType.WECHAT_SCANNED_FILE: {
                Pair<Long, Long> pair = (Pair<Long, Long>) msg.getMessage();
                updateTotalSize(pair.second);
            }
            break;
            // Assured-scan progress sets both the header and the assured size from the same value,
            // pair.first.
            case EventType.WECHAT_ASSURED_SCANNED_FILE: {
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();
                updateTotalSize(pair.first);
                assuredSize.setText(FileUtil.formatFileSize(pair.first)
                        .replace("-", " "));
            }
            break;
            // Final event. A total of 0 hides the deep-clean title. In every case the scanning
            // text becomes the done text, the clear button appears and the looping animation is
            // hidden and cancelled.
            case EventType.WECHAT_DEEP_SCAN_DONE: { //最后的大小
                Pair<Long, File> pair = (Pair<Long, File>) msg.getMessage();

                Log.d("hzh", "deepDone: " + pair.first);
                if (pair.first == 0)
                    deepCleantitle.setVisibility(View.GONE);

                scanningText.setText(this.getString(R.string.scan_done_wechat_text));
                btnClear.setVisibility(View.VISIBLE);
                cleanAnimationText.setVisibility(View.GONE);
                cleanAnimationView.setVisibility(View.GONE);
                if (cleanAnimationView != null) {
                    cleanAnimationView.cancelAnimation();
                }
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDeleted(EventBusMessage msg) {
        if (msg.getType() == EventType.WECHAT_UPDATE_ITEM_WHEN_DELETED) { //删除
            Pair<String, Long> pair = (Pair<String, Long>) msg.getMessage();
            String fileSize = pair.first;
            long fileLength = pair.second;

            // The header shows the manager's total minus all lengths deleted so far, e.g.
            // 500 - 120 = 380.
            long count = wechatManager.getTotalCleanSize() - (deletedLength += fileLength);

            // Index 0 of the split is the number and index 1 is the unit. Each text therefore
            // needs one "-" in the formatted string, otherwise index 1 is out of bounds.
            totalSize.setText(FileUtil.formatFileSize(count).split("-")[0]);
            totalUnit.setText(FileUtil.formatFileSize(count).split("-")[1]);
        }
    }

    /**
     * Shared by the progress events and by updateTotalSize(). It formats the value twice, once for
     * the number and once for the unit.
     */
    private void updateTotalSize(Long pair) {
        totalSize.setText(FileUtil.formatFileSize(pair).split("-")[0]);
        totalUnit.setText(FileUtil.formatFileSize(pair).split("-")[1]);
    }

    /**
     * Reads the manager's total directly. Lengths held in deletedLength are not subtracted here,
     * so a later scan event shows the total without any deletions.
     */
    private void updateTotalSize() {
        long size = wechatManager.getTotalCleanSize();
        updateTotalSize(size);
    }

    /**
     * Only WECHAT_ITEM_ACTION opens WeChatCleanActivity, passing the String half of the pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(EventBusMessage msg) {
        Pair<Long, String> pair = (Pair<Long, String>) msg.getMessage();
        if (msg.getType() == EventType.WECHAT_ITEM_ACTION) {
            WeChatCleanActivity.start(this, pair.second);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so that no subscriber touches views while the activity tears down.
        // wechatManager.remove() then runs before super.onDestroy().
        EventBus.getDefault().unregister(this);
        cleanAnimationView.getVisibility();
        wechatManager.remove();
        super.onDestroy();
    }

    /**
     * The binding calls this method and then onWechatClick on each click of the same button, so
     * deletion and the interstitial start together. The loading indicator shown here is hidden by
     * the WECHAT_CLEAN_ASSURED_DONE event.
     */
    @OnClick(R.id.btn_clear)
    public void onDeleteClick(View v) {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wechat_now_clean");
        showLoading();
        wechatManager.deleteCache();
    }

    /**
     * Shows an interstitial using the ID stored in SPUtils. If no ad is ready, a toast asks the
     * user to retry. When the ad is closed, random points are requested for the action code
     * WECHAT_CLEAR with a cancelable dialog. A failed show does nothing.
     */
    @OnClick(R.id.btn_clear)
    public void onWechatClick() {
        FAdsInterstitial.show(this, SPUtils.getString(this, Constants.INTERSTITIAL_ID), new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdNotReady() {
                Toast.makeText(getApplicationContext(), "网络似乎有点问题，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInterstitialAdClosed() {
                getRandomPointAndContinueWatchVideo("WECHAT_CLEAR", true, true);
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
            }
        });
    }

    /**
     * A pointId of -1 stops here with no request. On success the doubled points appear in a dialog
     * that cannot be cancelled. Its confirm leads through showCompleteTaskRewardVideo back to this
     * method with the same pointId, so the chain can repeat.
     */
    private void getDoublePoint(int pointId) {
        if (pointId == -1) {
            return;
        }

        WealManager.getInstance().pointsTake(pointId, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.i(TAG, "加积分失败");
            }

            @Override
            public void onResponse(PointTakeEntity pointTakeEntity) {
                if (pointTakeEntity.isSucceed()) {
                    Log.i(TAG, "加积分成功");
                    showPointsCollectedDialog(pointTakeEntity.getTask().getTaskId(), pointTakeEntity.getTask().getPointsInfo().getId(), pointTakeEntity.getPoints(), pointTakeEntity.getTotalPoints(), false);
                } else {
                    Log.i(TAG, "积分返回结果异常");
                }
            }
        });
    }

    /**
     * Asks WealManager to execute the action code. A transport failure or a response that is not
     * marked succeeded only logs. Success opens the points dialog with the task id, point id,
     * points and total that the response carries.
     */
    private void getRandomPointAndContinueWatchVideo(String actionCode, boolean showLoading, boolean cancelable) {
        WealManager.getInstance().pointsExecute(actionCode, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e(TAG, "完成任务获取随机积分错误" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(PointTakeEntity pointsEarnedEntity) {
                if (!pointsEarnedEntity.isSucceed()) {
                    Log.i(TAG, "积分返回结果异常");
                    return;
                }
                Log.e(TAG, "完成任务获取随机积分成功" + pointsEarnedEntity.getPoints());
                showPointsCollectedDialog(pointsEarnedEntity.getTask().getTaskId(), pointsEarnedEntity.getTask().getPointsInfo().getId(), pointsEarnedEntity.getPoints(), pointsEarnedEntity.getTotalPoints(), cancelable);
            }
        });
    }

    /**
     * Sends the task id as a string to pointsAction. Only a successful response opens the dialog,
     * and failures are logged.
     */
    private void getPointAndContinueWatchVideo(int taskId, boolean cancelable) {
        WealManager.getInstance().pointsAction(String.valueOf(taskId), new CallBackUtil.CallBackListener<ActionEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.i(TAG, "加积分失败");
            }

            @Override
            public void onResponse(ActionEntity actionEntity) {
                if (actionEntity.isSuccess()) {
                    Log.i(TAG, "加积分成功");
                    showPointsCollectedDialog(actionEntity.getTask().getTaskId(), actionEntity.getTask().getPointsInfo().getId(), actionEntity.getPoints(), actionEntity.getTotalPoints(), cancelable);
                } else {
                    Log.i(TAG, "积分返回结果异常");
                }
            }
        });
    }

    /**
     * The dialog shows the earned and total points with the double-video label. Confirm always
     * plays an ad followed by a doubling request, and dismiss does nothing.
     */
    private void showPointsCollectedDialog(int taskId, int pointId, int points, int totalPoints, boolean cancelable) {

        new PointsCollectedDialog(points, totalPoints, getString(R.string.double_video), cancelable, new IDialogActionListener() {
            @Override
            public void confirm() {
                showCompleteTaskRewardVideo(taskId, pointId, true, false);
            }

            @Override
            public void dismiss() {

            }
        }).show(getSupportFragmentManager(), "");

    }

    /**
     * When the ad is closed, isDoublePoint chooses between doubling by pointId and taking the
     * points for taskId (with a non-cancelable dialog). If no ad is ready or the show fails, it
     * only logs.
     */
    private void showCompleteTaskRewardVideo(int taskId, int pointId, boolean isDoublePoint, boolean cancelable) {
        FAdsInterstitial.show(this, SPUtils.getString(Constants.INTERSTITIAL_ID), new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdNotReady() {
                Log.i(TAG, "onRewardedVideoAdNotReady");
            }

            @Override
            public void onInterstitialAdClosed() {
                if (isDoublePoint) {
                    getDoublePoint(pointId);
                } else {
                    getPointAndContinueWatchVideo(taskId, false);
                }
            }

            @Override
            public void onInterstitialAdShowFailed(String errorMsg) {
                Log.i(TAG, "onRewardedVideoAdShowFailed" + errorMsg);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WeChatScanActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers holding a non-Activity Context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
