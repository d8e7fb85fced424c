/*
 * Shows a list of WechatUiModel items in square cells inflated from clean_square_item_holder. Each
 * holder does its own binding through onBind. The notifyDataSetChanged(List) overload swaps in a
 * new list and redraws every cell.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoro.loveclean.adapter.holder.picture.ToolsPictureCleanItemViewHolder;
import com.welnoro.loveclean.model.WechatUiModel;
import com.zalderex.superloveclean.R;

import java.util.List;

/**
 * Grid of pictures to select, preview and delete.
 */
public class PictureCleanAdapter extends RecyclerView.Adapter<ToolsPictureCleanItemViewHolder> {

    /**
     * Kept by reference, not copied, so edits to the caller's list show up at the next bind.
     */
    private List<WechatUiModel> uiModels;

    public PictureCleanAdapter(List<WechatUiModel> uiModels) {
        this.uiModels = uiModels;
    }

    @NonNull
    @Override
    public ToolsPictureCleanItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsPictureCleanItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clean_square_item_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolsPictureCleanItemViewHolder holder, int position) {
        holder.onBind(uiModels.get(position));
    }

    @Override
    public int getItemCount() {
        return uiModels.size();
    }

    /**
     * Replaces the list reference and then requests a full redraw; a null list would fail in
     * getItemCount.
     */
    public void notifyDataSetChanged(List<WechatUiModel> uiModels) {
        this.uiModels = uiModels;
        notifyDataSetChanged();
    }
}
