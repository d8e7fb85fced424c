/*
 * Feeds a looping banner with two kinds of pages: a rubbish-clean header (view type 1) and native
 * ad pages (type 2 or any other). Binding the header keeps its holder in cleanViewHolder and wires
 * the clean button through a storage permission request. Once permission is held and 15 minutes
 * have passed since the last clean, binding starts a FileRubbish scan. The scan result is stored
 * in the shared list and posted on EventBus as MAIN_SCAN_FINISH, and onEvent redraws the stored
 * header for that message and for the progress, update and permission messages. The adapter
 * registers on EventBus when built and unregisters when a lifecycle-owning context is destroyed.
 */
package com.welnoro.loveclean.adapter.banner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.common.Constant;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.permission.PrePermissionType;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileRubbish;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultipleTypesAdapter extends BannerAdapter<BannerData, RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Static, so shared by every instance: set to false when a scan starts and back to true when
     * its callback runs; the clean button opens RubbishActivity only while it is true.
     */
    static boolean isFinish = true;
    /**
     * Set by onBindView for a type-1 page; onEvent writes to this holder, so a header must have
     * been bound before such events arrive.
     */
    RubbishCleanViewHolder cleanViewHolder;

    /**
     * Static list that holds the latest scan result, replaced on each callback; it is the list
     * RubbishActivity shows.
     */
    public static ArrayList<RubbishUiModel> mArrayList = Constant.RUBBISH_LIST;

    public MultipleTypesAdapter(Context mContext, List<BannerData> datas) {
        super(datas);
        this.mContext = mContext;

        EventBus.getDefault().register(this);
        // Only a context that is a LifecycleOwner gets the automatic unregister on ON_DESTROY;
        // otherwise the adapter stays registered.
        if (mContext instanceof LifecycleOwner) {
            ((LifecycleOwner) mContext).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new RubbishCleanViewHolder(BannerUtils.getView(parent, R.layout.fragment_main_header));
            case 2:
                return new BannerAdsViewHolder(BannerUtils.getView(parent, R.layout.adapter_item_ads));
            default:
                // Any type other than 1 falls back to the ad page.
                return new BannerAdsViewHolder(BannerUtils.getView(parent, R.layout.adapter_item_ads));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The banner can loop, so the adapter position is mapped back to the data index before
        // reading the stored view type.
        BannerData bannerData = getData(getRealPosition(position));
        return bannerData.viewType;
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerData data, int position, int size) {

        switch (holder.getItemViewType()) {
            case 1:
                cleanViewHolder = (RubbishCleanViewHolder) holder;
                // 一键清理：先申请存储权限
                cleanViewHolder.mCleanNowView.setOnClickListener((View v) -> {
                    StormPermission.with((FragmentActivity) mContext)
                            .prePermission(PrePermissionType.PRE_DIALOG)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new PermissionAction() {
                                @Override
                                public void onAction(List<String> data) {
                                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "one_clean");

                                    // Opens RubbishActivity only when no scan is running and at
                                    // least 15 minutes have passed; the refresh just before it
                                    // starts a fresh scan, because permission is now held and
                                    // isNeedClean is true. Otherwise the finish screen for rubbish
                                    // cleaning opens.
                                    if (isFinish && isNeedClean()) {
                                        updatePermissionCleanState(cleanViewHolder);
                                        Intent rubbish = new Intent(mContext, RubbishActivity.class);
                                        rubbish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(rubbish);
                                    } else {
                                        FinishActivity.start(mContext, FinishActivity.EVENT_TYPE_RUBBISH_CLEAN);
                                    }
                                }
                            }).request();
                });
                // The header starts on the paused unclean animation; updatePermissionCleanState
                // then replaces it if permission is held.
                cleanViewHolder.mScanStateAnimView.setAnimation(R.raw.main_unclean_anim);
                cleanViewHolder.mScanStateAnimView.pauseAnimation();
                updatePermissionCleanState(cleanViewHolder);

                break;
            case 2:
                BannerAdsViewHolder bannerAdsViewHolder = (BannerAdsViewHolder) holder;
                // Each bind of an ad page asks FAdsNative to show a 375x126 native ad into the
                // holder's container, with mContext cast to Activity.
                new FAdsNative().show((Activity) mContext, "444", FAdsNativeSize.NATIVE_375x126, bannerAdsViewHolder.adsContainer);
                break;
        }


    }

    /**
     * 根据存储权限刷新清理区域
     */
    final void updatePermissionCleanState(RubbishCleanViewHolder holder) {
        // With both storage permissions the header goes to updateCleanView; without them only the
        // hint text and the clean button show, and no scan starts.
        if (AndPermission.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            updateCleanView(holder);
        } else {
            // 未授权时只显示提示文字
            holder.mMemorySize.setVisibility(View.GONE);
            holder.mInfo.setText("清理较多垃圾");
            holder.mInfo.setVisibility(View.VISIBLE);
            holder.mMemoryUnit.setVisibility(View.GONE);
            holder.mCleanNowView.setVisibility(View.VISIBLE);
            holder.mTipsView.setVisibility(View.GONE);
        }
    }

    private void updateCleanView(RubbishCleanViewHolder holder) {
        if (isNeedClean()) {
            // 需要清理：开始扫描垃圾
            holder.mInfo.setVisibility(View.GONE);
            holder.mMemorySize.setVisibility(View.VISIBLE);
            holder.mMemoryUnit.setVisibility(View.VISIBLE);
            holder.mTipsView.setVisibility(View.GONE);
            holder.mScanStateView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tab_shape, null));
            holder.mAshcanView.setVisibility(View.GONE);
            holder.mScanStateAnimView.setAnimation(R.raw.rubbish_scanning);
            holder.mScanStateAnimView.playAnimation();
            holder.mMemorySize.setText("0");
            holder.mMemoryUnit.setText(" B");
            holder.mCleanNowView.setVisibility(View.GONE);

            // Cleared before the scan so a click during scanning goes to the finish screen instead
            // of RubbishActivity.
            isFinish = false;

            FileRubbish.scanner(mContext, new FileRubbish.CallBack() {
                @Override
                public void result(ArrayList<RubbishUiModel> rubbishModels) {
                    isFinish = true;
                    // The shared list is emptied first, so a null or empty result leaves it empty
                    // and the total posted is formatFileSize(0L).
                    mArrayList.clear();
                    if (rubbishModels != null && rubbishModels.size() > 0) {
                        mArrayList.addAll(rubbishModels);

                        // The total sums the first four entries, so a non-empty result must hold
                        // at least four; the formatted text is posted as the second value of a
                        // Pair whose first value is null.
                        String s = FileUtil.formatFileSize(rubbishModels.get(0).getMb() + rubbishModels.get(1).getMb() + rubbishModels.get(2).getMb() + rubbishModels.get(3).getMb());

                        EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_SCAN_FINISH, new Pair<>(null, s)));
                    } else {
                        EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_SCAN_FINISH, new Pair<>(null, FileUtil.formatFileSize(0L))));
                    }
                }
            });
        } else {
            // 近期已清理：显示健康状态
            holder.mInfo.setVisibility(View.GONE);
            holder.mMemorySize.setVisibility(View.GONE);
            holder.mMemoryUnit.setVisibility(View.GONE);
            holder.mCleanNowView.setText("一键清理");
            holder.mCleanNowView.setVisibility(View.VISIBLE);
            holder.mTipsView.setVisibility(View.VISIBLE);
            holder.mTipsView.setText("定期清理，保持手机健康");
            holder.mScanStateView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_health_shape, null));
            holder.mAshcanView.setVisibility(View.VISIBLE);
            holder.mScanStateAnimView.setAnimation(R.raw.data_02);
        }

        // Both branches end here: the chosen animation plays and repeats until replaced.
        holder.mScanStateAnimView.playAnimation();
        holder.mScanStateAnimView.loop(true);
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage messageWrap) {
        if (messageWrap.getType() == EventType.MAIN_UPDATE) {
            // MAIN_UPDATE reruns the clean-state check without the permission test, so it can
            // start a new scan.
            updateCleanView(cleanViewHolder);
        }
        if (messageWrap.getType() == EventType.MAIN_PERMISSION) {
            updatePermissionCleanState(cleanViewHolder);
        }

        if (messageWrap.getType() == EventType.PROGRESS) {
            // PROGRESS carries a Long byte count in the Pair's second slot; the formatted text is
            // split on '-' into number and unit, so formatFileSize must return them joined by '-'.
            String s = FileUtil.formatFileSize((Long) messageWrap.getMessage().second);
            cleanViewHolder.mMemorySize.setText(s.split("-")[0]);
            cleanViewHolder.mMemoryUnit.setText(s.split("-")[1]);
        }

        if (messageWrap.getType() == EventType.MAIN_SCAN_FINISH) {
            if (cleanViewHolder.mScanStateAnimView != null) {
                // The scan animation is cleared, then the unclean animation is set and played and
                // the button shown again with its label.
                cleanViewHolder.mScanStateAnimView.clearAnimation();
            }
            String s = (String) messageWrap.getMessage().second;
            cleanViewHolder.mMemorySize.setText(s.split("-")[0]);
            cleanViewHolder.mMemoryUnit.setText(s.split("-")[1]);
            cleanViewHolder.mCleanNowView.setVisibility(View.VISIBLE);

            cleanViewHolder.mScanStateAnimView.setAnimation(R.raw.main_unclean_anim);
            cleanViewHolder.mScanStateAnimView.playAnimation();
            cleanViewHolder.mCleanNowView.setText("一键清理");

        }

    }

    /**
     * @return 距上次清理是否已满 15 分钟
     */
    final boolean isNeedClean() {
        // The default 0L means a device that never cleaned always needs a clean. Example: a clean
        // 10 minutes ago gives a diff of 600000 ms, below 900000 ms, so this returns false and the
        // healthy view shows.
        long lastCleanTime = (Long) SharePreferenceUtil.get(mContext, "SP_CACHE_30_MINUTE", 0L);
        long diff = System.currentTimeMillis() - lastCleanTime;
        return diff >= TimeUnit.MINUTES.toMillis(15);
    }

}
