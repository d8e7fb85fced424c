/*
 * Builds the list of follow-up feature cards on the finish screen from module key strings. Each
 * key picks an icon, title, description, button label and a click action; the action opens the
 * matching feature screen and finishes the hosting FinishActivity. Row position decides both the
 * layout (top, center or bottom) and the color scheme, with the first row styled as a warning.
 */
package com.welnoro.loveclean.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.AppManagerActivity;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.GameBoosterActivity;
import com.welnoro.loveclean.activity.NotificationCleanActivity;
import com.welnoro.loveclean.activity.PictureScanningActivity;
import com.welnoro.loveclean.activity.WifiSpeedScannerActivity;

import java.util.List;

public class FinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, without copying. Entries are matched against FinishActivity's EVENT_TYPE
     * constants.
     */
    private final List<String> mModules;
    private final static int VIEW_TYPE_TOP = 1;
    private final static int VIEW_TYPE_CENTER = 2;
    private final static int VIEW_TYPE_BOTTOM = 3;


    private static final String TAG = "FinishAdapter";


    public FinishAdapter(List<String> modules) {
        mModules = modules;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than top or center falls through to the bottom layout.
        if (viewType == VIEW_TYPE_TOP)
            return new ModuleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finish_top, parent, false));
        else if (viewType == VIEW_TYPE_CENTER) {
            return new ModuleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finish_center, parent, false));
        } else {
            return new ModuleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finish_bottom, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModuleViewHolder) {
            ((ModuleViewHolder) holder).bindItemView(position);
        }
    }

    /**
     * Only delegates to the base implementation; no per-row cleanup is done.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mModules.size();
    }

    /**
     * Position 0 is checked first, so a single-item list uses only the top layout. With four
     * items, the types are top, center, center, bottom.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_TYPE_TOP;
        if (position == getItemCount() - 1) return VIEW_TYPE_BOTTOM;
        return VIEW_TYPE_CENTER;
    }

    /**
     * Looks up the four card views once at creation; bindItemView then fills them for a given
     * position.
     */
    class ModuleViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final TextView text;
        private final Button btn;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.item_icon);
            this.title = itemView.findViewById(R.id.item_title);
            this.text = itemView.findViewById(R.id.item_text);
            this.btn = itemView.findViewById(R.id.item_button);
        }

        /**
         * The first row gets warning text colors and the warning button shape. Every other row
         * gets black text and the health button shape, and all buttons get white text.
         */
        private void bindItemView(int position) {
            if (position == 0) {
                title.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.font_warning, null));
                text.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.font_warning, null));
                btn.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.btn_warning_shape, null));
            } else {
                title.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.font_black, null));
                text.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.font_black, null));
                btn.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.btn_health_shape, null));
            }
            btn.setTextColor(ResourcesCompat.getColor(itemView.getResources(), com.allen.library.R.color.white, null));


            // Module keys are matched with a String switch, which throws NullPointerException on a
            // null entry.
            switch (mModules.get(position)) {
                case FinishActivity.EVENT_TYPE_NOTIFICATION_CLEAN:
                    icon.setImageResource(R.drawable.ic_color_notification);
                    title.setText("通知清理");
                    text.setText(itemView.getContext().getText(R.string.image_clean_vh_content));
                    btn.setText(R.string.image_clean_vh_button);
                    // Each launch uses FLAG_ACTIVITY_NEW_TASK, then casts the item's context to
                    // FinishActivity to finish it. A row inflated under any other context would
                    // throw ClassCastException on click.
                    btn.setOnClickListener((v) -> {
                        Intent intent = new Intent(itemView.getContext(), NotificationCleanActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemView.getContext().startActivity(intent);
                        ((FinishActivity) itemView.getContext()).finish();
                    });
                    break;
                case FinishActivity.EVENT_TYPE_APP_MANAGER:
                    icon.setImageResource(R.drawable.ic_color_app_manager);
                    title.setText("应用管理");
                    text.setText("批量软件清理与卸载");
                    btn.setText("立即前往");
                    btn.setOnClickListener((v) -> {
                        Intent intent = new Intent(itemView.getContext(), AppManagerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemView.getContext().startActivity(intent);
                        ((FinishActivity) itemView.getContext()).finish();
                    });
                    break;
                case FinishActivity.EVENT_TYPE_WIFI_SPEED:
                    icon.setImageResource(R.drawable.ic_color_wifi);
                    title.setText("Wi-Fi加速");
                    text.setText("当前网速过慢,请点击");
                    btn.setText("双倍加速");
                    btn.setOnClickListener((v) -> {
                        Intent intent = new Intent(itemView.getContext(), WifiSpeedScannerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemView.getContext().startActivity(intent);
                        ((FinishActivity) itemView.getContext()).finish();
                    });
                    break;
                case FinishActivity.EVENT_TYPE_GAME_SPEED:
                    icon.setImageResource(R.drawable.ic_color_game);
                    title.setText("游戏加速");
                    text.setText("游戏卡顿严重,建议加速");
                    btn.setText("双倍加速");
                    btn.setOnClickListener((v) -> {
                        Intent intent = new Intent(itemView.getContext(), GameBoosterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemView.getContext().startActivity(intent);
                        ((FinishActivity) itemView.getContext()).finish();
                    });
                    break;
                case FinishActivity.EVENT_TYPE_PIC_CLEAN:
                    icon.setImageResource(R.drawable.ic_color_image_clean);
                    title.setText(R.string.image_clean_title);
                    text.setText("一键删除无用图片");
                    btn.setText(R.string.image_clean_vh_button);
                    // Unlike the other cases, this one hands launching to
                    // PictureScanningActivity.start instead of building an intent here.
                    btn.setOnClickListener((v) -> {
                        PictureScanningActivity.start(itemView.getContext());
                        ((FinishActivity) itemView.getContext()).finish();
                    });
                    break;
                // An unknown key only logs. The icon, texts and click listener keep whatever the
                // layout or an earlier bind left in them.
                default:
                    Log.e(TAG, "wrong type");
                    break;
            }
        }

    }
}
