/*
 * Passes the span count, spacing and edge flag straight to the superclass; it adds no behaviour of
 * its own.
 */
package com.mitarel.weallibrary.mvp.ui.adapter.wrapper;

/**
 * The withdraw page's name for com.welnoro.loveclean.views.decoration.GridSpacingItemDecoration.
 */
public class GridSpacingItemDecoration extends com.welnoro.loveclean.views.decoration.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
