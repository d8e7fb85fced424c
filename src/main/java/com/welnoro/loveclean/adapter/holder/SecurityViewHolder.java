/*
 * Holds only the inflated view for VirusResultAdapter's type 2 rows, with no fields.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SecurityViewHolder extends RecyclerView.ViewHolder {

    public SecurityViewHolder(View view) {
        super(view);
    }
}
