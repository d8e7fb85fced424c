/*
 * Base for the list adapters. Subclasses give the row layout and the holder for each view type;
 * this class inflates the row, binds the item of mInfos at each position through setData, and
 * passes row clicks to the listener. The list is kept by reference, so callers change it and then
 * call a notify method. A null list counts as empty.
 */
package com.mitarel.weallibrary.mvp.ui.adapter.wrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A list adapter over a list it does not own: rows are BaseHolders made from a layout, and a click
 * on a row goes to the item click listener.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<DefaultAdapter.BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener mOnItemClickListener;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseHolder<T> holder = getHolder(view, viewType);
        // The click reads the holder's current adapter position rather than a position fixed at
        // creation, because rows are reused. The click is dropped if no listener is set or if the
        // position is NO_POSITION while a layout change is pending.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        // getItemCount returns 0 for a null list, so this is only reached when a list is present.
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType, Object data, int position);
    }

    /**
     * A row whose views are bound by its generated _ViewBinding.
     */
    public abstract static class BaseHolder<T> extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the subclass's views are ready before the first
            // setData.
            ButterKnife.bind(this, itemView);
        }

        public abstract void setData(T data, int position);
    }
}
