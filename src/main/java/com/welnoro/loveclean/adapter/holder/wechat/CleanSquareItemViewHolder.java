/*
 * Renders one grid tile with thumbnail, size and checkbox for a single file kind chosen by the
 * cleanType string passed to the constructor. For each kind, onBind picks both the image source,
 * either the file path or the model's default drawable, and whether a gradient overlay or a type
 * caption is shown; unknown kinds throw. Tapping the tile opens a preview for three kinds and
 * posts an item-click event for all. Tapping the tagline area toggles the checkbox, whose listener
 * writes the selection into the bound model and posts a selection-changed event with the adapter
 * position.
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
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;

import org.greenrobot.eventbus.EventBus;

public class CleanSquareItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView reassuredImage;
    private CleanUpUiModel uiModel;
    private final TextView fileSize;
    private final CheckBox checkbox;
    private final TextView typeText;
    private final View gradient;
    /**
     * Fixed for the holder's life; onBind and onItemClick both throw IllegalArgumentException
     * unless it equals one of their five case labels.
     */
    private String cleanType;

    public CleanSquareItemViewHolder(View itemView, String cleanType) {
        super(itemView);
        this.cleanType = cleanType;
        reassuredImage = itemView.findViewById(R.id.reassured_image);
        fileSize = itemView.findViewById(R.id.file_size);
        checkbox = itemView.findViewById(com.library.R.id.checkbox);
        typeText = itemView.findViewById(R.id.type_text);
        gradient = itemView.findViewById(R.id.gradient);
        // Kept only as a local, since after construction nothing but its click listener is needed.
        final View taglineContainer = itemView.findViewById(R.id.tagline_container);
        itemView.setOnClickListener(this::onItemClick);
        taglineContainer.setOnClickListener(this::onTaglineClick);
        // This listener also runs from setChecked in onBind whenever the bound state differs from
        // the box's current state.
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    public void onBind(CleanUpUiModel uiModel) {
        this.uiModel = uiModel;

        // Matching is case-sensitive through equals, and a null cleanType throws
        // NullPointerException.
        switch (cleanType) {
            case "\u56fe\u7247": {
                // Every branch sets the visibility of both typeText and gradient, so neither
                // depends on the layout's default state.
                typeText.setVisibility(View.GONE);
                gradient.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(uiModel.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);

                break;
            }
            case "\u89c6\u9891": {
                typeText.setVisibility(View.GONE);
                gradient.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(uiModel.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u8bed\u97f3": {
                gradient.setVisibility(View.GONE);
                // Kinds that show the model's default drawable get a caption from a string
                // resource instead of the gradient overlay.
                typeText.setText(R.string.amr_file_type);
                typeText.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(uiModel.getDefaultDrawable())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u8868\u60c5": {
                typeText.setVisibility(View.GONE);
                gradient.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(uiModel.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u4e0b\u8f7d": {
                gradient.setVisibility(View.GONE);
                // Same pattern as the branch above, with a different caption resource.
                typeText.setText(R.string.doc_file_type);
                typeText.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(uiModel.getDefaultDrawable())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);

                break;
            }
            default:
                // Throwing here ends onBind before the size text and checkbox state are set.
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }

        // Any hyphen in the formatted size string is turned into a space before display.
        fileSize.setText(FileUtil.formatFileSize(uiModel.getFileSize()).replace("-", " "));
        // Set last, after the model is stored, so if the listener fires it updates the new model.
        checkbox.setChecked(uiModel.isSelected());
    }

    private void onItemClick(View view) {
        // Unlike the row holder, the third kind also opens a preview here; the remaining two only
        // post the click event.
        switch (cleanType) {
            case "\u56fe\u7247":
            case "\u89c6\u9891":
            case "\u8868\u60c5":
                ViewPreviewActivity.start(itemView.getContext(), uiModel.getFilePath(), cleanType);
                break;
            case "\u8bed\u97f3":
            case "\u4e0b\u8f7d":
                break;
            default:
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }
        // Posted for every kind that gets past the switch, with an empty string as the second
        // value.
        EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_ITEM_CLICK,
                new Pair<>(getAdapterPosition(), "")));
    }

    /**
     * Depends on onBind having set uiModel; the selection goes to the model that was bound last.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        uiModel.setSelected(checked);
        EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_DELETING_SELECTED_CHANGED,
                new Pair<>(getAdapterPosition(), "")));
    }

    private void onTaglineClick(View view) {
        // performClick toggles the checkbox as a tap on it would, so onCheckedChanged runs and the
        // selection event is posted exactly as for a direct tap.
        checkbox.performClick();
    }


}
