/*
 * A list row that shows the virus-scan entry with an icon, title, status line and action button.
 * Both binding and bus events rebuild the status text and button label from cached scan state read
 * through AppCacheHelper. The holder registers with the default EventBus when it is built and
 * unregisters when the fragment is destroyed. Tapping the row or the button opens the scanning
 * screen.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.kingclean.R;
import com.welnoro.loveclean.activity.VirusScanningActivity;
import com.welnoro.loveclean.base.BaseViewHolder;
import com.welnoro.loveclean.fragment.MainFragment;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirusKillingViewHolder extends BaseViewHolder {
    ImageView icon;
    TextView title, text;
    Button btn;

    public VirusKillingViewHolder(MainFragment fragment, View itemView) {
        super(fragment, itemView);
        icon = itemView.findViewById(R.id.item_icon);
        title = itemView.findViewById(R.id.item_title);
        text = itemView.findViewById(R.id.item_text);
        btn = itemView.findViewById(R.id.item_button);
        // Registration happens once per holder, here in the constructor; the only matching
        // unregister is in onFragmentDestroy.
        EventBus.getDefault().register(this);
        // The button and the whole row share one handler, so either tap does the same thing.
        btn.setOnClickListener(this::onClick);
        itemView.setOnClickListener(this::onClick);
    }

    /**
     * Runs on the main thread, so the views can be set directly; only the four kill event types
     * cause a redraw, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renderUiChanged(EventBusMessage message) {
        if (message.getType() == EventType.VIRUS_KILLED
                || message.getType() == EventType.PRIVACY_KILLED
                || message.getType() == EventType.NETWORK_KILLED
                || message.getType() == EventType.SECURITY_KILLED) {
            renderVirusText();
        }
    }

    @Override
    public void onBind() {
        icon.setImageResource(R.drawable.ic_virus);
        title.setText(itemView.getContext().getString(R.string.virus_title));
        // The status is recomputed on every bind, not only when a bus event arrives.
        renderVirusText();
    }

    private void renderVirusText() {
        String textStr = itemView.getContext().getString(R.string.virus_text_normal);
        String btnStr = itemView.getContext().getString(R.string.virus_btn);
        // The defaults stay unless needVirusKilling is true. A risk count of 0 shows the suggest
        // text with the default button label. Any other count goes into the risk text and switches
        // the button to the immediate-action label.
        if (AppCacheHelper.needVirusKilling(itemView.getContext().getApplicationContext())) {
            if (AppCacheHelper.getRiskCount(itemView.getContext()) == 0){
                textStr = itemView.getContext().getString(R.string.virus_text_suggest);
            }else{
                textStr = itemView.getContext().getString(R.string.virus_text_risk, String.valueOf(AppCacheHelper.getRiskCount(itemView.getContext())));
                btnStr = itemView.getContext().getString(R.string.immediately_action_text);
            }
        }
        text.setText(textStr);
        btn.setText(btnStr);
    }

    @Override
    public void onFragmentDestroy() {
        // Without this the default bus keeps a reference to the holder and keeps delivering events
        // after the fragment is gone.
        EventBus.getDefault().unregister(this);
        super.onFragmentDestroy();
    }

    private void onClick(View v) {
        // The clicked view is ignored; the item view's context starts the activity.
        VirusScanningActivity.start(itemView.getContext());
    }
}
