/*
 * Tells the user they lack points and offers a button, sending confirm or dismiss to the listener.
 * All the shown values arrive as strings in the six-argument constructor and are written to the
 * views once they are bound in onViewCreated. The empty constructor leaves them all null.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * "Not enough points": what the user has, what is missing and what it is worth.
 */
public class PointNotEnoughDialog extends BaseDialog {
    AppCompatTextView point;
    AppCompatTextView totalPoints;
    AppCompatTextView can;
    AppCompatTextView mDialogTitleTextView;
    AppCompatTextView mEnableDoubleTextView;
    AppCompatButton doublePoints;
    AppCompatTextView mPointStateView;

    private String title, currentPoints, needPoints, currentMoney, buttonText;
    private IDialogActionListener listener;

    public PointNotEnoughDialog() {
    }

    public PointNotEnoughDialog(String title, String currentPoints, String needPoints, String currentMoney,
                                String buttonText, IDialogActionListener listener) {
        this.title = title;
        this.currentPoints = currentPoints;
        this.needPoints = needPoints;
        this.currentMoney = currentMoney;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_point_not_enough, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mPointStateView.setText(title);
        // needPoints fills the need_s format for the title line, and the same text also fills the
        // large point view.
        mDialogTitleTextView.setText(getString(R.string.need_s, needPoints));
        point.setText(needPoints);
        // currentPoints is parsed so that total_points can format it as an int. For example, "120"
        // goes through the string resource, while "abc" or null fails to parse and is shown as
        // given.
        try {
            totalPoints.setText(getString(R.string.total_points, Integer.parseInt(currentPoints)));
        } catch (NumberFormatException e) {
            totalPoints.setText(currentPoints);
        }
        can.setText(currentMoney);
        // This line always comes from a fixed resource, not from the constructor.
        mEnableDoubleTextView.setText(R.string.get_more_point);
        doublePoints.setText(buttonText);
    }

    void onClick(View v) {
        // The dialog closes before calling back; only the doublePoints button confirms, and any
        // other clicked view dismisses.
        dismissAllowingStateLoss();
        if (listener == null) return;
        if (v.getId() == R.id.doublePoints) {
            listener.confirm();
        } else {
            listener.dismiss();
        }
    }
}
