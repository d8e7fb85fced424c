/*
 * Holds only the inflated view for VirusResultAdapter's type 0 rows, with no fields.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PrivacyRiskViewHolder extends RecyclerView.ViewHolder {

    public PrivacyRiskViewHolder(View view) {
        super(view);
    }
}
