/*
 * Holds the rubbish-clean banner header. The constructor finds every view, starts with the
 * trash-can icon and tips hidden, attaches a pulsing scale animation to the clean button, and
 * hides the size, unit and button if storage permission is missing; MultipleTypesAdapter then
 * drives those fields directly. The holder also listens on two event buses, greenrobot EventBus
 * for HOME_GOLD_UPDATE and the simple EventBus for the "point" tag, both of which rewrite the gold
 * line, and it unregisters from both when a lifecycle-owning context is destroyed.
 */
package com.welnoro.loveclean.adapter.banner;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperTextView;
import com.zalderex.superloveclean.R;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.views.button.RoundButton;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

public class RubbishCleanViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept for resources when formatting the gold line.
     */
    private Context mContext;

    RoundButton mCleanNowView;

    TextView mMemorySize, mMemoryUnit;
    TextView mInfo;

    FrameLayout mScanStateView;

    LottieAnimationView mScanStateAnimView;
    ImageView mAshcanView;
    TextView mTipsView;

    SuperTextView mGoldTextView;

    public RubbishCleanViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mCleanNowView = itemView.findViewById(R.id.btn_clean_now);
        mMemorySize = itemView.findViewById(R.id.tv_size);
        mMemoryUnit = itemView.findViewById(R.id.tv_unit);
        mInfo = itemView.findViewById(R.id.tv_info);
        mScanStateView = itemView.findViewById(R.id.fl_state_view);
        mScanStateAnimView = itemView.findViewById(R.id.rubbish_scan_state_animation_view);
        mAshcanView = itemView.findViewById(R.id.iv_ashcan);
        mAshcanView.setVisibility(View.GONE);
        mTipsView = itemView.findViewById(R.id.tv_clean_tips);
        mTipsView.setVisibility(View.GONE);

        mGoldTextView = itemView.findViewById(R.id.tv_home_my_gold);

        setButtonAnim();

        checkPermission(mContext);

        // Registration happens per holder instance, so each header created registers separately
        // with both buses.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);

        // Both buses let go of the holder when its activity is destroyed.
        if (mContext instanceof LifecycleOwner) {
            ((LifecycleOwner) mContext).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(this);
                    org.simple.eventbus.EventBus.getDefault().unregister(this);
                }
            });
        }

    }

    private void setButtonAnim() {
        // Scales from full size to 90% about the view's centre over 500 ms, then reverses and
        // repeats forever, so one in-and-out pulse lasts 1000 ms.
        ScaleAnimation taoBaoAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        taoBaoAnim.setDuration(500);
        taoBaoAnim.setRepeatCount(Animation.INFINITE);
        taoBaoAnim.setRepeatMode(Animation.REVERSE);
        taoBaoAnim.setInterpolator(new LinearInterpolator());

        mCleanNowView.setAnimation(taoBaoAnim);
    }


    /**
     * 未授予存储权限时只显示提示文字
     */
    private void checkPermission(Context context) {
        if (!AndPermission.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mMemorySize.setVisibility(View.GONE);
            mInfo.setText("清理较多垃圾");
            mInfo.setVisibility(View.VISIBLE);
            mMemoryUnit.setVisibility(View.GONE);
            // Unlike the adapter's unpermitted state, the clean button is hidden here; the
            // adapter's updatePermissionCleanState shows it when the header is bound.
            mCleanNowView.setVisibility(View.GONE);
            mTipsView.setVisibility(View.GONE);
        }
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveGoldValueUpdate(EventBusMessage messageWrap) {
        // The Pair is read for every message type, but its first value is cast to Integer only for
        // HOME_GOLD_UPDATE.
        final Pair pairMessage = messageWrap.getMessage();
        switch (messageWrap.getType()) {
            case EventType.HOME_GOLD_UPDATE:
                Integer gold = (Integer) pairMessage.first;
                String money = MitaRelUtils.calculateMoney(gold);
                // The gold count and the money string from calculateMoney fill the home_my_gold
                // format string.
                mGoldTextView.setLeftString(String.format(mContext.getResources().getString(R.string.home_my_gold), gold, money));
                break;
            default:
                break;
        }
    }


    /**
     * Receives ints posted on the simple EventBus with tag "point" and writes the same gold line
     * as the HOME_GOLD_UPDATE branch.
     */
    @Subscriber(tag = "point")
    private void onPointUpdate(int point) {
        String money = MitaRelUtils.calculateMoney(point);
        mGoldTextView.setLeftString(String.format(mContext.getResources().getString(R.string.home_my_gold), point, money));
    }


}
