/*
 * Binds one section of a tool grid: an optional title above a four-column RecyclerView of tools.
 * The constructor saves the container's layout padding and computes one column gap from the screen
 * width, both before any bind. onBind then shows or hides the title, sets the matching padding,
 * and calls setupList, which installs a new GridLayoutManager and adapter on every bind. The same
 * computed gap goes both to the adapter and to the spacing decoration, so the two agree on column
 * spacing.
 */
package com.welnoro.loveclean.adapter.holder.toolchest;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kingclean.uicomponents.utils.UIUtils;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.ToolChestItemAdapter;
import com.welnoro.loveclean.model.ToolChestUIModel;
import com.welnoro.loveclean.views.decoration.GridSpacingItemDecoration;

public class ToolChestEntryViewHolder extends RecyclerView.ViewHolder {

    private static final int SPAN_COUNT = 4;
    private LinearLayout toolsContainerView;
    private final TextView toolChestTitle;
    private final RecyclerView toolChestList;
    private int horizontalSpacing;
    /**
     * The container's padding from the layout, in the order left, top, right, bottom, kept so a
     * titled bind can restore it after an untitled bind has replaced it.
     */
    private final int[] defaultContainerPadding;

    public ToolChestEntryViewHolder(View itemView) {
        super(itemView);
        toolsContainerView = itemView.findViewById(R.id.ll_tools_containers);
        // Read here, before any onBind, because a later read could see the replaced padding
        // instead of the layout's values.
        defaultContainerPadding = new int[]{toolsContainerView.getPaddingLeft(), toolsContainerView.getPaddingTop(),
                toolsContainerView.getPaddingRight(), toolsContainerView.getPaddingBottom()};
        toolChestTitle = itemView.findViewById(R.id.tool_chest_title);
        toolChestList = itemView.findViewById(R.id.tool_chest_list);
        calculationHorizontalSpacing(itemView);
    }

    public void onBind(ToolChestUIModel toolUIModel) {
        if (TextUtils.isEmpty(toolUIModel.getName())) {
            toolChestTitle.setVisibility(View.GONE);
            // Untitled sections get zero padding except 50 px at the bottom; since holders are
            // recycled, the else branch must put the saved padding back.
            toolsContainerView.setPadding(0,0,0,50);
        } else {
            toolChestTitle.setVisibility(View.VISIBLE);
            toolsContainerView.setPadding(defaultContainerPadding[0], defaultContainerPadding[1],
                    defaultContainerPadding[2], defaultContainerPadding[3]);
        }

        toolChestTitle.setText(toolUIModel.getName());
        setupList(toolUIModel);
    }


    private void setupList(ToolChestUIModel toolChestUIModel) {
        toolChestList.setItemAnimator(null);

        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), SPAN_COUNT);
        toolChestList.setLayoutManager(layoutManager);
        // The count check keeps a reused holder from adding one more decoration on each bind,
        // which would add the spacing again every time.
        if (toolChestList.getItemDecorationCount() == 0) {
            toolChestList.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, horizontalSpacing,
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.tool_list_vertical_spacing), false));
        }
        toolChestList.setHasFixedSize(true);
        // A new adapter is built on each bind from the section's tool list, replacing whatever
        // adapter the list held before.
        ToolChestItemAdapter toolChestItemAdapter = new ToolChestItemAdapter(toolChestUIModel.getToolUIModels(), horizontalSpacing, SPAN_COUNT);
        toolChestList.setAdapter(toolChestItemAdapter);
    }

    private void calculationHorizontalSpacing(View itemView) {
        // The gap is the width left after both start margins, both comment spacings and four
        // icons, shared among the three gaps between four columns; for example (1080 - 2*40 - 2*20
        // - 4*160) / 3 = 320 / 3 = 106, with integer division dropping the remainder. The icon
        // term uses the literal 4 while the divisor uses SPAN_COUNT.
        horizontalSpacing = (UIUtils.getScreenWidth(itemView.getContext())
                - UIUtils.getPixelDimensionRes(itemView.getContext(), R.dimen.tool_entry_margin_start) * 2
                - UIUtils.getPixelDimensionRes(itemView.getContext(), R.dimen.tool_comment_spacing) * 2
                - UIUtils.getPixelDimensionRes(itemView.getContext(), R.dimen.tool_list_image_width) * 4)
                / (SPAN_COUNT - 1);

    }

}
