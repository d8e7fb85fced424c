/*
 * Inflates the loading layout. The activities add one instance with commitAllowingStateLoss and
 * dismiss it the same way, so it can be shown or hidden after the state is saved.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog extends BaseDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
