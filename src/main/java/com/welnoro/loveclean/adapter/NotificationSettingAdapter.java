/*
 * Flattens the two app lists into one list of section titles and app models, and picks each row's
 * layout by the item's runtime type. Binding re-attaches the checkbox listener on every bind. Each
 * toggle updates the model and rewrites the whole stored white list through updateWhiteList. No
 * list here is refreshed after construction, so the rows show exactly the pair passed in.
 */
package com.welnoro.loveclean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.SharePreferenceUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps in two sections, white list first. An app's box is ticked when its
 * notifications are cleaned; unticking puts it on the white list kept under
 * SP_NOTIFICATION_WHITE_LIST, ticking takes it off.
 */
public class NotificationSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Preference key holding the white list as a JSON array string of package names.
     */
    private static final String SP_WHITE_LIST = "SP_NOTIFICATION_WHITE_LIST";
    /**
     * View types returned by getItemViewType; onCreateViewHolder uses them to choose between the
     * section layout and the app layout.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_APP = 1;

    private final Context mContext;
    /**
     * Section titles (String) and apps (AppFileUiModel) in display order.
     */
    private final List<Object> mItems = new ArrayList<>();

    public NotificationSettingAdapter(Context context, Pair<List<AppFileUiModel>, List<AppFileUiModel>> apps) {
        mContext = context;
        // Fixed order: a white-list title, the apps of apps.first, an other-list title, then
        // apps.second. Both titles are added even when their list is empty.
        mItems.add(context.getString(R.string.notification_setting_white_list));
        mItems.addAll(apps.first);
        mItems.add(context.getString(R.string.notification_setting_other_list));
        mItems.addAll(apps.second);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the two section titles are Strings, so every other position is treated as an
        // AppFileUiModel and cast as one in onBindViewHolder.
        return mItems.get(position) instanceof String ? TYPE_SECTION : TYPE_APP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_SECTION) {
            return new SectionViewHolder(inflater.inflate(R.layout.adapter_notification_setting_section, parent, false));
        }
        return new AppViewHolder(inflater.inflate(R.layout.adapter_notification_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).title.setText((String) item);
            return;
        }
        AppFileUiModel model = (AppFileUiModel) item;
        AppViewHolder appHolder = (AppViewHolder) holder;
        appHolder.icon.setImageDrawable(model.getIcon());
        appHolder.name.setText(model.getName());
        // A recycled holder still carries the listener of the app it showed before. Without
        // clearing it, setChecked would fire that old listener and write the previous app's
        // package to the white list.
        appHolder.select.setOnCheckedChangeListener(null);
        appHolder.select.setChecked(model.isSelect());
        appHolder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setSelect(isChecked);
            // An unticked box means the app's notifications are kept, so the package goes on the
            // white list; a ticked box takes it off.
            updateWhiteList(model.getPkg(), !isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Rebuilds the array instead of editing it. Every stored entry except pkg is copied, and pkg
     * is appended only when inWhiteList is true, so pkg appears at most once. Example: stored
     * ["a","b"] and pkg "a" give ["b","a"] when inWhiteList is true and ["b"] when false.
     */
    private void updateWhiteList(String pkg, boolean inWhiteList) {
        JSONArray updated = new JSONArray();
        try {
            String json = (String) SharePreferenceUtil.get(mContext, SP_WHITE_LIST, "");
            // An empty or missing value starts from an empty array rather than failing to parse.
            JSONArray current = TextUtils.isEmpty(json) ? new JSONArray() : new JSONArray(json);
            for (int i = 0; i < current.length(); i++) {
                if (!pkg.equals(current.get(i))) {
                    updated.put(current.get(i));
                }
            }
        } catch (Exception e) {
            // After a parse failure the code still goes on to write, so the stored value becomes
            // whatever was copied before the failure, plus pkg when it is being added.
            e.printStackTrace();
        }
        if (inWhiteList) {
            updated.put(pkg);
        }
        SharePreferenceUtil.put(mContext, SP_WHITE_LIST, updated.toString());
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_setting_section);
        }
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox select;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.notification_setting_icon);
            name = itemView.findViewById(R.id.notification_setting_name);
            select = itemView.findViewById(R.id.notification_setting_select);
        }
    }
}
