/*
 * Shows a money text and two choices when the user leaves the withdraw page, and passes confirm or
 * dismiss to its listener. The text and the listener come only from the two-argument constructor.
 * The empty constructor leaves both null, so the money view shows nothing and clicks only close
 * the dialog.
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
 * Asked when leaving the withdraw page: the money at stake, a video to speed up, or leave.
 */
public class PayExitConfirmDialog extends BaseDialog {
    AppCompatTextView mMoneyView;
    AppCompatButton mPayConfirmView;
    AppCompatTextView mExitView;

    private String money;
    private IDialogActionListener listener;

    public PayExitConfirmDialog() {
    }

    public PayExitConfirmDialog(String money, IDialogActionListener listener) {
        this.money = money;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pay_exit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This must come after binding, because the views are null until ButterKnife.bind runs.
        mMoneyView.setText(money);
    }

    void onClick(View v) {
        // The dialog closes first. The pay-confirm button then calls confirm, and any other
        // clicked view, such as the exit text, calls dismiss.
        dismissAllowingStateLoss();
        if (listener == null) return;
        if (v.getId() == R.id.iv_pay_confirm) {
            listener.confirm();
        } else {
            listener.dismiss();
        }
    }
}
