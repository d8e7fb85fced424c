/*
 * Supplies a RecyclerView with security entry rows and picks, for each item, either an ad row or a
 * regular entry row. The caller replaces the whole list through notifyDataSetChanged(List). After
 * that, getItemViewType picks a type for each position, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder passes the model or position to that holder. Until a
 * list is supplied, the adapter reports zero items and nothing is drawn.
 */
package com.welnoro.loveclean.adapter.security;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.holder.ads.AdsViewHolder;
import com.welnoro.loveclean.adapter.holder.security.SecurityEntryViewHolder;
import com.welnoro.loveclean.model.security.SecurityEntryUiModel;

import java.util.List;

public class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type used for ad rows; onCreateViewHolder treats every other value as a regular entry.
     */
    private static final int ITEM_VIEW_TYPE_ADS = 1001;

    private List<SecurityEntryUiModel> uiModels;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == ITEM_VIEW_TYPE_ADS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_entry_item_ads,parent,false);
            holder = new AdsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_entry_view_layout,parent, false);
            holder = new SecurityEntryViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two checks are independent, and a holder matches at most one of them; an ad holder
        // only receives its position.
        if (holder instanceof SecurityEntryViewHolder) {
            ((SecurityEntryViewHolder)holder).onBind(uiModels.get(position));
        }
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder)holder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        // uiModels stays null until the first notifyDataSetChanged(List) call, so this guard keeps
        // the list empty before then.
        if (uiModels == null || uiModels.isEmpty()) {
            return 0;
        } else {
            return uiModels.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so uiModels is non-null
        // whenever this runs.
        if (uiModels.get(position).getSecurityEntryType() == SecurityEntryUiModel.SecurityEntryType.ADS) {
            return ITEM_VIEW_TYPE_ADS;
        }
        // Regular rows use their own position as the view type; an entry at position 3 gets type
        // 3, so its holder is pooled only with rows of type 3.
        return position;
    }

    public void notifyDataSetChanged(List<SecurityEntryUiModel> uiModels) {
        this.uiModels = uiModels;
        notifyDataSetChanged();
    }
}
