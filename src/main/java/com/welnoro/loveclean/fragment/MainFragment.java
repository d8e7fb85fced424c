/*
 * Shows the home screen's junk summary: a header above a list, holding the scanned total, a clean
 * button and a Lottie status animation. attachFragment builds the list and header, subscribes to
 * EventBus and calls updateArcLayout. Without storage permission, updateArcLayout shows a prompt;
 * with it, it calls updateCleanView. When isNeedClean says a scan is due, updateCleanView starts
 * FileRubbish.scanner. While the static isFinish flag is false, PROGRESS events update the running
 * size, and the scan callback stores results in the static mArrayList and posts the formatted
 * total to the handler. Registration is undone in onDestroy.
 */
package com.welnoro.loveclean.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.kingclean.R;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.adapter.MainAdapter;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.permission.PrePermissionType;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileRubbish;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.welnoro.loveclean.views.button.RoundButton;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearItemDecoration;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    /**
     * Message code the scan callback uses to tell the handler the scan has ended; handleMessage
     * acts on no other code.
     */
    private static final int SCAN_FINISH = 0x65;
    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;

    TextView mMemoryUnit;

    TextView mMemorySize;

    RoundButton mCleanNowView;

    ImageView mAshcanView;

    TextView mInfo;
    TextView mTipsView;

    FrameLayout mScanStateView;

    LottieAnimationView mScanStateAnimView;

    MainAdapter mMainAdapter;

    /**
     * Static, so shared by every instance: false from the start of a scan until its callback runs.
     * While false, PROGRESS events update the size and the clean button does not open
     * RubbishActivity.
     */
    static boolean isFinish = true;

    /**
     * Last scan results, public and static so they outlive this fragment; cleared and refilled
     * each time a scan returns.
     */
    public static ArrayList<RubbishUiModel> mArrayList = new ArrayList<>();


    @Override
    protected void attachFragment() {
        // Registered here and unregistered in onDestroy, so onEvent gets MAIN_UPDATE,
        // MAIN_PERMISSION and PROGRESS messages only while the fragment lives.
        EventBus.getDefault().register(this);
        // A staggered grid with one vertical column behaves as a plain vertical list.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), 1));
        mMainAdapter = new MainAdapter(getActivity());
        mRecyclerView.setAdapter(mMainAdapter);
        // The header is inflated separately and its views are looked up by hand, because only the
        // list itself is bound through the view binding; these lookups must run before
        // updateArcLayout touches the fields.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_header, null);
        mCleanNowView = headerView.findViewById(R.id.btn_clean_now);
        mMemorySize = headerView.findViewById(R.id.tv_size);
        mMemoryUnit = headerView.findViewById(R.id.tv_unit);
        mInfo = headerView.findViewById(R.id.tv_info);

        mScanStateView = headerView.findViewById(R.id.fl_state_view);
        mScanStateAnimView = headerView.findViewById(R.id.rubbish_scan_state_animation_view);
        mAshcanView = headerView.findViewById(R.id.iv_ashcan);
        mAshcanView.setVisibility(View.GONE);
        mTipsView = headerView.findViewById(R.id.tv_clean_tips);
        mTipsView.setVisibility(View.GONE);
        mRecyclerView.addHeaderView(headerView);
        // The click asks for storage read and write permission after a pre-dialog. On grant, a
        // finished scan that is due opens RubbishActivity; otherwise FinishActivity shows the
        // rubbish-clean result screen.
        mCleanNowView.setOnClickListener(v -> StormPermission.with(this.getActivity())
                .prePermission(PrePermissionType.PRE_DIALOG)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionAction() {//定义同意权限之后的动作
                    @Override
                    public void onAction(List<String> permissions) {
                        if (isFinish && isNeedClean()) {
                            // Refreshes the header before leaving; since isNeedClean is true here,
                            // this also starts a new scan and sets isFinish to false.
                            updateArcLayout();
                            Intent intent = new Intent(getActivity(), RubbishActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            FinishActivity.start(getActivity(), FinishActivity.EVENT_TYPE_RUBBISH_CLEAN);
                        }
                    }
                }).request());
        updateArcLayout();
        setButtonAnim();
    }

    private void setButtonAnim() {
        // Pulses the clean button: it scales from full size down to 80% around its centre in 500
        // ms, then back, repeating forever, so one full pulse takes 1000 ms.
        Animation mAnimation = new ScaleAnimation(1.0f, 0.80f, 1.0f, 0.80f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(500);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        mCleanNowView.setAnimation(mAnimation);
        mCleanNowView.setAnimation(mAnimation);
    }

    /**
     * Picks the header state by permission. With both storage permissions it delegates to
     * updateCleanView; without them it hides the size and tips and shows a prompt and the clean
     * button so the user can grant access.
     */
    final void updateArcLayout() {
        if (AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            updateCleanView();
        } else {
            mMemorySize.setVisibility(View.GONE);
            mInfo.setText("清理较多垃圾");
            mInfo.setVisibility(View.VISIBLE);
            mMemoryUnit.setVisibility(View.GONE);
            mCleanNowView.setVisibility(View.VISIBLE);
            mTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Either starts a scan, when isNeedClean says one is due, or shows the healthy state with the
     * ashcan, tip text and clean button. In both cases the chosen Lottie animation is played
     * looping at the end.
     */
    private void updateCleanView() {
        if (isNeedClean()) {
            mInfo.setVisibility(View.GONE);
            mMemorySize.setVisibility(View.VISIBLE);
            mMemoryUnit.setVisibility(View.VISIBLE);
            mCleanNowView.setVisibility(View.GONE);
            mTipsView.setVisibility(View.GONE);

            mScanStateView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_shape, null));
            mAshcanView.setVisibility(View.GONE);
            mScanStateAnimView.setAnimation(R.raw.rubbish_scanning);
            mScanStateAnimView.playAnimation();
            //应用扫描
            mMemorySize.setText("0");
            mMemoryUnit.setText(" B");
            isFinish = false;

            FileRubbish.scanner(getActivity(), new FileRubbish.CallBack() {
                @Override
                public void result(ArrayList<RubbishUiModel> arrayList) {
                    isFinish = true;
                    // The shared static list is replaced on every scan result. A null or empty
                    // result leaves it empty and the header shows a total of zero.
                    mArrayList.clear();
                    long total = 0L;
                    if (arrayList != null && arrayList.size() > 0) {
                        mArrayList.addAll(arrayList);
                        // The total is the sum of getMb over the first four entries; for example
                        // 100, 200, 0 and 50 give 350, which formatFileSize turns into a
                        // number-unit string.
                        total = arrayList.get(0).getMb() +
                                arrayList.get(1).getMb() +
                                arrayList.get(2).getMb() +
                                arrayList.get(3).getMb();
                    }
                    String size = FileUtil.formatFileSize(total);
                    // Hands the formatted total to the handler rather than writing the views
                    // inside the callback.
                    Message msg = new Message();
                    msg.what = SCAN_FINISH;
                    msg.obj = size;
                    handler.sendMessage(msg);
                }
            });
        } else {
            mInfo.setVisibility(View.GONE);
            mMemorySize.setVisibility(View.GONE);
            mMemoryUnit.setVisibility(View.GONE);
            mCleanNowView.setText("一键清理");
            mCleanNowView.setVisibility(View.VISIBLE);
            mTipsView.setVisibility(View.VISIBLE);
            mTipsView.setText("定期清理，保持手机健康");

            mScanStateView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_health_shape, null));
            mAshcanView.setVisibility(View.VISIBLE);
            mScanStateAnimView.setAnimation(R.raw.data_02);
        }
        mScanStateAnimView.playAnimation();
        mScanStateAnimView.loop(true);

    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Finishes a scan by showing
     * the final size, restoring the clean button and switching to the unclean animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCAN_FINISH) {
                if (mScanStateAnimView != null) {
                    mScanStateAnimView.clearAnimation();
                }
                String size = (String) msg.obj;
                // The formatted size is expected to hold the number and the unit separated by '-';
                // the number goes to the size view and the unit to the unit view.
                mMemorySize.setText(size.split("-")[0]);
                mMemoryUnit.setText(size.split("-")[1]);
                mCleanNowView.setVisibility(View.VISIBLE);
                mScanStateAnimView.setAnimation(R.raw.main_unclean_anim);
                mScanStateAnimView.playAnimation();
                mCleanNowView.setText("一键清理");
            }
        }
    };


    /**
     * A scan is due when at least 15 minutes have passed since the time stored under
     * SP_CACHE_30_MINUTE. With nothing stored, the default 0 makes it due at once; a value stored
     * 10 minutes ago gives false.
     */
    final boolean isNeedClean() {
        long cacheTime = (long) SharePreferenceUtil.get(getActivity(), "SP_CACHE_30_MINUTE", 0L);
        return (System.currentTimeMillis() - cacheTime >= TimeUnit.MINUTES.toMillis(15));
    }

    /**
     * Runs on the main thread: MAIN_UPDATE rechecks the scan state, MAIN_PERMISSION rechecks
     * permission first, and PROGRESS shows a running size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage msg) {
        if (msg.getType() == EventType.MAIN_UPDATE) {
            updateCleanView();
        }
        if (msg.getType() == EventType.MAIN_PERMISSION) {
            updateArcLayout();
        }
        if (msg.getType() == EventType.PROGRESS) {

            // PROGRESS events arriving after the scan callback are dropped, so they cannot
            // overwrite the final total.
            if (isFinish) {
                return;
            }
            // The message carries a Pair whose second element is the running size as a Long,
            // formatted like the final total.
            Pair update = msg.getMessage();
            String size = FileUtil.formatFileSize((Long) update.second);

            mMemorySize.setText(size.split("-")[0]);
            mMemoryUnit.setText(size.split("-")[1]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }
}
