/*
 * Adapts a list of ToolUIModel entries to menu rows. Every row uses the same layout and
 * MainMenuItemViewHolder, which renders its model in onBind. The list is read by reference, so
 * changes to it show up only after a notify call.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.main.MainMenuItemViewHolder;
import com.welnoro.loveclean.model.ToolUIModel;

import java.util.List;

/**
 * Package-private, so only code in this package can create it.
 */
class MainModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ToolUIModel> uiModels;

    public MainModuleAdapter(List<ToolUIModel> uiModels){
        this.uiModels = uiModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainMenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_view_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MainMenuItemViewHolder){
            ((MainMenuItemViewHolder) holder).onBind(uiModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return uiModels.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the model's hashCode, so two equal models or a hash collision give the
        // same id.
        return uiModels.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position stops holders from being recycled between positions.
        return position;
    }
}
