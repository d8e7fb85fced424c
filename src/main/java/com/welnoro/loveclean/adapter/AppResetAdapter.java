/*
 * Lists apps as rows showing icon, name, first-install time, last-use time and combined cache plus
 * data size, from an AppFileUiModel list supplied through setList. Each position gets its own view
 * type, so RecyclerView never reuses one row's holder for another position.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.file.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppResetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as given, with no copy and no change notification. It must be set before the
     * RecyclerView queries getItemCount, which reads its size.
     */
    private List<AppFileUiModel> mList;

    public void setList(List<AppFileUiModel> list) {
        mList = list;
    }

    public List<AppFileUiModel> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileUiModel info = mList.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;
            vh.icon.setImageDrawable(info.getIcon());
            vh.title.setText(info.getName());

            // Times are treated as milliseconds since the epoch and formatted in the device's
            // default time zone. A new formatter is built on every bind.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String firstInstall = sdf.format(new Date(info.getFirstInstall()));
            final String recentUse = sdf.format(new Date(info.getRecentUse()));
            vh.first.setText(firstInstall);
            // An unset recent-use time formats to the epoch; show the install time instead
            vh.recent.setText(info.getRecentUse() == 0 || recentUse.startsWith("1970") ? firstInstall : recentUse);

            // Cache and data values are summed, and any '-' is stripped from the formatted text,
            // so a negative total such as -2048 is shown without its sign.
            vh.size.setText(FileUtil.formatFileSize(info.getCache() + info.getData()).replace("-", ""));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returning the position makes every row a distinct view type, with one holder per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView first;
        TextView recent;
        TextView size;
        ImageView arrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.more4_icon);
            this.title = itemView.findViewById(R.id.more4_title);
            this.first = itemView.findViewById(R.id.more4_first_install);
            this.recent = itemView.findViewById(R.id.more4_recent_time);
            this.size = itemView.findViewById(R.id.tv_size);
            this.arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
