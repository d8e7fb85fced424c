/*
 * Turns the dialog fragment lifecycle into a fixed series of abstract hooks for a subclass to fill
 * in. Arguments are read in onCreate through initialise, the layout is inflated and passed to
 * setupLayout in onCreateView, and onViewCreated then loads data, applies the cancel rules and
 * binds listeners. onActivityCreated sets the window animation, and onStart sizes and places the
 * window once the dialog exists. Unless outSideCancel returns true, an outside touch or the back
 * key cannot close the dialog.
 */
package com.android.kingclean.uicomponents.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.kingclean.uicomponents.utils.UIUtils;

/**
 * T is the model type that onPopulate receives; this class never calls any of the populate hooks
 * itself.
 */
public abstract class BaseDialogFragment<T> extends DialogFragment {
    public static final double CUSTOM_DIALOG_WIDTH_RATIO = 0.74;
    public static final double CUSTOM_DIALOG_TOP_RATIO = 0.57;

    private double widthPercentage = CUSTOM_DIALOG_WIDTH_RATIO;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so fields filled from the arguments are ready for
        // onCreateView and onViewCreated.
        initialise();
    }

    @CallSuper
    protected void initialise() {
        retrieveArgumentBundle();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, when the dialog window exists, so the size and gravity set
        // here apply to the window being shown.
        configDialog();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        setupLayout(view);
        return view;
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setAnimations();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loads only after setupLayout has found the views, and listeners are bound last.
        loadData();
        configCancelable();
        bindListener();
    }

    private void configDialog() {
        Window window = requireDialog().getWindow();
        if (window != null) {
            DisplayMetrics display = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(display);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = getGravity();
            // Width example: a 1080 px screen at the default 0.74 gives (int) 799.2 = 799 px, and
            // the height keeps the window's current value.
            window.setLayout((int) (widthPercentage * UIUtils.getScreenWidth(requireContext())), windowParams.height);
            window.setAttributes(windowParams);
        }
    }

    protected Dialog getNoTitleWindow(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    protected void setFullscreen() {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected void setWidthPercentage(double widthPercentage) {
        // Clamps the input, so 1.5 becomes 1 and -0.2 becomes 0; the value takes effect at the
        // next onStart.
        if (widthPercentage < 0) {
            widthPercentage = 0;
        }

        if (widthPercentage > 1) {
            widthPercentage = 1;
        }

        this.widthPercentage = widthPercentage;
    }

    protected abstract int getAnimationStyle();

    protected abstract int getLayoutId();

    protected abstract void retrieveArgumentBundle();

    protected abstract void setupLayout(View view);

    protected abstract void loadData();

    protected abstract void onPrePopulate();

    protected abstract void onPostPopulate();

    protected abstract void onPopulate(T response);

    protected abstract void onPopulateError(String message);

    protected abstract void bindListener();

    protected boolean outSideCancel() {
        return false;
    }

    protected void setAnimations() {
        // A style of zero means no animation; otherwise it is written into the window attributes
        // before onStart.
        if (getAnimationStyle() != 0) {
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = getAnimationStyle();
            }
        }
    }

    private void configCancelable() {
        if (!outSideCancel()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Returning true for the back key consumes it, on top of setCancelable(false).
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        }
    }
}
