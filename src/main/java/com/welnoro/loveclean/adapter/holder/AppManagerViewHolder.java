/*
 * A fixed app-manager card. The constructor finds the views, fills them with a set icon, text and
 * button style, and sends taps on the card or its button to one handler. That handler records a
 * click and then opens AppManagerActivity. No bind step exists, so every instance looks the same.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.AppManagerActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.views.button.RoundButton;

public class AppManagerViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView title;
    TextView text;
    RoundButton btn;

    public AppManagerViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.item_icon);
        title = view.findViewById(R.id.item_title);
        text = view.findViewById(R.id.item_text);
        btn = view.findViewById(R.id.item_button);

        // The button and the whole card share one handler, so a tap on either logs one click and
        // starts the activity.
        btn.setOnClickListener(this::onClick);
        view.setOnClickListener(this::onClick);

        // All content is set once at construction, so recycling the holder never changes what it
        // shows.
        icon.setImageResource(R.drawable.ic_color_app_manager);
        title.setText("应用管理");
        text.setTextColor(view.getResources().getColor(R.color.main_menu_title));
        text.setText("批量软件清理与卸载");
        text.setTextColor(view.getResources().getColor(R.color.main_menu_sub_title));
        btn.setBackground(view.getResources().getDrawable(R.drawable.btn_health_shape));
        btn.setText("立即前往");
        btn.setTextColor(view.getResources().getColor(com.allen.library.R.color.white));
    }

    private void onClick(View v) {
        // The "app_manage" label tells these clicks apart from the "wifi" clicks in
        // WifiSpeedUpViewHolder, which send the same event name.
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "app_manage");
        AppManagerActivity.start(itemView.getContext());
    }
}
