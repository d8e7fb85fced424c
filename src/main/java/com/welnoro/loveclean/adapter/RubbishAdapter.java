/*
 * Keeps its own copy of the rows given to setList and binds each row's text and formatted size.
 * After a new list arrives it asks the LRecyclerView passed to the constructor for the redraw,
 * rather than calling the adapter's own notify.
 */
package com.welnoro.loveclean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk categories of a scan, one row each with its size.
 */
public class RubbishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final LRecyclerView mRecyclerView;
    /**
     * Owned by the adapter; it is filled only by setList and starts empty, so the count is 0 until
     * the first call.
     */
    private final List<RubbishUiModel> mList = new ArrayList<>();

    public RubbishAdapter(Context context, LRecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter. A null
     * argument throws in addAll after the old rows have already been cleared.
     */
    public void setList(ArrayList<RubbishUiModel> list) {
        mList.clear();
        mList.addAll(list);
        // The redraw request goes to the recycler view given at construction, not to this adapter.
        mRecyclerView.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_rubbish, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RubbishUiModel model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(model.getText());
        // The size text comes from FileUtil.formatFileSize, with any hyphen in it shown as a
        // space.
        viewHolder.size.setText(FileUtil.formatFileSize(model.getMb()).replace("-", " "));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView size;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rubbish_title);
            size = itemView.findViewById(R.id.rubbish_size);
        }
    }
}
