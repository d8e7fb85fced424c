/*
 * Shows a list of tool models in a RecyclerView using one item layout and ToolChestItemViewHolder.
 * Each holder is bound to the model at its position.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.toolchest.ToolChestItemViewHolder;
import com.welnoro.loveclean.model.ToolUIModel;

import java.util.List;

public class ToolChestItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, and the adapter reads it on every count and bind.
     */
    List<ToolUIModel> uiModels;
    private final int gap;
    private final int spanCount;


    public ToolChestItemAdapter(List<ToolUIModel> uiModels, int gap, int spanCount) {
        this.uiModels = uiModels;
        this.gap = gap;
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolChestItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_item_view_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolChestItemViewHolder) {
            ((ToolChestItemViewHolder) holder).onBind(uiModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return uiModels.size();
    }

    @Override
    public long getItemId(int position) {
        return uiModels.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the view type, so every row has its own type and RecyclerView never
        // reuses a holder across positions. For example, eight items give view types 0 through 7.
        return position;
    }
}
