/*
 * Shows one category row of a scan result: an icon, the category name as title, and its total
 * size, with a button that asks for that category to be cleaned. Each holder registers itself on
 * the default EventBus when created and unregisters in onActivityDestroy, so it receives deletion
 * messages while its activity lives. When a deletion message names the bound category, the shown
 * size drops by a running total of deleted bytes, which onBind resets to zero. Button taps pass
 * through a Throttler before an action event is posted with the adapter position and the title
 * text.
 */
package com.welnoro.loveclean.adapter.holder.wechat;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.android.kingclean.common.utils.Throttler;
import com.bumptech.glide.Glide;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.base.BaseViewHolder;
import com.welnoro.loveclean.model.DeepCleanUiModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImScanningItemViewHolder extends BaseViewHolder {

    /**
     * Taps that this throttler reports as too frequent are dropped in onClick.
     */
    private final Throttler throttler = new Throttler(500L);
    private final ImageView reassuredImage;
    private final TextView reassuredTitle;
    private final TextView reassuredText;
    private final View dividing;
    private DeepCleanUiModel deepCleanUiModel;
    /**
     * Bytes deleted in the bound category since the last onBind; resetting it there stops a
     * rebound holder from subtracting deletions counted for an earlier model.
     */
    private long deletedSize;

    public ImScanningItemViewHolder(BaseActivity baseActivity, View itemView) {
        super(baseActivity, itemView);
        // Registered in the constructor, so the holder stays subscribed until onActivityDestroy,
        // even while recycled or off screen, and keeps updating the text for the model it last
        // bound.
        EventBus.getDefault().register(this);
        reassuredImage = itemView.findViewById(R.id.reassured_image);
        reassuredTitle = itemView.findViewById(R.id.reassured_title);
        reassuredText = itemView.findViewById(R.id.reassured_text);
        Button gotoClean = itemView.findViewById(R.id.goto_clean);
        dividing = itemView.findViewById(R.id.dividing);
        gotoClean.setOnClickListener(this::onClick);
    }

    public void onBind(DeepCleanUiModel deepCleanUiModel, boolean showDvider) {
        this.deepCleanUiModel = deepCleanUiModel;
        deletedSize = 0L;
        String type = deepCleanUiModel.getType();

        // Unlike the file-list holders, the kind comes from the bound model on each bind, so one
        // holder can show different categories over its life.
        switch (type) {
            case "\u56fe\u7247": {
                // An empty or null image path falls back to a bundled drawable. The Object cast
                // gives both branches one type, so load(Object) accepts either the Integer
                // resource id or the path string.
                Glide.with(itemView.getContext())
                        .load(TextUtils.isEmpty(deepCleanUiModel.getImagePath()) ? (Object) R.drawable.ic_pic_image : deepCleanUiModel.getImagePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);

                break;
            }
            case "\u89c6\u9891": {

                Glide.with(itemView.getContext())
                        .load(TextUtils.isEmpty(deepCleanUiModel.getImagePath()) ? (Object) R.drawable.ic_video_image : deepCleanUiModel.getImagePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);

                break;
            }
            case "\u8bed\u97f3": {

                // These kinds always show a fixed drawable resolved through ContextCompat,
                // whatever files the category holds.
                Glide.with(itemView.getContext())
                        .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_voice))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);

                break;
            }
            case "\u8868\u60c5": {

                Glide.with(itemView.getContext())
                        .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_emoj))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "\u4e0b\u8f7d": {

                Glide.with(itemView.getContext())
                        .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_image))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), com.yeahmobi.permission.R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            default:
                // Throwing here skips setting the title, size and divider.
                throw new IllegalArgumentException("cleanType not support: " + type);
        }
        // The title is the type string itself, and onClick later reads it back as the event
        // payload.
        reassuredTitle.setText(type);
        reassuredText.setText(FileUtil.formatFileSize(deepCleanUiModel.getSize()).replace("-", " "));
        dividing.setVisibility(showDvider ? View.VISIBLE : View.GONE);
    }

    /**
     * MAIN thread mode delivers the message on the main thread, so reassuredText can be changed
     * here even when the post came from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemDeleted(EventBusMessage<String, Long> msgObj) {
        // EventBus dispatches by event class, so every EventBusMessage posted anywhere reaches
        // this method, including this app's click events; the type check keeps only the two
        // deletion types.
        if (msgObj.getType() == EventType.IM_UPDATE_ITEM_WHEN_DELETED
                || msgObj.getType() == EventType.IM_UPDATE_ITEM_WHEN_ALL_DELETED) {
            Pair<String, Long> pair = msgObj.getMessage();
            String cleanType = pair.first;
            Long fileSize = pair.second;
            // An empty or null category is ignored, and the match is case-insensitive.
            if (!TextUtils.isEmpty(cleanType) && deepCleanUiModel.getType().equalsIgnoreCase(cleanType)) {
                // The text is recomputed from the model's size minus all deletions seen since bind.
                // The model itself is not changed here.
                deletedSize += fileSize;
                // For example, a bound size of 10000 with deletions of 3000 and then 2000 gives a
                // deletedSize of 5000 and a shown size of 5000.
                long newSize = deepCleanUiModel.getSize() - deletedSize;
                reassuredText.setText(FileUtil.formatFileSize(newSize).replace("-", " "));
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        // Unregistering here is the only point where this holder stops receiving bus messages.
        EventBus.getDefault().unregister(this);
        super.onActivityDestroy();
    }

    private void onClick(View view) {
        // A tap is dropped entirely when it comes too soon after the previous one.
        if (!throttler.isEventTooFrequent()) {
            // The receiver gets the position together with the category name that onBind put in
            // the title.
            EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_ITEM_ACTION,
                    new Pair<>(getAdapterPosition(), reassuredTitle.getText().toString())));
        }
    }

}
