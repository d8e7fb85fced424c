/*
 * Shows security entry item models in a RecyclerView using one row layout and one holder type.
 * updateData replaces the list and redraws every row. While binding, each row also gets a flag
 * that is false only for the final position.
 */
package com.welnoro.loveclean.adapter.security;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.security.SecurityEntryItemViewHolder;
import com.welnoro.loveclean.model.security.SecurityEntryItemUiModel;

import java.util.List;

public class SecurityEntryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SecurityEntryItemUiModel> uiModels;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_entry_item_view_layout,parent,false);
        RecyclerView.ViewHolder holder = new SecurityEntryItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecurityEntryItemViewHolder) {
            // Compares against the last index; with 4 items, positions 0 to 2 get true and
            // position 3 gets false.
            final boolean isNotLastItem = (position != uiModels.size() - 1);
            ((SecurityEntryItemViewHolder)holder).onBind(uiModels.get(position), isNotLastItem);
        }
    }

    @Override
    public int getItemCount() {
        // Before updateData has supplied a list, uiModels is null and the adapter shows no rows.
        if (uiModels == null || uiModels.isEmpty()) {
            return 0;
        } else {
            return uiModels.size();
        }
    }

    /**
     * Stores the given list reference as it is and rebinds every visible row.
     */
    public void updateData(List<SecurityEntryItemUiModel> uiModels) {
        this.uiModels = uiModels;
        notifyDataSetChanged();
    }
}
