/*
 * Shows the phone's cooling status on a card in the main fragment's list and routes taps to either
 * a cooling screen or a finish screen. A battery broadcast receiver stores the latest temperature
 * in a field, which the bind, event and click paths all read. The status text is the "normal"
 * string when AppCacheHelper reports no cooling is needed, and the temperature text otherwise. The
 * constructor registers both the receiver and an EventBus subscriber, so onFragmentDestroy must
 * run to unregister them.
 */
package com.welnoro.loveclean.adapter.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.kingclean.R;
import com.welnoro.loveclean.activity.CPUCoolActivity;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.base.BaseViewHolder;
import com.welnoro.loveclean.fragment.MainFragment;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoolingViewHolder extends BaseViewHolder {

    ImageView icon;
    TextView title;
    TextView text;
    Button btn;
    /**
     * Last battery temperature in degrees. It stays 0 until the first battery broadcast arrives,
     * so an earlier onBind or click uses 0.
     */
    private float temperature;

    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // battery temperature is reported in tenths of a degree
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            // Guards the text update before touching resources from the view's context.
            if (itemView.getContext() != null) {
                String cpuText = itemView.getContext().getResources().getString(R.string.cpu_text, String.valueOf(temperature));
                // Same choice as onBind, so a new temperature only shows when cooling is needed.
                String show = !AppCacheHelper.needCooling(itemView.getContext()) ? itemView.getContext().getString(R.string.phone_status_normal_text) : cpuText;
                text.setText(show);
            }
        }
    };

    public CoolingViewHolder(MainFragment mainFragment, View view) {
        super(mainFragment, view);
        // Registered on the application context, so it must be unregistered on that same context
        // in onFragmentDestroy; otherwise it stays live after the fragment is gone.
        view.getContext().getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Registration works because renderUiChanged carries @Subscribe; a second register of the
        // same instance would be rejected by EventBus.
        EventBus.getDefault().register(this);
        icon = view.findViewById(R.id.item_icon);
        title = view.findViewById(R.id.item_title);
        text = view.findViewById(R.id.item_text);
        btn = view.findViewById(R.id.item_button);
        btn.setOnClickListener(this::onClick);
        // The button and the whole card share one click handler.
        view.setOnClickListener(this::onClick);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renderUiChanged(EventBusMessage eventBusMessage) {
        // Only COOLED events change the text. The temperature is the last broadcast value, not a
        // fresh reading.
        if (eventBusMessage.getType() == EventType.COOLED) {
            String cpuContent;
            if (!AppCacheHelper.needCooling(itemView.getContext())) {
                cpuContent = itemView.getContext().getString(R.string.phone_status_normal_text);
            } else {
                cpuContent = itemView.getContext().getString(R.string.cpu_text, String.valueOf(temperature));
            }
            text.setText(cpuContent);
        }
    }

    @Override
    public void onBind() {
        icon.setImageResource(R.drawable.ic_temperature);
        title.setText(itemView.getContext().getString(R.string.cpu_title));
        String cpuText = itemView.getContext().getResources().getString(R.string.cpu_text, String.valueOf(temperature));
        String show = !AppCacheHelper.needCooling(itemView.getContext()) ? itemView.getContext().getString(R.string.phone_status_normal_text) : cpuText;
        text.setText(show);
        btn.setText(itemView.getContext().getString(R.string.cpu_btn));
    }

    @Override
    public void onFragmentDestroy() {
        // Mirrors the constructor's registrations; calling this twice would make
        // unregisterReceiver throw for an unknown receiver.
        itemView.getContext().getApplicationContext().unregisterReceiver(batteryReceiver);
        EventBus.getDefault().unregister(this);
        super.onFragmentDestroy();
    }

    private void onClick(View view) {
        // For example, if cooling is needed and the last broadcast reported 385 tenths,
        // CPUCoolActivity receives 38.5; otherwise FinishActivity opens with the phone-cooler
        // event type.
        if (AppCacheHelper.needCooling(itemView.getContext())) {
            CPUCoolActivity.start(itemView.getContext(), temperature);
        } else {
            FinishActivity.start(itemView.getContext(), FinishActivity.EVENT_TYPE_PHONE_COOLER);
        }
    }
}
