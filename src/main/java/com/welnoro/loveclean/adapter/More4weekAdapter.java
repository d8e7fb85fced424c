/*
 * Lists apps as rows showing an icon, a name, the first install time, the last use time, the
 * combined cache and data size, and a selection checkbox. The list is held by reference: setList
 * must be called before layout, and getList returns the same list so callers can read the
 * selection flags after the user toggles them.
 */
package com.welnoro.loveclean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.file.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class More4weekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Also read by getItemCount, so it must be set before the RecyclerView lays out.
     */
    private List<AppFileUiModel> mList;

    public void setList(List<AppFileUiModel> list) {
        mList = list;
    }

    public List<AppFileUiModel> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more4week, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppFileUiModel model = mList.get(position);
        // Each row's size is cache plus data bytes, formatted with any minus sign removed, so a
        // negative sum shows as its magnitude.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).icon.setImageDrawable(model.getIcon());
            ((ViewHolder) holder).title.setText(model.getName());

            // Formats epoch milliseconds in the device's default time zone. For example, 0 becomes
            // "1970-01-01 00:00:00" in UTC but falls on a 1969 date west of UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String firstInstall = sdf.format(new Date(model.getFirstInstall()));
            // In zones where 0 formats as a 1969 date, the startsWith check misses it, and the
            // getRecentUse() == 0 test is what catches it.
            String recentUse = sdf.format(new Date(model.getRecentUse()));
            ((ViewHolder) holder).first.setText(firstInstall);
            // an unknown (zero) last-use time has no real date, so fall back to the install time
            ((ViewHolder) holder).recent.setText(model.getRecentUse() == 0 || recentUse.startsWith("1970") ? firstInstall : recentUse);

            ((ViewHolder) holder).size.setText(FileUtil.formatFileSize(model.getCache() + model.getData()).replace("-", ""));
            ((ViewHolder) holder).arrow.setImageResource(model.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position stops holders from being reused across rows.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView first;
        TextView recent;
        TextView size;
        ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.more4_icon);
            title = itemView.findViewById(R.id.more4_title);
            first = itemView.findViewById(R.id.more4_first_install);
            recent = itemView.findViewById(R.id.more4_recent_time);
            size = itemView.findViewById(R.id.tv_size);
            arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
