/*
 * A fixed home-list card for game acceleration. The constructor fills in the icon, title, subtitle
 * and button with constant content, so the holder needs no bind step. A tap on the row or on the
 * button goes to one handler, which logs a tracking click and opens GameBoosterActivity.
 */
package com.welnoro.loveclean.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.GameBoosterActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.views.button.RoundButton;

public class GameSpeedUpViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView title;
    TextView text;
    RoundButton btn;

    public GameSpeedUpViewHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.item_icon);
        title = itemView.findViewById(R.id.item_title);
        text = itemView.findViewById(R.id.item_text);
        btn = itemView.findViewById(R.id.item_button);

        // Both listeners point at the same method, so the button and the rest of the row behave
        // the same.
        btn.setOnClickListener(this::onClick);
        itemView.setOnClickListener(this::onClick);

        icon.setImageResource(R.drawable.ic_color_game);

        title.setText("游戏加速");

        text.setTextColor(itemView.getResources().getColor(R.color.main_menu_title));
        text.setText("游戏卡顿严重,建议加速");
        // This colour replaces the one set before the text, so the subtitle ends up in
        // main_menu_sub_title.
        text.setTextColor(itemView.getResources().getColor(R.color.main_menu_sub_title));
        btn.setText("双倍加速");
        btn.setBackground(itemView.getResources().getDrawable(R.drawable.btn_warning_shape));
        btn.setTextColor(itemView.getResources().getColor(R.color.white));
    }

    private void onClick(View v) {

        // Logs the click under the "game" label before navigating, so tracking runs even if the
        // start fails.
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "game");

        Intent notifyIntent = new Intent(itemView.getContext(), GameBoosterActivity.class);
        // NEW_TASK lets startActivity succeed even when the item view's context is not an
        // Activity.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itemView.getContext().startActivity(notifyIntent);

    }
}
