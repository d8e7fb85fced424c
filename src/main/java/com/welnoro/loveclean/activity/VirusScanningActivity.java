/*
 * Runs a timed scan animation, then sends the user to VirusKillingActivity or to FinishActivity.
 * attachActivity starts a background load of third-party app names and a Timer whose task posts
 * the same VirusKillingRunnable to the UI thread on every tick. Each run advances the progress bar
 * by one and updates the texts. The first run that finds progress at 100 stops the timer and picks
 * the next screen from AppCacheHelper.needVirusKilling. Back presses before 100 show a persuade
 * dialog instead of leaving.
 */
package com.welnoro.loveclean.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.kingclean.common.utils.applist.AppUtils;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class VirusScanningActivity extends BaseActivity {

    @BindView(R.id.virus_progress)
    ProgressBar virusProgress;
    @BindView(R.id.virus_text)
    TextView virusText;
    @BindView(R.id.virus_animation_view)
    LottieAnimationView virusAnimationView;
    @BindView(R.id.virus_title)
    TextView virusTitle;
    @BindView(R.id.virus_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Cancelled both when the scan finishes and in onDestroy.
     */
    private Timer timer;
    VirusKillingRunnable virusKillingRunnable;
    /**
     * Starts empty so the runnable can read its size before the background load delivers; it is
     * replaced once, in onNext.
     */
    private List<String> list = Collections.emptyList();
    private Disposable disposable;
    /**
     * Guards onScanVirusFinish. Runs already queued on the UI thread can still arrive after
     * timer.cancel, and only the first may act.
     */
    private boolean scanFinished;

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_scanning;
    }

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "virus_animation");
        setBaseToolbarEnable(false);
        showToolbarIcon();
        mToolbar.setTitle(getString(R.string.virus_title));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        initImmersionBar();
        getAppList(VirusScanningActivity.this);
        timer = new Timer();
        virusKillingRunnable = new VirusKillingRunnable(this);
        final VirusTimerTask timerTask = new VirusTimerTask(this);
        // delay is 5 or 6, so the period is 50 or 60 ms. At one percent per tick, a bar starting
        // from 0 reaches 100 after 100 ticks, about 5 or 6 seconds.
        int delay = new Random().nextInt(2) + 5;
        int period = delay * 10;
        timer.schedule(timerTask, 0, period);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void onDestroy() {
        // timer is null only if attachActivity never ran.
        if (timer != null) {
            timer.cancel();
        }

        dismissPersuadeDialog();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * Runs on the Timer's own thread and only forwards work to the UI thread, since views must not
     * be touched from there.
     */
    private class VirusTimerTask extends TimerTask {
        private final WeakReference<Activity> weakReference;

        public VirusTimerTask(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        private Activity requireContext() {
            return weakReference.get();
        }

        @Override
        public void run() {
            // Posts the single shared runnable, so every tick runs the same instance.
            requireContext().runOnUiThread(virusKillingRunnable);
        }
    }

    private class VirusKillingRunnable implements Runnable {
        private final WeakReference<VirusScanningActivity> weakReference;

        public VirusKillingRunnable(VirusScanningActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        private VirusScanningActivity requireContext() {
            return weakReference.get();
        }

        @Override
        public void run() {
            // Finishing takes one extra tick: the run after the bar first shows 100 is the one
            // that calls onScanVirusFinish.
            if (virusProgress.getProgress() >= 100) {
                onScanVirusFinish();
                return;
            }
            int progress = virusProgress.getProgress();
            // Title stages: below 16 the first text, from 16 to 30 the second, and from 31 the
            // third with an app name. For example, progress 47 with 25 apps loaded shows
            // list.get(7), because progress % 10 picks an index from 0 to 9. With 10 or fewer
            // apps, the name is empty.
            if (progress < 16) {
                virusTitle.setText(getString(R.string.scan_virus_text_1));
            } else if (progress < 31) {
                virusTitle.setText(getString(R.string.scan_virus_text_2));
            } else {
                virusTitle.setText(getString(R.string.scan_virus_text_3, list.size() > 10 ? list.get(progress % 10) : ""));
            }
            // Shows the value after the increment; for example, progress 41 displays 42%, matching
            // the bar once the next line runs.
            virusText.setText(MessageFormat.format("{0}%", virusProgress.getProgress() + 1));
            virusProgress.setProgress(virusProgress.getProgress() + 1);
        }

        private void onScanVirusFinish() {
            if (scanFinished) {
                return;
            }
            scanFinished = true;
            timer.cancel();
            virusAnimationView.cancelAnimation();
            virusAnimationView.clearAnimation();
            // requireContext() returns the weakly held activity.
            if (AppCacheHelper.needVirusKilling(requireContext().getApplicationContext())) {
                requireContext().startActivityWithFinished(VirusKillingActivity.class);
                return;
            }
            // 不需要查杀病毒 直接离开
            FinishActivity.startWithFinish(VirusScanningActivity.this, FinishActivity.EVENT_TYPE_VIRUS_CLEAN, false);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Before 100 the back press opens the persuade dialog; onDestroy dismisses that dialog.
        if (virusProgress.getProgress() < 100) {
            showPersuadeDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    public static void start(Context context) {
        // NEW_TASK lets callers start this screen from a non-activity context.
        Intent intent = new Intent(context, VirusScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Observable.fromCallable defers getThirdPkgAppList until subscription, so
     * subscribeOn(Schedulers.io()) runs it off the calling thread.
     */
    private void getAppList(final Context context) {
        // Observable,表示被观察者
        Observable.fromCallable(new Callable<List<String>>() {
                    @Override
                    public List<String> call() {
                        // observeOn delivers the result on the main thread, so onNext sets list on
                        // the same thread that the runnable reads it from.
                        return AppUtils.getThirdPkgAppList(context);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<String>>() {
                    // 第一步：开始连接的时候，回调onSubscribe()
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that onDestroy can dispose the load if it is still running.
                        disposable = d;
                    }

                    // 第二步：接收到正常的事件时，回调onNext()
                    @Override
                    public void onNext(List<String> list) {
                        // Skips the assignment once the load is disposed, so a late result does
                        // not reach a destroyed activity.
                        if (!disposable.isDisposed()) {
                            VirusScanningActivity.this.list = list;
                        }
                    }

                    // 第三步：正常结束时，回调onComplete()
                    @Override
                    public void onComplete() {

                    }

                    // 异常回调
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
