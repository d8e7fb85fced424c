/*
 * Gives every staggered-grid cell a 4 dp margin on all four sides, so neighbouring cells sit 8 dp
 * apart while the outer edge gets 4 dp.
 */
package com.welnoro.loveclean.views.recycleview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An 8dp gap around each cell of a staggered grid.
 */
public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public StaggeredGridItemDecoration(Context context) {
        // At density 3 this is 12 px per side.
        mSpace = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
