/*
 * Binds one withdraw option to a row. The selected position is not stored in the item: each
 * setData asks the Selection given at construction, so the adapter must rebind rows whenever the
 * selection changes.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;

/**
 * A withdraw amount: its money, the points it costs and whether it is the selected one.
 */
public class CoinsItemHolder extends DefaultAdapter.BaseHolder<TaskEntity> {
    AppCompatTextView worth;
    AppCompatTextView point;
    AppCompatImageView ok;
    LinearLayout imageLayout;
    private final Selection selection;

    /**
     * Returns the position of the chosen row; a value that matches no position leaves every row
     * unselected.
     */
    public interface Selection {
        int getSelect();
    }

    public CoinsItemHolder(View itemView, Selection selection) {
        super(itemView);
        this.selection = selection;
    }

    @Override
    public void setData(TaskEntity data, int position) {
        boolean selected = selection.getSelect() == position;
        // Money and points both come from the same points value, e.g. a 3000-point row shows
        // calculateMoney(3000) and the text "3000".
        worth.setText(MitaRelUtils.calculateMoney(data.getPoints()));
        point.setText(String.valueOf(data.getPoints()));
        ok.setVisibility(selected ? View.VISIBLE : View.GONE);
        imageLayout.setSelected(selected);
    }
}
