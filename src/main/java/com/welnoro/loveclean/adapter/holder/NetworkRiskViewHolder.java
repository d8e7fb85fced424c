/*
 * Holds only the inflated view for VirusResultAdapter's type 1 rows, with no fields.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NetworkRiskViewHolder extends RecyclerView.ViewHolder {

    public NetworkRiskViewHolder(View view) {
        super(view);
    }
}
