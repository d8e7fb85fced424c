/*
 * Shows a one-line "+N points" message with no listener; closing it only dismisses the dialog. The
 * points come only from the constructor, so the empty constructor shows "+0".
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * "+N points" after a check-in or a taken task.
 */
public class PointsDialog extends BaseDialog {
    AppCompatTextView point;
    private int points;

    public PointsDialog() {
    }

    public PointsDialog(int points) {
        this.points = points;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_points, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Built by string concatenation, e.g. 20 points shows "+20".
        point.setText("+" + points);
    }

    void close() {
        // Allowing state loss lets the close work even after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
