/*
 * Provides a non-cancelable DialogFragment base that sizes its window from stored screen
 * dimensions, applies ImmersionBar once the view exists, and can run a short countdown in a text
 * view supplied by a subclass. Calling timber starts the countdown, which writes 3, 2, 1, 0 into
 * timer on the main thread, then hides it and notifies the TimerListener given to setListener. The
 * countdown's Disposable is kept so that a repeated call is ignored and onDestroy can stop it.
 */
package com.mitarel.weallibrary.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.mitarel.weallibrary.app.TimerListener;
import com.mitarel.weallibrary.app.utils.AppConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class BaseDialog extends DialogFragment {

    private Disposable mDisposable;
    /**
     * A subclass must assign this before calling timber; while it is null, timber does nothing.
     */
    protected AppCompatTextView timer;
    private TimerListener listener;

    public BaseDialog() {
        // The fragment sets its own cancelable flag on the dialog, so this is the default that a
        // subclass may change.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull makes a fragment with no activity fail here instead of building a dialog
        // without a context.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        // Both flags are cleared on the dialog itself, so neither the back key nor a tap outside
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Falls back to 1 when no screen size is stored; the height below is height / 2 * 6 in
            // integer arithmetic, so a stored 1920 or 1921 gives 5760 and the fallback 1 gives 0.
            int width = AppConfig.getIntConfig(Objects.requireNonNull(getContext()), "ScreenW", 1);
            int height = AppConfig.getIntConfig(getContext(), "ScreenH", 1);
            Objects.requireNonNull(getDialog().getWindow()).setLayout(width, height / 2 * 6);
            // A transparent drawable removes the default window background behind the content
            // view.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns early when timer is unset or a countdown already exists; mDisposable is never reset
     * to null, so each dialog runs at most one countdown.
     */
    public void timber() {
        if (timer == null) return;
        if (mDisposable != null) {
            return;
        }
        timer.setVisibility(View.VISIBLE);
        // intervalRange(0, 4, 0, 1, SECONDS) emits 0 through 3, the first at once and the rest one
        // second apart, then completes after the fourth value.
        mDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // 3 - aLong turns the rising index into the displayed count: index 0 shows
                        // 3 and index 3 shows 0.
                        if (aLong != null) timer.setText(String.valueOf(3 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        timer.setVisibility(View.GONE);
                        if (listener != null) listener.onFinish();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (getView() instanceof ViewGroup) {
            ((ViewGroup) getView()).removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a countdown that is still running, so its callbacks do not touch
        // timer or listener after the fragment is destroyed.
        if (mDisposable != null) mDisposable.dispose();
    }
}
