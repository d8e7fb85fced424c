/*
 * Shows one tool's name and icon. A tap does nothing but post a TOOL_ITEM_CLICK message on the
 * default EventBus, carrying the tool's click type and this holder's adapter position.
 */
package com.welnoro.loveclean.adapter.holder.toolchest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.ToolUIModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class ToolChestItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView toolImage;
    private final TextView toolName;
    /**
     * Set in onBind and read by onClick, so a tap reports the model that was bound last.
     */
    private ToolUIModel uiModel;

    public ToolChestItemViewHolder(View itemView) {
        super(itemView);
        toolName = itemView.findViewById(R.id.tool_name);
        toolImage = itemView.findViewById(R.id.tool_image);
        itemView.setOnClickListener(this::onClick);
    }

    public void onBind(ToolUIModel uiModel) {
        this.uiModel = uiModel;
        toolName.setText(uiModel.getName());
        toolImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), uiModel.getIconRes()));
    }

    private void onClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being removed
        // or a layout is pending, and that value is posted as is.
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_ITEM_CLICK,
                new Pair<>(uiModel.getClickType(), getAdapterPosition())));
    }


}
