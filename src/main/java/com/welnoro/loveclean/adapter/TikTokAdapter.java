/*
 * Shows one row per cache category with its label and size, plus either a spinner or a done mark.
 * A status of 0 gives the spinner and any other value gives the mark. setList only swaps the list,
 * so the caller must trigger the redraw.
 */
package com.welnoro.loveclean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoro.loveclean.model.TikTokUIModel;
import com.zalderex.superloveclean.R;

import java.util.ArrayList;

/**
 * The TikTok cache categories: label, size, and a spinner while scanning (status 0) or a mark
 * once scanned.
 */
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts empty, so the count is 0 before setList. The list is held by reference, so later
     * edits to its entries show after a refresh.
     */
    private ArrayList<TikTokUIModel> mList = new ArrayList<>();

    public TikTokAdapter(Context context) {
        mContext = context;
    }

    /**
     * Requests no redraw, so rows change only once the caller notifies the adapter. A null list
     * would make getItemCount throw.
     */
    public void setList(ArrayList<TikTokUIModel> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_clean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TikTokUIModel model = mList.get(position);
        holder.text.setText(model.getText());
        holder.mb.setText(model.getMb());
        // The two views are always set opposite each other, so exactly one of them is visible for
        // any status.
        holder.loading.setVisibility(model.getStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.done.setVisibility(model.getStatus() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView mb;
        final ProgressBar loading;
        final ImageView done;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tiktok_item_text);
            mb = itemView.findViewById(R.id.tiktok_item_size);
            loading = itemView.findViewById(R.id.tiktok_item_loading);
            done = itemView.findViewById(R.id.tiktok_item_done);
        }
    }
}
