/*
 * Shows a titled card that contains a nested, non-scrolling list of security entries. The nested
 * RecyclerView and its SecurityEntryItemAdapter are created once in the constructor. Each onBind
 * only swaps the title and hands the new item list to that same adapter.
 */
package com.welnoro.loveclean.adapter.holder.security;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.security.SecurityEntryItemAdapter;
import com.welnoro.loveclean.model.security.SecurityEntryUiModel;

public class SecurityEntryViewHolder extends RecyclerView.ViewHolder {

    private final TextView securityTitle;
    private final RecyclerView securityEntryList;
    private SecurityEntryItemAdapter entryItemAdapter;

    public SecurityEntryViewHolder(View itemView) {
        super(itemView);

        securityTitle = itemView.findViewById(R.id.security_entry_title);
        securityEntryList = itemView.findViewById(R.id.security_entry_list);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // With no item animator, updates to the nested list show at once instead of animating
        // inside the card.
        securityEntryList.setItemAnimator(null);

        // Vertical scrolling is disabled, so drag gestures scroll the outer list rather than the
        // nested one.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        securityEntryList.setLayoutManager(layoutManager);
        // Must run during construction, because onBind uses entryItemAdapter without checking it
        // for null.
        bindItemAdapter();
    }

    public void onBind(SecurityEntryUiModel securityEntryUiModel) {
        this.securityTitle.setText(securityEntryUiModel.getSecurityTitle());
        // Only the data is replaced; the nested adapter and layout manager stay the same across
        // binds.
        this.entryItemAdapter.updateData(securityEntryUiModel.getItemUiModelList());
    }

    private void bindItemAdapter() {
        this.entryItemAdapter = new SecurityEntryItemAdapter();
        this.securityEntryList.setAdapter(entryItemAdapter);
    }

}
