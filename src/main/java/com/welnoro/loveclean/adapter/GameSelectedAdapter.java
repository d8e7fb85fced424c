/*
 * Shows the icons of installed apps from a list of package names, followed by one extra item that
 * shows a fixed "select game" drawable. The list is held by reference, and setData must be called
 * before the RecyclerView asks for the count, because getItemCount reads mData directly. The extra
 * item sits at position mData.size().
 */
package com.welnoro.loveclean.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;

import java.util.List;

public class GameSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mData;

    public GameSelectedAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the list without notifying the RecyclerView, so the caller has to trigger a refresh
     * after replacing the data.
     */
    public void setData(List<String> data) {
        mData = data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_game, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The trailing item is the one at position == size. For example, with 3 packages,
        // positions 0 to 2 show app icons and position 3 shows the picker drawable.
        if (position != mData.size()) {
            PackageManager packageManager = mContext.getPackageManager();
            Drawable appIcon = null;
            try {
                // A package that is not installed throws NameNotFoundException and leaves appIcon
                // null, so the holder keeps whatever image it had before.
                appIcon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(mData.get(position), 0));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (appIcon != null) {
                ((ViewHolder) holder).icon.setImageDrawable(appIcon);
            }
        } else {
            ((ViewHolder) holder).icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_game));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the trailing picker item, so an empty list still shows one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder from one
        // position at another.
        return position;
    }
}
