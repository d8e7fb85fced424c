/*
 * Lists captured notifications, each with its source app's icon, title, text and timestamp. The
 * icon is looked up through the package manager on every bind from the model's package name, and
 * falls back to a launcher icon when the lookup fails. setList must be called before the
 * RecyclerView lays out, because getItemCount reads the list directly.
 */
package com.welnoro.loveclean.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.NotificationUIModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NotificationUIModel> mList;

    public void setList(List<NotificationUIModel> list) {
        mList = list;
    }

    public List<NotificationUIModel> getList() {
        return mList;
    }

    /**
     * Used only for the package manager and resources during icon lookup.
     */
    private Context mContext;

    public NotificationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model is fetched before the holder type is checked, so a position outside the list
        // throws regardless of the holder.
        NotificationUIModel model = mList.get(position);
        if (holder instanceof ViewHolder) {
            String pkg = model.getPkg();
            ((ViewHolder) holder).icon.setImageDrawable(getApkInfo(mContext, pkg));
            ((ViewHolder) holder).title.setText(model.getTitle());
            ((ViewHolder) holder).text.setText(model.getText());

            // A new formatter on each bind uses the default time zone. For example, a time of 0
            // shows as "1970-01-01 00:00:00" only in UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(new Date(model.getTime()));
            ((ViewHolder) holder).time.setText(time);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //通过包名获取此APP的图标，获取失败时返回默认图标
    private Drawable getApkInfo(Context context, String packageName) {
        try {
            // Any exception, whether an unknown package or a null package name, is swallowed and
            // the method falls through to the fallback icon.
            final PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // A null PackageInfo also falls through to the fallback icon.
            if (packageInfo != null) {
                return packageInfo.applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
        }
        // The fallback launcher mipmap comes from another module's resource class, not from this
        // app's R.
        return context.getResources().getDrawable(com.yeahmobi.permission.R.mipmap.ic_launcher);
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position stops holders from being reused across rows.
        return position;
    }

    /**
     * Holds the four views of adapter_notification that onBindViewHolder fills on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView text;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.notification_icon);
            title = itemView.findViewById(R.id.notification_title);
            text = itemView.findViewById(R.id.notification_text);
            time = itemView.findViewById(R.id.notification_time);
        }
    }
}
