/*
 * Renders one security suggestion row and reports taps on it. The layout's default title and
 * content colours and the action button background are captured in the constructor, so onBind can
 * switch between red firewall-suggestion styling and the original look when a holder is reused for
 * another entry type. Taps on the row and on its button share one handler, filtered by a Throttler
 * created with 500L. That handler posts the entry type and adapter position over EventBus.
 */
package com.welnoro.loveclean.adapter.holder.security;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kingclean.common.utils.Throttler;
import com.android.kingclean.uicomponents.utils.UIUtils;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.security.SecurityEntryItemUiModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class SecurityEntryItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * One Throttler per holder, shared by the row and its button, so a tap on the button right
     * after a tap on the row is filtered, while taps on different rows are not checked against
     * each other.
     */
    private final Throttler throttler = new Throttler(500L);

    private final ImageFilterView securityImage;
    private final TextView securityTitle;
    private final TextView securityContent;
    private final Button securityAction;
    private final View dividing;
    /**
     * Captured before any bind changes them; these three fields are the only record of the
     * layout's original styling.
     */
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultContentColors;
    private final Drawable defaultActionBackground;

    /**
     * Set on each bind and read by onClick to report which entry type was tapped.
     */
    private SecurityEntryItemUiModel entryItemUiModel;

    public SecurityEntryItemViewHolder(View itemView) {
        super(itemView);

        securityImage = itemView.findViewById(R.id.security_image);
        securityTitle = itemView.findViewById(R.id.security_title);
        securityContent = itemView.findViewById(R.id.security_content);
        securityAction = itemView.findViewById(R.id.security_action);
        dividing = itemView.findViewById(R.id.dividing);
        defaultTitleColors = securityTitle.getTextColors();
        defaultContentColors = securityContent.getTextColors();
        defaultActionBackground = securityAction.getBackground();

        itemView.setOnClickListener(this::onClick);
        securityAction.setOnClickListener(this::onClick);
    }


    public void onBind(SecurityEntryItemUiModel entryItemUiModel, boolean isShowDividing) {
        this.entryItemUiModel = entryItemUiModel;
        // The image resource id must be valid; ContextCompat.getDrawable throws for an unknown
        // resource id.
        this.securityImage.setImageDrawable(
                ContextCompat.getDrawable(itemView.getContext(), entryItemUiModel.getSecurityImageRes())
        );
        this.securityTitle.setText(entryItemUiModel.getSecurityTitle());
        this.securityContent.setText(entryItemUiModel.getSecurityContent());
        this.securityAction.setText(entryItemUiModel.getSecurityActionText());
        // The caller decides per row whether the divider is shown.
        UIUtils.setViewVisibility(this.dividing, isShowDividing ? View.VISIBLE : View.GONE);

        // Both branches set all three properties, so a holder reused across types never keeps red
        // styling from an earlier firewall entry.
        if (SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_FIREWALL
                .equals(entryItemUiModel.getSecurityEntryItemType())) {
            securityTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorRed));
            securityContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorRed));
            securityAction.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.framework_ui_red_button_bg));
        } else {
            securityTitle.setTextColor(defaultTitleColors);
            securityContent.setTextColor(defaultContentColors);
            securityAction.setBackground(defaultActionBackground);
        }
    }


    private void onClick(View view) {
        // A tap that the throttler reports as too frequent is dropped entirely, not deferred.
        if (throttler.isEventTooFrequent()) return;

        // 10021: security entry item clicked
        EventBus.getDefault().post(new EventBusMessage<>(
                EventType.SECURITY_SUGGEST_ITEM_CLICK,
                new Pair<>(entryItemUiModel.getSecurityEntryItemType(), getAdapterPosition()))
        );
    }

}
