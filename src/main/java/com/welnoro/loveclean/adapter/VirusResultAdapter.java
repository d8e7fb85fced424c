/*
 * Shows scan result rows in a RecyclerView, choosing the holder by each model's virus type: 0 is
 * privacy, 1 network and 2 security. updateDataRemoved drops one entry from the held list.
 * updateDataRangeRemoved posts one EventBus action for each privacy and network entry.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.NetworkRiskViewHolder;
import com.welnoro.loveclean.adapter.holder.PrivacyRiskViewHolder;
import com.welnoro.loveclean.adapter.holder.SecurityViewHolder;
import com.welnoro.loveclean.model.VirusUiModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VirusResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<VirusUiModel> virusUiModels;

    public VirusResultAdapter(List<VirusUiModel> virusUiModels) {
        // Stable ids come from each model's hashCode in getItemId, so they hold only while that
        // hash stays the same.
        setHasStableIds(true);
        this.virusUiModels = virusUiModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new PrivacyRiskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.privacy_risk_item_view, parent, false));
            case 1:
                return new NetworkRiskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.network_risk_item_view, parent, false));
            case 2:
                return new SecurityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_item_view, parent, false));
            default:
                throw new IllegalArgumentException("view Type not support");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && holder instanceof PrivacyRiskViewHolder) {
            PrivacyRiskViewHolder viewHolder = (PrivacyRiskViewHolder) holder;
        } else if (position == 2 && holder instanceof NetworkRiskViewHolder) {
            NetworkRiskViewHolder viewHolder = (NetworkRiskViewHolder) holder;
        } else if (position == 3 && holder instanceof SecurityViewHolder) {
            SecurityViewHolder viewHolder = (SecurityViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return virusUiModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The virus type must be 0, 1 or 2, or onCreateViewHolder throws when it creates the
        // holder.
        return virusUiModels.get(position).getVirusType();
    }

    @Override
    public long getItemId(int position) {
        return virusUiModels.get(position).hashCode();
    }

    public void updateDataRemoved(int position) {
        // An empty list or a position at or past the end returns without a change. For example,
        // with a size of 3, position 3 is ignored.
        if (virusUiModels.isEmpty() || position >= virusUiModels.size()) return;
        // Only the list changes here. RecyclerView shows the removal only after the caller
        // notifies it.
        virusUiModels.remove(position);
    }


    /**
     * Posts a message carrying the pair (1, "") for each type 0 model (PRIVACY_ACTION) and each
     * type 1 model (NETWORK_ACTION). The list itself is left unchanged. For example, types [0, 1,
     * 2, 0] post privacy, network and privacy, which is three messages.
     */
    public void updateDataRangeRemoved() {
        for (VirusUiModel model : virusUiModels) {
            // Type 2 rows post nothing. A type outside 0 to 2 would also post nothing, because
            // neither check below matches it.
            if (model.getVirusType() == 2) continue;
            if (model.getVirusType() == 0)
                EventBus.getDefault().post(new EventBusMessage<>(EventType.PRIVACY_ACTION, new Pair<>(1, "")));
            if (model.getVirusType() == 1)
                EventBus.getDefault().post(new EventBusMessage<>(EventType.NETWORK_ACTION, new Pair<>(1, "")));
        }
    }
}
