/*
 * Shows one tool entry of the main menu, with its name and icon taken from a ToolUIModel. A tap
 * anywhere on the row becomes an EventBus message carrying the model's click type and the row's
 * adapter position, so a subscriber elsewhere decides what to open.
 */
package com.welnoro.loveclean.adapter.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.ToolUIModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class MainMenuItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView menuIcon;
    private final TextView menuName;
    /**
     * Replaced on every bind and read by onClick, so the holder must be bound before it can be
     * clicked.
     */
    private ToolUIModel uiModel;

    public MainMenuItemViewHolder(View itemView) {
        super(itemView);

        menuIcon = itemView.findViewById(R.id.tv_menu_icon);
        menuName = itemView.findViewById(R.id.tv_menu_name);

        itemView.setOnClickListener(this::onClick);
    }

    public void onBind(ToolUIModel uiModel) {
        this.uiModel = uiModel;
        menuName.setText(uiModel.getName());
        menuIcon.setImageResource(uiModel.getIconRes());
    }

    /**
     * getAdapterPosition is read at tap time and can be -1 if the row was removed while the click
     * was pending; subscribers receive that value as is.
     */
    private void onClick(View view) {
        // 9001: main menu item clicked
        EventBus.getDefault().post(
                new EventBusMessage<>(
                        EventType.TOOL_ITEM_CLICK,
                        new Pair<>(uiModel.getClickType(), getAdapterPosition()))
        );
    }
}
