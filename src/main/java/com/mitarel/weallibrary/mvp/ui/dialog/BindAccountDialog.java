/*
 * Asks the user to bind an account before withdrawing, and reports the choice to the listener
 * passed in. The confirm button goes to listener.confirm, and any other clicked view goes to
 * listener.dismiss. The no-argument constructor leaves the listener null, so a dialog rebuilt that
 * way only closes.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.app.IDialogActionListener;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * "Bind an account before withdrawing".
 */
public class BindAccountDialog extends BaseDialog {
    private IDialogActionListener listener;

    public BindAccountDialog() {
    }

    public BindAccountDialog(IDialogActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bind_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    void onClick(View v) {
        // The dialog closes before the listener runs, whatever was clicked and even when no
        // listener is set.
        dismissAllowingStateLoss();
        if (listener == null) return;
        if (v.getId() == R.id.btn_bind_account_confirm) {
            listener.confirm();
        } else {
            listener.dismiss();
        }
    }
}
