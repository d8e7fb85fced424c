package com.welnoro.loveclean.views.recycleview;

import android.view.View;

public interface OnItemClickListener {

    /**
     * @param position index in the adapter's own data, header views not counted
     */
    void onItemClick(View view, int position);
}
