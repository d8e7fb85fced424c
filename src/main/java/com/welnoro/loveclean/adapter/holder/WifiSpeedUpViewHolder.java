/*
 * A fixed Wi-Fi card. The constructor finds the views, sets a set icon, text and a warning-shaped
 * button, and sends taps on the card or its button to one handler. That handler records a click
 * and then opens WifiSpeedScannerActivity. No bind step exists, so every instance shows the same
 * content.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.WifiSpeedScannerActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.views.button.RoundButton;

public class WifiSpeedUpViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView title;
    TextView text;
    RoundButton btn;

    public WifiSpeedUpViewHolder(View view) {
        super(view);

        icon = view.findViewById(R.id.item_icon);
        title = view.findViewById(R.id.item_title);
        text = view.findViewById(R.id.item_text);
        btn = view.findViewById(R.id.item_button);

        // The button and the card root share one handler, so either tap logs once and starts the
        // scanner.
        btn.setOnClickListener(this::onClick);
        view.setOnClickListener(this::onClick);

        // Content is fixed at construction and is not changed when the holder is recycled.
        icon.setImageResource(R.drawable.ic_color_wifi);
        title.setText("Wi-Fi加速");
        text.setTextColor(view.getResources().getColor(R.color.main_menu_title));
        text.setText("当前网速过慢,请点击");
        text.setTextColor(view.getResources().getColor(R.color.main_menu_sub_title));
        btn.setBackground(view.getResources().getDrawable(R.drawable.btn_warning_shape));
        btn.setText("双倍加速");
        btn.setTextColor(view.getResources().getColor(com.allen.library.R.color.white));
    }

    private void onClick(View v) {
        // The "wifi" label shares its event name with the app-manager card and differs only in
        // this label.
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wifi");
        WifiSpeedScannerActivity.start(itemView.getContext());
    }
}
