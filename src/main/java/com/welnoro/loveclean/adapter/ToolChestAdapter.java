/*
 * Shows the tool chest list in a RecyclerView, choosing the holder type from each model's tool
 * type and binding each row by the class of its holder. Entry holders get their model; ad holders
 * get only their position. The adapter keeps the caller's list itself rather than a copy, so later
 * changes to that list reach the screen only after RecyclerView is notified.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.ads.AdsViewHolder;
import com.welnoro.loveclean.adapter.holder.toolchest.ToolChestEntryViewHolder;
import com.welnoro.loveclean.model.ToolChestUIModel;

import java.util.List;

/**
 * Tool chest entry list. The view type is each model's tool type: 1001 and 1003 are tool
 * sections, 1002 an ad section.
 */
public class ToolChestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ToolChestUIModel> toolChestUIModels;

    public ToolChestAdapter(List<ToolChestUIModel> toolChestUIModels) {
        this.toolChestUIModels = toolChestUIModels;
        // Stable ids let RecyclerView match rows across data changes. The ids come from getItemId,
        // so they hold only while each model's hashCode stays the same.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both tool section types share one entry layout. Any other tool type throws when its
        // holder is created.
        switch (viewType) {
            case 1002:
                return new AdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_ads, parent, false));
            case 1001:
            case 1003:
                return new ToolChestEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_entry_view_holder, parent, false));
            default:
                throw new IllegalArgumentException(viewType + " not support viewType");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class rather than the view type. This works because 1001 and
        // 1003 both create a ToolChestEntryViewHolder.
        if (holder instanceof ToolChestEntryViewHolder) {
            ((ToolChestEntryViewHolder) holder).onBind(toolChestUIModels.get(position));
        } else if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        return toolChestUIModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the tool type is the view type, RecyclerView recycles a holder only between rows
        // with the same tool type.
        return toolChestUIModels.get(position).getToolType();
    }

    @Override
    public long getItemId(int position) {
        // The id is the model's int hashCode widened to long, so a hash of -5 becomes id -5L.
        return toolChestUIModels.get(position).hashCode();
    }
}
