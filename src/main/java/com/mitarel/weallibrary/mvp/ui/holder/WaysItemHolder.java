/*
 * Binds one withdraw way: the icon from the entity's resource id, the name by way type, and the
 * selection from the entity's own flag rather than from the adapter.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.enums.Ways;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;

/**
 * A withdraw way: icon, name and whether it is selected.
 */
public class WaysItemHolder extends DefaultAdapter.BaseHolder<WaysEntity> {
    AppCompatTextView name;
    AppCompatImageView icon;
    AppCompatImageView ok;
    LinearLayout imageLayout;

    public WaysItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(WaysEntity data, int position) {
        icon.setImageResource(data.getIcon());
        // Only WECHAT gets the WeChat label; every other Ways value is shown as Alipay.
        name.setText(data.getName() == Ways.WECHAT ? R.string.way_wechat : R.string.way_alipay);
        ok.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
        // Setting the selected state on the layout lets a selector drawable change its background.
        imageLayout.setSelected(data.isSelect());
    }
}
