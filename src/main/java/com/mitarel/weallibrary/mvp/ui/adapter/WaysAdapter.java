/*
 * Lists the withdraw-way tiles, one WaysEntity per tile, bound by WaysItemHolder.
 */
package com.mitarel.weallibrary.mvp.ui.adapter;

import android.view.View;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;
import com.mitarel.weallibrary.mvp.ui.holder.WaysItemHolder;

import java.util.List;

/**
 * The withdraw ways; selecting one clears the others.
 */
public class WaysAdapter extends DefaultAdapter<WaysEntity> {

    public WaysAdapter(List<WaysEntity> infos) {
        super(infos);
    }

    /**
     * Every entity gets a flag that is true only at position. For example, with three ways,
     * setSelect(1) gives false, true, false. A position outside the list clears them all.
     */
    public void setSelect(int position) {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<WaysEntity> getHolder(View v, int viewType) {
        return new WaysItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ways;
    }
}
