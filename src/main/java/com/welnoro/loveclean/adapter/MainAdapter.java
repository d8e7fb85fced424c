/*
 * Builds the home screen list as exactly six fixed rows. The view type equals the position, so
 * each row gets its own holder class: 0 is a grid of tool entries, 1 a wifi card, 2 a banner, 3 an
 * app manager card, 4 the game speed-up card and 5 a picture cleanup card. Only the grid row is
 * bound here, which is where its click listeners are attached. Each grid click logs a tracking
 * event and then opens its screen. The speed entry and the banner both choose between the memory
 * cleaning screen and the finish screen from cached state.
 */
package com.welnoro.loveclean.adapter;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.CPUCoolActivity;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.activity.MemoryCleanActivity;
import com.welnoro.loveclean.activity.NotificationCleanActivity;
import com.welnoro.loveclean.activity.TikTokActivity;
import com.welnoro.loveclean.activity.VirusScanningActivity;
import com.welnoro.loveclean.activity.im.WXScanActivity;
import com.welnoro.loveclean.adapter.holder.AppManagerViewHolder;
import com.welnoro.loveclean.adapter.holder.WifiSpeedUpViewHolder;
import com.welnoro.loveclean.adapter.holder.picture.MainPicCleanViewHolder;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start every screen. The TikTok entry also casts it to MVPMainActivity, so the
     * adapter must be built with that activity.
     */
    private final Context mContext;

    public MainAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The branches follow the row order from getItemViewType. Reordering rows or changing the
        // count requires changing these branches to match.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_three, parent, false);
            return new HomeMenuViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
            return new WifiSpeedUpViewHolder(view);
        } else if (viewType == 2) {
            // The banner uses its own layout; every other row except the grid reuses adapter_item.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gold_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
            return new AppManagerViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
            return new GameSpeedUpViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
            return new MainPicCleanViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
            return new BaseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the grid row at position 0 does work at bind time; the other rows are not bound
        // here.
        if (position == 0) {
            if (holder instanceof HomeMenuViewHolder) {
                ((HomeMenuViewHolder) holder).setClick();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // The home list always has six rows, matching the six view types handled above.
        return 6;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, which matches the fixed row layout.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only looks up the shared adapter_item views and sets no content.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView text;
        Button btn;

        public BaseViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            text = itemView.findViewById(R.id.item_text);
            btn = itemView.findViewById(R.id.item_button);
        }
    }


    /**
     * A non-static inner class, so the click handler can use the adapter's mContext.
     */
    class HomeMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout mPhoneCoolerView, mTikTokView, mWeChatView, mPhoneBoosterView, mNotificationCleanView, mVirusKillView;

        public HomeMenuViewHolder(View itemView) {
            super(itemView);
            mPhoneBoosterView = (LinearLayout) itemView.findViewById(R.id.rl_speed);
            mTikTokView = (LinearLayout) itemView.findViewById(R.id.ll_tiktok);
            mWeChatView = (LinearLayout) itemView.findViewById(R.id.ll_wechat);
            mPhoneCoolerView = (LinearLayout) itemView.findViewById(R.id.ll_cooler);
            mNotificationCleanView = (LinearLayout) itemView.findViewById(R.id.ll_notification_clean);
            mVirusKillView = (LinearLayout) itemView.findViewById(R.id.ll_virus_kill);
        }

        /**
         * Called on every bind of row 0; setting the same listener again simply replaces it.
         */
        public void setClick() {
            mPhoneBoosterView.setOnClickListener(this);
            mTikTokView.setOnClickListener(this);
            mWeChatView.setOnClickListener(this);
            mPhoneCoolerView.setOnClickListener(this);
            mNotificationCleanView.setOnClickListener(this);
            mVirusKillView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; a view without one of these ids does nothing.
            switch (v.getId()) {
                case R.id.rl_speed:
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "acceleration");
                    // When cached state says memory needs cleaning, the cleaning screen opens;
                    // otherwise the finish screen opens directly with the memory-clean event type.
                    if (AppCacheHelper.needMemoryClean(mContext)) {
                        MemoryCleanActivity.start(mContext);
                    } else {
                        FinishActivity.start(mContext, FinishActivity.EVENT_TYPE_MEMORY_CLEAN);
                    }
                    break;

                case R.id.ll_tiktok:
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "tiktok");
                    // The cast requires the adapter to have been created with an MVPMainActivity
                    // context. TikTokActivity opens only after both storage permissions are
                    // granted.
                    StormPermission.with((MVPMainActivity) mContext).withCustomLackPermissionPage(CustomLackPermissionActivity.class).rationaleOption(PermissionRationaleOption.DIALOG).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withPersuadePage(true).onGranted(new PermissionAction() {
                        @Override
                        public void onAction(List<String> permissions) {
                            TikTokActivity.start(mContext);
                        }
                    }).request();
                    break;

                // Opens the WeChat scan screen without any permission request.
                case R.id.ll_wechat:
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wechat");
                    WXScanActivity.start(mContext);
                    break;

                case R.id.ll_cooler:
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "cooling_down");
                    // Uses the temperature stored in the app cache rather than reading the sensor
                    // at click time.
                    float temperature = AppCacheHelper.getDeviceTemperatureByCache(mContext);
                    CPUCoolActivity.start(itemView.getContext(), temperature);
                    break;

                case R.id.ll_notification_clean:
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "notification_clean");
                    NotificationCleanActivity.start(mContext);
                    break;

                case R.id.ll_virus_kill:
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "virus");
                    VirusScanningActivity.start(mContext);
                    break;
            }
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (ImageView) itemView.findViewById(R.id.iv_main_gold_banner);
            // Uses the same memory-clean choice as the speed entry, but logs no tracking click.
            bannerView.setOnClickListener(v -> {
                if (AppCacheHelper.needMemoryClean(mContext)) {
                    MemoryCleanActivity.start(mContext);
                } else {
                    FinishActivity.start(mContext, FinishActivity.EVENT_TYPE_MEMORY_CLEAN);
                }
            });
        }
    }
}
