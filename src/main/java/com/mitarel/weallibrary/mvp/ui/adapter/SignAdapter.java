/*
 * Shows the days of the sign-in row, one item_sign row per CheckinRecordsBean, drawn by
 * SignItemHolder. The list belongs to the caller, and changes to it show only after the caller
 * notifies the adapter.
 */
package com.mitarel.weallibrary.mvp.ui.adapter;

import android.view.View;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;
import com.mitarel.weallibrary.mvp.ui.holder.SignItemHolder;

import java.util.List;

public class SignAdapter extends DefaultAdapter<CheckinRecordsBean> {

    public SignAdapter(List<CheckinRecordsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CheckinRecordsBean> getHolder(View v, int viewType) {
        return new SignItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sign;
    }
}
