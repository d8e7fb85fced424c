/*
 * Binds one day of the check-in records. The icon, its frame and the label background all switch
 * together on isSigned, and the label always shows the day's points.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;

/**
 * One day of the sign-in row: a signed day shows the tick, the others the day's points.
 */
public class SignItemHolder extends DefaultAdapter.BaseHolder<CheckinRecordsBean> {
    AppCompatImageView image;
    AppCompatTextView content;
    LinearLayout imageLayout;

    public SignItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CheckinRecordsBean data, int position) {
        // Signed days swap the points icon for the tick; these three drawable choices must stay in
        // step.
        image.setImageResource(data.isSigned() ? R.drawable.ic_signed : R.drawable.icon_integral);
        imageLayout.setBackgroundResource(data.isSigned() ? R.drawable.shape_sign_icon : R.drawable.shape_un_sign_icon);
        content.setBackgroundResource(data.isSigned() ? R.drawable.shape_sign_text : R.drawable.shape_un_sign_text);
        // E.g. a day worth 10 points reads "+10" whether or not it has been signed.
        content.setText("+" + data.getPoints());
    }
}
