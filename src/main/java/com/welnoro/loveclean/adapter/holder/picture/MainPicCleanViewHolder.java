/*
 * Builds a fixed promotional card for picture cleaning. The icon, title, subtitle and button style
 * and text are all set once in the constructor, so the holder has no bind method and every
 * instance looks the same. Tapping the button records a click event named pic_clean and then
 * launches the picture scanning screen.
 */
package com.welnoro.loveclean.adapter.holder.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.PictureScanningActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.views.button.RoundButton;

public class MainPicCleanViewHolder extends RecyclerView.ViewHolder {


    ImageView icon;
    TextView title;
    TextView text;
    RoundButton btn;

    public MainPicCleanViewHolder(View itemView) {
        super(itemView);


        icon = itemView.findViewById(R.id.item_icon);
        title = itemView.findViewById(R.id.item_title);
        text = itemView.findViewById(R.id.item_text);
        btn = itemView.findViewById(R.id.item_button);


        // Content is fixed here rather than in a bind step, so a recycled holder needs no
        // rebinding to show correctly.
        icon.setImageResource(R.drawable.ic_color_image_clean);
        title.setText(R.string.image_clean_title);
        text.setTextColor(itemView.getResources().getColor(R.color.main_menu_title));
        text.setText("清理无用图片，节省空间");
        text.setTextColor(itemView.getResources().getColor(R.color.main_menu_sub_title));

        btn.setBackground(itemView.getResources().getDrawable(R.drawable.btn_health_shape));
        btn.setText(R.string.image_clean_vh_button);
        btn.setTextColor(itemView.getResources().getColor(com.allen.library.R.color.white));
        // The click is tracked before the activity starts, so the event is recorded even if the
        // launch fails.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //埋点
                PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "pic_clean");
                //启动图片扫描
                PictureScanningActivity.start(itemView.getContext());
            }
        });
    }

}
