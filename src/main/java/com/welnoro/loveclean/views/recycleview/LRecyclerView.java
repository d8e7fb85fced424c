/*
 * setAdapter wraps the given adapter in WrapAdapter, which puts the n header views at list
 * positions 0 to n-1 and shifts every inner position by n. It adds n when forwarding the inner
 * adapter's change notifications, subtracts n when calling into the inner adapter, and subtracts n
 * again before reporting a click. Headers get view types counting up from Integer.MIN_VALUE and
 * ids counting up from Long.MIN_VALUE. The header list and the click listener are read by
 * WrapAdapter at bind time, so changing either calls notifyDataSetChanged to rebind.
 */
package com.welnoro.loveclean.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views above the adapter's rows. The adapter set is wrapped, so the
 * list positions count the headers first; notifyItemRemoved takes such a list position. Headers
 * go with the adapter that they were added to: setting another adapter drops them.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Header i gets view type MIN_VALUE + i, and onCreateViewHolder maps the type back to that
     * index.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;

    private final List<View> mHeaderViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Cleared before wrapping, so the old adapter's headers don't show above the new one.
        mHeaderViews.clear();
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * Adds a header above the rows; a view that is already a header is not added again.
     */
    public void addHeaderView(View view) {
        // Views don't override equals, so contains here compares identity.
        if (mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Goes through the wrapper so that header and inner rows both refresh. Before an adapter is
     * set it does nothing.
     */
    public void notifyDataSetChanged() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position counts headers first: with two headers, inner row 0 is removed with
     * notifyItemRemoved(2).
     */
    public void notifyItemRemoved(int position) {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemRemoved(position);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> mInner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter inner) {
            mInner = inner;
            // setHasStableIds must run before the wrapper has observers, which it gets only when
            // super.setAdapter runs.
            setHasStableIds(inner.hasStableIds());
            // Inner notifications are forwarded with positions shifted by the header count. For
            // example, with one header an insertion at inner 3 becomes an insertion at 4. Full
            // changes and moves become a full refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only types from MIN_VALUE to MIN_VALUE + n - 1 are headers; every other type goes to
            // the inner adapter.
            if (viewType >= HEADER_VIEW_TYPE && viewType < HEADER_VIEW_TYPE + mHeaderViews.size()) {
                View header = mHeaderViews.get(viewType - HEADER_VIEW_TYPE);
                // A view can have only one parent, so a header still attached to another parent is
                // detached before it is reused.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // A header without layout params gets full width and content height.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // Headers are shown as they are; nothing is bound onto them.
            if (isHeader(position)) {
                return;
            }
            mInner.onBindViewHolder(holder, position - mHeaderViews.size());
            if (mOnItemClickListener != null) {
                // The position and the listener are both read at click time, so rows moved after
                // binding report the right position, and clearing the listener later turns old
                // clicks into no-ops.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    OnItemClickListener listener = mOnItemClickListener;
                    if (adapterPosition != NO_POSITION && listener != null) {
                        listener.onItemClick(v, adapterPosition - mHeaderViews.size());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return HEADER_VIEW_TYPE + position;
            }
            return mInner.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position)) {
                // For example header 0 gets id Long.MIN_VALUE and header 1 gets Long.MIN_VALUE +
                // 1.
                return Long.MIN_VALUE + position;
            }
            return mInner.getItemId(position - mHeaderViews.size());
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid each header spans every column.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isHeader(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
