/*
 * Lists the withdraw amounts and highlights the one at the selected index. Each holder reads the
 * index through a lambda, so it sees the current value whenever it binds.
 */
package com.mitarel.weallibrary.mvp.ui.adapter;

import android.view.View;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;
import com.mitarel.weallibrary.mvp.ui.holder.CoinsItemHolder;

import java.util.List;

/**
 * The withdraw amounts; one of them is selected.
 */
public class CoinsAdapter extends DefaultAdapter<TaskEntity> {
    private int select;

    public CoinsAdapter(List<TaskEntity> infos) {
        super(infos);
    }

    /**
     * Rebinds every row, so that both the old and the new selection redraw.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<TaskEntity> getHolder(View v, int viewType) {
        // The lambda reads the field on each call, so holders created before a later setSelect
        // still see the new index.
        return new CoinsItemHolder(v, () -> select);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coins;
    }
}
