/*
 * Shows game rows with icon, name and a selection marker, from an AppFileUiModel list set through
 * setList. Every position is its own view type, and the list must be set before the adapter is
 * asked for its item count.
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

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppFileUiModel> mList;

    /**
     * Replaces the reference only; the caller must trigger a refresh for the change to show.
     */
    public void setList(List<AppFileUiModel> list) {
        mList = list;
    }

    public List<AppFileUiModel> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileUiModel info = mList.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            vh.icon.setImageDrawable(info.getIcon());
            vh.title.setText(info.getName());
            // A selected item shows the minus drawable, and an unselected one shows the select
            // drawable.
            vh.state.setImageResource( info.isSelect() ? R.drawable.ic_minus : R.drawable.ic_select_game);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ImageView state;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The icon id comes from the library module's resources, and the other two ids come
            // from the app's.
            this.icon = itemView.findViewById(com.library.R.id.iv_app_icon);
            this.title = itemView.findViewById(R.id.tv_app_title);
            this.state = itemView.findViewById(R.id.fl_select_state);
        }
    }
}
