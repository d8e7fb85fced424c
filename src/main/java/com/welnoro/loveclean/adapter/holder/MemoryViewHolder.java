/*
 * Shows RAM usage on a card in the main fragment's list and sends taps to either a memory-clean
 * screen or a finish screen. onBind shows the suggestion text with the current usage percentage.
 * After a MEMORY_CLEANED event arrives on the bus, the text is recomputed and switches to the
 * normal text when AppCacheHelper reports no clean is needed. The constructor registers with
 * EventBus, and onFragmentDestroy must be called to unregister.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.kingclean.R;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.MemoryCleanActivity;
import com.welnoro.loveclean.base.BaseViewHolder;
import com.welnoro.loveclean.fragment.MainFragment;
import com.welnoro.loveclean.utils.RAMUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoryViewHolder extends BaseViewHolder {

    ImageView icon;
    TextView title;
    TextView text;
    Button btn;

    public MemoryViewHolder(MainFragment fragment, View view) {
        super(fragment, view);
        icon = view.findViewById(R.id.item_icon);
        title = view.findViewById(R.id.item_title);
        text = view.findViewById(R.id.item_text);
        btn = view.findViewById(R.id.item_button);
        // Works because renderUiChanged carries @Subscribe; it must be balanced by the unregister
        // in onFragmentDestroy.
        EventBus.getDefault().register(this);
        // Only the button gets the listener, unlike the cooling card, where the whole view is
        // clickable too.
        btn.setOnClickListener(this::onClick);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renderUiChanged(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.MEMORY_CLEANED) {
            String content;
            // Fetched up front but used only when no clean is needed.
            final String normal = itemView.getContext().getString(R.string.ram_text_normal);
            if (AppCacheHelper.needMemoryClean(itemView.getContext())) {
                final int ratio = RAMUtil.getOccupancyRatio(itemView.getContext());
                // MessageFormat turns a ratio of 73 into "73%", which fills the placeholder of the
                // suggestion string.
                String memorySize = MessageFormat.format("{0}%", ratio);
                content = itemView.getContext().getString(R.string.ram_text_suggest, memorySize);
            } else {
                content = normal;
            }
            text.setText(content);
        }
    }

    @Override
    public void onBind() {
        icon.setImageResource(R.drawable.ic_speed);
        title.setText(itemView.getContext().getString(R.string.ram_title));
        // Unlike renderUiChanged, this always shows the suggestion with the current percentage,
        // whatever needMemoryClean returns.
        final int ratio = RAMUtil.getOccupancyRatio(itemView.getContext());
        String memorySize = MessageFormat.format("{0}%", ratio);
        // This local shadows the text field, hence this.text on the next line.
        String text = itemView.getContext().getString(R.string.ram_text_suggest, memorySize);
        this.text.setText(text);
        btn.setText(itemView.getContext().getString(R.string.ram_btn_suggest));
    }

    @Override
    public void onFragmentDestroy() {
        EventBus.getDefault().unregister(this);
        super.onFragmentDestroy();
    }

    private void onClick(View view) {
        // Re-checked on every tap, so the destination follows the current cache state rather than
        // what was shown at bind time.
        if (AppCacheHelper.needMemoryClean(itemView.getContext())) {
            MemoryCleanActivity.start(itemView.getContext());
        } else {
            FinishActivity.start(itemView.getContext(), FinishActivity.EVENT_TYPE_MEMORY_CLEAN);
        }
    }

}
