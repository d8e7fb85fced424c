/*
 * Binds deep-clean scan rows, all through one ImScanningItemViewHolder layout that also receives
 * the hosting activity. Row ids come from each model's hashCode, and every position is its own
 * view type.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.wechat.ImScanningItemViewHolder;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.model.DeepCleanUiModel;

import java.util.List;

public class DeepCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DeepCleanUiModel> deepCleanUiModels;
    private final BaseActivity activity;

    public DeepCleanAdapter(BaseActivity activity, List<DeepCleanUiModel> deepCleanUiModels) {
        setHasStableIds(true);
        this.activity = activity;
        this.deepCleanUiModels = deepCleanUiModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImScanningItemViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.im_scan_item_holder, parent, false));
    }

    /**
     * The second argument is true for every row except position 4, the fifth row, whatever the
     * list length.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImScanningItemViewHolder) holder).onBind(deepCleanUiModels.get(position), position != 4);
    }

    @Override
    public int getItemCount() {
        return deepCleanUiModels.size();
    }

    /**
     * Models with equal hashCode values share an id.
     */
    @Override
    public long getItemId(int position) {
        return deepCleanUiModels.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
