/*
 * Narrows the parent's divider rule so header rows at the start and footer rows at the end of the
 * adapter get neither a gap nor a line.
 */
package com.welnoro.loveclean.views.recycleview.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearItemDecoration without lines after the first headerFooter[0] rows and the last
 * headerFooter[1] rows.
 */
public class LinearHeaderFooterItemDecotation extends LinearItemDecoration {

    private final int mHeaderCount;
    private final int mFooterCount;

    public LinearHeaderFooterItemDecotation(Context context, int orientation, int[] headerFooter) {
        super(context, orientation);
        // A null or empty array means no header rows, and a one-element array sets only the header
        // count.
        mHeaderCount = headerFooter != null && headerFooter.length > 0 ? headerFooter[0] : 0;
        mFooterCount = headerFooter != null && headerFooter.length > 1 ? headerFooter[1] : 0;
    }

    @Override
    protected boolean hasDivider(RecyclerView parent, int position) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 10 items, 1 header and 2 footers, lines go after positions 1 through 7.
        return super.hasDivider(parent, position) && position >= mHeaderCount && position < count - mFooterCount;
    }
}
