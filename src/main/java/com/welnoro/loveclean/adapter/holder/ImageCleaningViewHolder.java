/*
 * A list card that shows fixed image-cleaning texts and opens the picture scanning screen when its
 * button is tapped. It extends RecyclerView.ViewHolder directly, with no fragment or event bus
 * link.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.kingclean.R;
import com.welnoro.loveclean.activity.PictureScanningActivity;

public class ImageCleaningViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView title;
    TextView text;
    Button btn;

    public ImageCleaningViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.item_icon);
        title = view.findViewById(R.id.item_title);
        text = view.findViewById(R.id.item_text);
        btn = view.findViewById(R.id.item_button);
        // Only the button is clickable here, not the whole card.
        btn.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        PictureScanningActivity.start(itemView.getContext());
    }

    /**
     * Empty because onBind only sets static resources, so there is nothing to release.
     */
    public void unOnBind() {
    }

    public void onBind() {
        icon.setImageResource(R.drawable.ic_image_clean);
        title.setText(itemView.getContext().getString(R.string.image_clean_title));
        text.setText(itemView.getContext().getString(R.string.image_clean_vh_content));
        btn.setText(itemView.getContext().getString(R.string.image_clean_vh_button));
    }
}
