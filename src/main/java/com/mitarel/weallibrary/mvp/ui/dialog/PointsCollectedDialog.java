/*
 * Shows the points just earned, the new total and its money value, and offers a doubling video
 * when the reward type allows it. The constructors only store values. onViewCreated binds the
 * views, fills them and sets canDouble, which onClick later reads to choose between confirm and
 * dismiss on the listener. The empty constructor leaves points and total at zero and remark and
 * listener null, so such a dialog shows "+0" and a tap only closes it.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.library.ads.FAdsNative;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.enums.RewardType;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * "You got N points, M in all": the button offers doubling by a video unless the reward is
 * already doubled (HAVE_DOUBLE); a native ad fills the slot below.
 */
public class PointsCollectedDialog extends BaseDialog {
    AppCompatTextView point;
    AppCompatTextView totalPoints;
    AppCompatTextView can;
    RelativeLayout mAdContainer;
    AppCompatButton mConfirmButton;
    AppCompatTextView mEnableDouble;

    private int points;
    private int total;
    private String remark;
    /**
     * Defaults to CAN_DOUBLE, so the plain and cancelable constructors both offer doubling; only
     * the RewardType constructor can turn it off.
     */
    private RewardType rewardType = RewardType.CAN_DOUBLE;
    private IDialogActionListener listener;
    /**
     * Set in onViewCreated from rewardType; it stays false until the view has been created.
     */
    private boolean canDouble;

    public PointsCollectedDialog() {
    }

    public PointsCollectedDialog(int points, int total, String remark, IDialogActionListener listener) {
        this.points = points;
        this.total = total;
        this.remark = remark;
        this.listener = listener;
    }

    public PointsCollectedDialog(int points, int total, String remark, boolean cancelable, IDialogActionListener listener) {
        this(points, total, remark, listener);
        setCancelable(cancelable);
    }

    public PointsCollectedDialog(int points, int total, String remark, RewardType rewardType, IDialogActionListener listener) {
        this(points, total, remark, listener);
        this.rewardType = rewardType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_points_collected, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        point.setText("+" + points);
        totalPoints.setText(getString(R.string.total_points, total));
        // The withdrawable money is worked out from the total, not from the points just earned.
        can.setText(getString(R.string.can_withdraw, MitaRelUtils.calculateMoney(total)));
        mEnableDouble.setText(remark);
        canDouble = rewardType == RewardType.CAN_DOUBLE;
        mConfirmButton.setText(canDouble ? R.string.double_video : R.string.know);
        // The native ad unit id is read from preferences under "NATIVE_ID", and the ad is placed
        // in mAdContainer.
        new FAdsNative().show(requireActivity(), SPUtils.getString("NATIVE_ID"), mAdContainer);
    }

    void onClick(View v) {
        // Dismissing comes first, so the dialog closes even when there is no listener.
        dismissAllowingStateLoss();
        if (listener == null) return;
        // A tap on doublePoints counts as confirm only when canDouble is set; with HAVE_DOUBLE the
        // same button (labelled "know") falls through to dismiss.
        if (v.getId() == R.id.doublePoints && canDouble) {
            listener.confirm();
        } else {
            listener.dismiss();
        }
    }
}
