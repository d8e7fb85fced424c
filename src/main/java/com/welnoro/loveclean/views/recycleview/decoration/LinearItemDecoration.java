/*
 * Draws a light grey divider after each row of a linear list. getItemOffsets reserves the
 * divider's thickness below a row (vertical) or to its right (horizontal), and onDraw paints into
 * that reserved strip. Both ask hasDivider, which subclasses override, so a row without a line
 * also gets no gap.
 */
package com.welnoro.loveclean.views.recycleview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1dp line after every row of a vertical (1) or horizontal (0) list.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    protected final int mOrientation;
    protected final int mDividerSize;
    private final Paint mPaint = new Paint();

    public LinearItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // One dp in pixels, rounded but never below 1 px: at density 2.75 this is 3 px, and at 0.4
        // it would round to 0 and is raised to 1.
        mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    /**
     * Whether the row at this adapter position gets a line after it.
     */
    protected boolean hasDivider(RecyclerView parent, int position) {
        // A view with no adapter position gets no divider.
        return position != RecyclerView.NO_POSITION;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            // Any orientation value other than VERTICAL lands here and is treated as horizontal.
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // The rectangle spans the row's width and sits just under its bottom edge, inside
                // the space getItemOffsets reserved.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            }
        }
    }
}
