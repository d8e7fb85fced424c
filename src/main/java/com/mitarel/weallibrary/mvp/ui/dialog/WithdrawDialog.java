/*
 * Shows a one-button withdrawal message and picks its texts in one of three modes: custom strings,
 * an amount still needed, or a success or failure result. The constructor values sit in fields, go
 * into the saved state and are read back in onActivityCreated before init fills the views. Close
 * and confirm both dismiss, and only confirm notifies the listener.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

public class WithdrawDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Amount still needed before withdrawing; above 0 it selects the needed-amount mode.
     */
    private int need;
    private boolean success;
    private String titleString, contentString, confirmString;

    AppCompatTextView title;
    AppCompatTextView content;
    AppCompatButton confirm;

    /**
     * Called on confirm only; it is not saved, so it is null after recreation.
     */
    private IDialogActionListener listener;

    public WithdrawDialog() {
    }

    /**
     * Values from these constructors live in fields and are kept in the saved instance state. A
     * system-recreated instance uses the no-arg constructor, gets the values back in
     * onActivityCreated, but has no listener.
     */
    public WithdrawDialog(boolean success) {
        this.success = success;
    }

    public WithdrawDialog(boolean success, IDialogActionListener listener) {
        this.listener = listener;
        this.success = success;
    }


    public WithdrawDialog(int need, IDialogActionListener listener) {
        this.listener = listener;
        this.need = need;
    }

    public WithdrawDialog(String title, String content, String confirm, IDialogActionListener listener) {
        this.titleString = title;
        this.contentString = content;
        this.confirmString = confirm;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.withdraw_dialog, container, false);
    }

    /**
     * Restores the fields from the saved state, keeping the current value when a key is absent,
     * then runs init now that the view exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            need = savedInstanceState.getInt("need", need);
            success = savedInstanceState.getBoolean("success", success);
            titleString = savedInstanceState.getString("titleString", titleString);
            contentString = savedInstanceState.getString("contentString", contentString);
            confirmString = savedInstanceState.getString("confirmString", confirmString);
        }
        init();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("need", need);
        outState.putBoolean("success", success);
        outState.putString("titleString", titleString);
        outState.putString("contentString", contentString);
        outState.putString("confirmString", confirmString);
    }

    /**
     * Binds the views, then picks the texts. Any non-empty custom string wins, and empty custom
     * strings are set too. Next, need above 0 shows the needed amount, e.g. need 5 fills the
     * confirm format with "5". Otherwise success chooses the success or failure strings.
     */
    private void init() {
        View v = getView();
        if (v != null) {
            title = v.findViewById(R.id.title);
            content = v.findViewById(R.id.content);
            confirm = v.findViewById(R.id.confirm);

            v.findViewById(R.id.close).setOnClickListener(this);
            v.findViewById(R.id.confirm).setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(titleString) || !TextUtils.isEmpty(contentString) || !TextUtils.isEmpty(confirmString)) {
            title.setText(titleString);
            confirm.setText(confirmString);
            content.setText(contentString);
        } else {
            if (need > 0) {// show the amount still needed before withdrawing
                title.setText(getResources().getString(R.string.tips));
                confirm.setText(String.format(getResources().getString(R.string.need_show_s), String.valueOf(need)));
                content.setText(getResources().getString(R.string.withdraw_only));
            } else {
                title.setText(getResources().getString(success ? R.string.withdraw_success : R.string.withdraw_fail));
                confirm.setText(getResources().getString(success ? R.string.know : R.string.contact_customer));
                content.setText(getResources().getString(success ? R.string.get_more_point : R.string.withdraw_maintain));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Close logs an analytics event and dismisses without notifying the listener.
        if (v.getId() == R.id.close) {
            BIManager.getInstance().pagerClick("withdrawmoney", "videoclose");
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.confirm) {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismissAllowingStateLoss();
            if (null != listener) listener.confirm();
        }
    }

}
