/*
 * Shows clean-up items as square, rectangle or picture cards. All rows share a single layout,
 * chosen by the clean type string given to the constructor. Items are bound by position from a
 * list that notifyDataSetChanged(List) replaces wholesale, and row ids come from each model's
 * hashCode.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.picture.PictureCleanItemViewHolder;
import com.welnoro.loveclean.adapter.holder.wechat.CleanRectangleItemViewHolder;
import com.welnoro.loveclean.adapter.holder.wechat.CleanSquareItemViewHolder;
import com.welnoro.loveclean.model.CleanUpUiModel;

import java.util.List;

public class CleanupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<CleanUpUiModel> cleanUpUiModels;
    private final String cleanType;

    public CleanupAdapter(List<CleanUpUiModel> cleanUpUiModels, String cleanType) {
        this.cleanUpUiModels = cleanUpUiModels;
        this.cleanType = cleanType;
        // Stable ids let RecyclerView keep holders matched to items across refreshes; getItemId
        // supplies those ids.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown clean type yields view type 0, which matches no case, so the first create
        // throws IllegalArgumentException with the message "cleanType not support: 0".
        switch (viewType) {
            case ItemType.TYPE_SQUARE:
                return new CleanSquareItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_square_item_holder, parent, false), cleanType);
            case ItemType.TYPE_RECTANGLE:
                return new CleanRectangleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_rectangle_item_holder, parent, false), cleanType);
            // The picture holder reuses the square layout and takes no clean type.
            case ItemType.TYPE_PIC:
                return new PictureCleanItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_square_item_holder, parent, false));
        }
        throw new IllegalArgumentException("cleanType not support: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CleanSquareItemViewHolder) {
            ((CleanSquareItemViewHolder) holder).onBind(cleanUpUiModels.get(position));
        }
        // The rectangle holder's second argument is false only for the last row. With three items,
        // positions 0 and 1 get true and position 2 gets false.
        if (holder instanceof CleanRectangleItemViewHolder) {
            ((CleanRectangleItemViewHolder) holder).onBind(cleanUpUiModels.get(position), position != getItemCount() - 1);
        }
        if (holder instanceof PictureCleanItemViewHolder) {
            ((PictureCleanItemViewHolder) holder).onBind(cleanUpUiModels.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on cleanType and never on position, so every row uses the
        // same holder class. "图片", "表情" and "视频" map to square, "下载" and "语音" to rectangle, and
        // "PIC" to picture.
        switch (cleanType) {
            case "图片":
            case "表情":
            case "视频":
                return ItemType.TYPE_SQUARE;
            case "下载":
            case "语音":
                return ItemType.TYPE_RECTANGLE;
            case "PIC":
                return ItemType.TYPE_PIC;
        }
        return 0;
    }


    /**
     * Two models with equal hashCode values receive the same id.
     */
    @Override
    public long getItemId(int position) {
        return cleanUpUiModels.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return cleanUpUiModels.size();
    }

    public void notifyDataSetChanged(List<CleanUpUiModel> cleanUpUiModels) {
        this.cleanUpUiModels = cleanUpUiModels;
        notifyDataSetChanged();
    }

    /**
     * The constants start at 1, so the fallback 0 from getItemViewType stays distinct from every
     * supported type.
     */
    static class ItemType {
        public static final int TYPE_SQUARE = 0x1;
        public static final int TYPE_RECTANGLE = 0x2;
        public static final int TYPE_PIC = 0x3;
    }

}
