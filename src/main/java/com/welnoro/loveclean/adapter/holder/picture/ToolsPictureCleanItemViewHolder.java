/*
 * Same grid cell behaviour as the picture clean item, but bound to a WechatUiModel. Glide loads
 * the thumbnail with only an error fallback, and the size label and checkbox come from the model.
 * Item taps open a preview and post an item-click event. Checkbox changes, including those
 * forwarded from the tagline area, update the model and post a selection-changed event with the
 * adapter position.
 */
package com.welnoro.loveclean.adapter.holder.picture;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.ViewPreviewActivity;
import com.welnoro.loveclean.model.WechatUiModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class ToolsPictureCleanItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView reassuredImage;
    private final TextView fileSize;
    private final CheckBox checkbox;
    private final TextView typeText;
    private final View gradient;

    private WechatUiModel uiModel;

    public ToolsPictureCleanItemViewHolder(View itemView) {
        super(itemView);

        reassuredImage = itemView.findViewById(R.id.reassured_image);
        fileSize = itemView.findViewById(R.id.file_size);
        checkbox = itemView.findViewById(com.library.R.id.checkbox);
        typeText = itemView.findViewById(R.id.type_text);
        gradient = itemView.findViewById(R.id.gradient);
        View taglineContainer = itemView.findViewById(R.id.tagline_container);

        itemView.setOnClickListener(this::onItemClick);
        taglineContainer.setOnClickListener(this::onTaglineClick);
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }


    public void onBind(WechatUiModel uiModel) {
        this.uiModel = uiModel;

        // Both visibilities are reset on every bind, so nothing left over from an earlier use of
        // the holder shows through.
        typeText.setVisibility(View.GONE);
        gradient.setVisibility(View.VISIBLE);

        // No placeholder is given, so nothing from this code is drawn while loading; ic_load_fail
        // appears only when the load fails.
        Glide.with(itemView.getContext())
                .load(uiModel.getFilePath())
                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_load_fail))
                .into(reassuredImage);
        fileSize.setText(
                Formatter.formatShortFileSize(
                        itemView.getContext(),
                        uiModel.getFileSize())
                        .toUpperCase()
        );
        // Because the listener is registered in the constructor, binding a recycled holder whose
        // checkbox differs from the model fires onCheckedChanged and posts a selection-changed
        // event.
        checkbox.setChecked(uiModel.isSelected());
    }


    private void onItemClick(View view) {
        // The position is read at click time, not at bind time, so it reflects moves made since
        // the last bind.
        ViewPreviewActivity.start(itemView.getContext(), uiModel.getFilePath(), "图片");
        // 5001: picture preview clicked
        EventBus.getDefault().post(
                new EventBusMessage<>(
                        EventType.WECHAT_ITEM_CLICK,
                        new Pair<>(getAdapterPosition(), ""))
        );
    }

    /**
     * The second element of the pair is always an empty string; subscribers identify the row only
     * by the first.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        uiModel.setSelected(isChecked);
        // 6003: picture selection changed
        EventBus.getDefault().post(
                new EventBusMessage<>(
                        EventType.WECHAT_DELETING_SELECTED_CHANGED,
                        new Pair<>(getAdapterPosition(), ""))
        );
    }

    /**
     * Routing through performClick keeps a single place where the model and the event are updated.
     */
    private void onTaglineClick(View view) {
        checkbox.performClick();
    }

}
