/*
 * Renders one file row with thumbnail, name, type, modification time, size, divider and checkbox,
 * for a list whose file kind is fixed per holder by the cleanType string passed to the
 * constructor. onBind uses that string to choose what Glide loads: the file path for three kinds,
 * the model's default drawable for the other two; any other string throws. Ticking the checkbox
 * writes the choice into the bound model and posts a selection-changed event. Tapping the row
 * opens a preview for two kinds and posts an item-click event for all kinds. Both payloads pair
 * the adapter position with an empty string.
 */
package com.welnoro.loveclean.adapter.holder.wechat;

import android.graphics.drawable.ColorDrawable;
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
import com.welnoro.loveclean.model.CleanUpUiModel;
import com.welnoro.loveclean.utils.MediaFileUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CleanRectangleItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView reassuredImage;
    private CleanUpUiModel uiModel;
    private final TextView fileName;
    private final TextView fileType;
    private final TextView fileTime;
    private final TextView fileSize;
    private final CheckBox checkbox;
    private final View dividing;
    /**
     * Fixed for the holder's life; it must equal one of the five case labels in onBind and
     * onClick, or both methods throw IllegalArgumentException.
     */
    private String cleanType;

    public CleanRectangleItemViewHolder(View itemView, String cleanType) {
        super(itemView);
        this.cleanType = cleanType;
        reassuredImage = itemView.findViewById(R.id.reassured_image);
        fileName = itemView.findViewById(R.id.file_name);
        fileType = itemView.findViewById(R.id.file_type);
        fileTime = itemView.findViewById(R.id.file_time);
        fileSize = itemView.findViewById(R.id.file_size);
        checkbox = itemView.findViewById(com.library.R.id.checkbox);
        dividing = itemView.findViewById(R.id.dividing);
        itemView.setOnClickListener(this::onClick);
        // The listener stays attached during binding, so setChecked in onBind triggers it whenever
        // the bound state differs from the box's current state.
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    /**
     * Depends on onBind having set uiModel; it writes to whichever model was bound last.
     */
    private void onCheckedChanged(CompoundButton button, boolean checked) {
        uiModel.setSelected(checked);
        EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_DELETING_SELECTED_CHANGED,
                new Pair<>(getAdapterPosition(), "")));
    }

    public void onBind(CleanUpUiModel uiModel, boolean showDvider) {
        this.uiModel = uiModel;

        // A switch on a String compares with equals, so matching is case-sensitive, and a null
        // cleanType throws NullPointerException.
        switch (cleanType) {
            case "\u56fe\u7247": {
                // The first two kinds load the file itself from its path, with a flat colour
                // placeholder while loading and an error drawable if loading fails.
                Glide.with(itemView.getContext())
                        .load(uiModel.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);

                break;
            }
            case "\u89c6\u9891": {
                Glide.with(itemView.getContext())
                        .load(uiModel.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u8bed\u97f3": {
                // For this kind the model's default drawable is loaded instead of the path, so the
                // row shows a fixed picture rather than the file's content.
                Glide.with(itemView.getContext())
                        .load(uiModel.getDefaultDrawable())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u8868\u60c5": {
                Glide.with(itemView.getContext())
                        .load(uiModel.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u4e0b\u8f7d": {
                Glide.with(itemView.getContext())
                        .load(uiModel.getDefaultDrawable())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            default:
                // Throwing here ends onBind before any text, divider or checkbox state is set.
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }
        // The type label is derived from the file path, not from cleanType.
        fileType.setText(MediaFileUtil.getFileTypeStr(uiModel.getFilePath()));
        fileName.setText(uiModel.getFileName());

        // A new formatter is made on each bind; it uses the device's default locale and time zone
        // and a 24-hour clock.
        String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(uiModel.getLastModified()));
        fileTime.setText(formatTime);
        // Any hyphen in the formatted size string is turned into a space before display.
        fileSize.setText(FileUtil.formatFileSize(uiModel.getFileSize()).replace("-", " "));
        // The caller decides per row whether the divider shows.
        dividing.setVisibility(showDvider ? View.VISIBLE : View.GONE);
        // This comes after the model is stored, so a state change that triggers the listener
        // writes to the new model, not the previous one.
        checkbox.setChecked(uiModel.isSelected());
    }

    private void onClick(View view) {
        // Only the first two kinds open a preview; the other three skip it but still post the
        // click event below.
        switch (cleanType) {
            case "\u56fe\u7247":
            case "\u89c6\u9891":
                ViewPreviewActivity.start(itemView.getContext(), uiModel.getFilePath(), cleanType);
                break;
            case "\u8bed\u97f3":
            case "\u8868\u60c5":
            case "\u4e0b\u8f7d":
                break;
            default:
                // Throwing here means no click event is posted for an unknown kind.
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }
        // The event is posted for every kind that reaches this point, after any preview start.
        EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_ITEM_CLICK,
                new Pair<>(getAdapterPosition(), "")));
    }

}
