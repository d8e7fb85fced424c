/*
 * Fills a RecyclerView with WechatUiModel items using one of two holder layouts, square or
 * rectangle, chosen for the whole list by the cleanType label passed to the constructor.
 * getItemViewType maps that label to a type, onCreateViewHolder inflates the matching holder and
 * hands it cleanType, and onBindViewHolder binds the model at the given position. Stable ids come
 * from each model's hashCode, and notifyDataSetChanged(List) swaps in a new list and redraws every
 * row.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.wechat.CleanRectangleItemViewHolder;
import com.welnoro.loveclean.adapter.holder.wechat.CleanSquareItemViewHolder;
import com.welnoro.loveclean.model.WechatUiModel;

import java.util.List;

public class WechatCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's life; it picks the item type of every row and is passed to each
     * holder.
     */
    private final String cleanType;

    List<WechatUiModel> wechatUiModels;

    /**
     * 构造函数
     */
    public WechatCleanAdapter(List<WechatUiModel> wechatUiModels, String cleanType) {
        this.wechatUiModels = wechatUiModels;
        this.cleanType = cleanType;

        // Ids come from getItemId, so two models with equal hashCodes share an id.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ItemType.TYPE_RECTANGLE:
                holder = new CleanRectangleItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.we_chat_clean_rectangle_item_holder, parent, false), cleanType);
                break;

            case ItemType.TYPE_SQUARE:

                holder = new CleanSquareItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.we_chat_clean_square_item_holder, parent, false), cleanType);
                break;

            default:
                // Reached when getItemViewType returned 0 for a label outside its five cases, so
                // cleanType must be one of those labels.
                throw new IllegalArgumentException("cleanType not support: " + viewType);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CleanSquareItemViewHolder) {
            CleanSquareItemViewHolder h = (CleanSquareItemViewHolder) holder;
            h.onBind(wechatUiModels.get(position));
        }
        if (holder instanceof CleanRectangleItemViewHolder) {
            CleanRectangleItemViewHolder h = (CleanRectangleItemViewHolder) holder;
            // For 3 items, position 2 equals 3 - 1, so the last row is told not to draw its
            // divider.
            boolean isLine = position == getItemCount() - 1;
            h.onBind(wechatUiModels.get(position), !isLine); // 最后一项隐藏分割线

        }
    }

    @Override
    public int getItemViewType(int position) {

        switch (cleanType) {
            case "表情":
            case "视频":
            case "图片":
                return ItemType.TYPE_SQUARE;
            case "语音":
            case "下载":
                return ItemType.TYPE_RECTANGLE;

            default:
                return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return wechatUiModels.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return wechatUiModels.size();
    }

    static class ItemType {
        /**
         * 矩形
         */
        public static final int TYPE_RECTANGLE = 2;

        /**
         * 正方形
         */

        public static final int TYPE_SQUARE = 1;


    }

    /**
     * 通知数据改变
     */
    public void notifyDataSetChanged(List<WechatUiModel> wechatUiModels) {
        // The new list replaces the old reference before the full refresh, so later counts and
        // binds read it.
        this.wechatUiModels = wechatUiModels;

        notifyDataSetChanged();

    }
}
