/*
 * Reports whether a withdrawal succeeded, together with the current point total and its money
 * value, and offers a button that leads to earning more. The success flag survives recreation
 * through onSaveInstanceState and onViewCreated. When no listener was passed, the listener falls
 * back to the host activity if it implements RewardListener. The total is read from DataManager
 * each time the view is created rather than passed in.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.library.ads.FAdsNative;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.RewardListener;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * Result of a reward withdrawal; its button hands on to the listener's doublePoints.
 */
public class RewardDialog extends BaseDialog {
    AppCompatTextView point;
    AppCompatTextView totalPoints;
    AppCompatTextView can;
    AppCompatTextView mDialogTitle;
    AppCompatButton doublePoints;
    RelativeLayout ad;

    /**
     * Also written to the saved state under "success", so a recreated dialog shows the same title.
     */
    private boolean success;
    private RewardListener listener;

    public RewardDialog() {
    }

    public RewardDialog(boolean success, RewardListener listener) {
        this.success = success;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reward, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog that the system recreates comes through the empty constructor: the result comes
        // back from the saved state, and the listener is the page that shows it.
        if (savedInstanceState != null) {
            // Passing the current value as the default keeps it when the key is absent.
            success = savedInstanceState.getBoolean("success", success);
        }
        // A listener from the constructor wins; the activity is used only when none was passed.
        if (listener == null && getActivity() instanceof RewardListener) {
            listener = (RewardListener) getActivity();
        }
        ButterKnife.bind(this, view);
        // Read at view creation, so the dialog shows whatever total DataManager holds at that
        // moment, including after recreation.
        int total = DataManager.getInstance().getTotalPoint();
        mDialogTitle.setText(success ? R.string.withdraw_success : R.string.withdraw_fail);
        // The earned-points line is hidden; this dialog shows totals only.
        point.setVisibility(View.GONE);
        totalPoints.setText(getString(R.string.total_points, total));
        can.setText(getString(R.string.can_withdraw, MitaRelUtils.calculateMoney(total)));
        doublePoints.setText(R.string.get_more_point);
        new FAdsNative().show(requireActivity(), SPUtils.getString("NATIVE_ID"), ad);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("success", success);
    }

    void onClick(View v) {
        dismissAllowingStateLoss();
        // Any other click, or a missing listener, only closes the dialog.
        if (v.getId() == R.id.doublePoints && listener != null) {
            listener.doublePoints();
        }
    }
}
