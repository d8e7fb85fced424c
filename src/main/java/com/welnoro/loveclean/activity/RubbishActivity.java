/*
 * Runs the one-tap junk clean screen. It lists four junk categories and a total, and runs a
 * countdown of 4 or 5 seconds that changes the shown total each second. When the countdown ends,
 * it records the cleaned total, clears folders through FileRubbish and opens
 * RubbishAnimationActivity. attachActivity first fills the list with zeroed rows from
 * initNullList, then with Constant.RUBBISH_LIST when that holds entries. The WELFARE_TASKS extra
 * set by startWelfareTask is read into mIsExecute and passed to the next screen.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.adapter.RubbishAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.common.Constant;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileRubbish;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class RubbishActivity extends BaseActivity {


    @BindView(R.id.status_bar_view)
    View mStatusBar;

    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;

    @BindView(R.id.rubbish_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.anim_state_container)
    RelativeLayout mAnimStateContainer;

    @BindView(R.id.clean_result_animation_view)
    LottieAnimationView mLottieAnimationView;

    /**
     * Found by findViewById in attachActivity rather than bound; shows the number part of the
     * formatted total.
     */
    TextView mTotalSize;

    /**
     * Shows the unit part of the formatted total.
     */
    TextView mTotalUnit;

    /**
     * Adapter data; it is cleared and refilled rather than replaced.
     */
    private final ArrayList<RubbishUiModel> mArrayList = new ArrayList<>();

    CountDownTimer mCountDownTimer;

    private RubbishAdapter mCleanAdapter;

    /**
     * Sum of the four rows' getMb() values, shown through formatFileSize and added to the stored
     * size in updateUI.
     */
    private long total = 0;

    /**
     * Value of the WELFARE_TASKS extra, false when the extra is absent; passed to
     * RubbishAnimationActivity.start.
     */
    private boolean mIsExecute = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, RubbishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWelfareTask(Context context, boolean isExecute) {
        Intent starter = new Intent(context, RubbishActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("WELFARE_TASKS", isExecute);
        context.startActivity(starter);
    }

    @Override
    protected void attachActivity() {
        //埋点
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "one_clean_home");
        // The base toolbar is turned off, and mToolbar from this layout is titled and colored
        // instead.
        setBaseToolbarEnable(false);
        showToolbarIcon();
        mToolbar.setTitle(getString(R.string.cache_title));
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        initImmersionBar();

        // Assigns the field from the same view id used by its @BindView.
        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this,
                LinearLayoutManager.VERTICAL, new int[]{1, 1}));

        mCleanAdapter = new RubbishAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(mCleanAdapter);

        mTotalSize = findViewById(R.id.total_size);
        mTotalUnit = findViewById(R.id.total_unit);

        mIsExecute = getIntent().getBooleanExtra("WELFARE_TASKS", false);

        // Zeroed rows are set first, so the four categories still show when RUBBISH_LIST is null
        // or empty.
        initNullList();
        if (Constant.RUBBISH_LIST != null && Constant.RUBBISH_LIST.size() > 0) {
            mArrayList.clear();
            mArrayList.addAll(Constant.RUBBISH_LIST);
            mCleanAdapter.setList(mArrayList);
            // Reads indices 0 to 3, so a non-empty RUBBISH_LIST needs at least four entries; e.g.
            // rows of 100, 200, 0 and 50 give a total of 350.
            total = mArrayList.get(0).getMb() + mArrayList.get(1).getMb()
                    + mArrayList.get(2).getMb() + mArrayList.get(3).getMb();
            String totalSizeWithUnit = FileUtil.formatFileSize(total);
            // formatFileSize joins number and unit with '-', so part 0 is the number and part 1 is
            // the unit.
            mTotalSize.setText(totalSizeWithUnit.split("-")[0]);
            mTotalUnit.setText(totalSizeWithUnit.split("-")[1]);
        }

        // nextInt(2) is 0 or 1, so the countdown lasts 4 or 5 seconds with a tick interval of one
        // second.
        int randomNumber = new Random().nextInt(2) + 4;
        mCountDownTimer = new CountDownTimer(1000 * randomNumber, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                total = total - new Random().nextInt(2) + 4;
                String totalSizeWithUnit = FileUtil.formatFileSize(total);
                mTotalSize.setText(totalSizeWithUnit.split("-")[0]);
            }

            @Override
            public void onFinish() {
                // Runs once when the countdown ends: the cleaned total is saved before the folders
                // are cleared, then the next screen opens and this one finishes.
                mLottieAnimationView.clearAnimation();
                //保存清理时间和累计清理大小
                updateUI();
                //清理各类垃圾文件
                FileRubbish.clearFolder(3001, null);
                FileRubbish.clearFolder(3002, null);
                FileRubbish.clearFolder(3003, null);
                FileRubbish.clearFolder(3004, null);
                // mIsExecute passes the WELFARE_TASKS flag on to the animation screen.
                RubbishAnimationActivity.start(RubbishActivity.this, mIsExecute);
                RubbishActivity.this.finish();

            }
        };
        mCountDownTimer.start();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    private void updateUI() {
        // Adds total to the sum stored under SP_CACHE_SETTING_SIZE (e.g. 1000 stored plus 350
        // gives 1350), stores the current time under SP_CACHE_30_MINUTE, then posts MAIN_UPDATE;
        // any exception is swallowed, so onFinish still goes on to clear folders.
        try {
            // Passing 0L as the default gives a Long when the key is missing, so the cast to long
            // works on the first run.
            long cacheTotalSize =
                    (long) SharePreferenceUtil.get(this, "SP_CACHE_SETTING_SIZE", 0L) + this.total;
            SharePreferenceUtil.put(this, "SP_CACHE_SETTING_SIZE", cacheTotalSize);
            SharePreferenceUtil.put(this, "SP_CACHE_30_MINUTE",
                    System.currentTimeMillis());
            EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_UPDATE, null));
        } catch (Exception e) {
        }
    }

    private void initNullList() {
        Resources res = getResources();
        String[] strArray =
                new String[]{res.getString(R.string.junk_cache), res.getString(R.string.junk_null), res.getString(R.string.junk_log),
                        res.getString(R.string.junk_apk)};
        mArrayList.clear();
        // Builds one row per category string, in array order, each with size 0 and status false.
        for (String s : strArray) {
            RubbishUiModel model = new RubbishUiModel();
            model.setText(s);
            model.setMb(0);
            model.setStatus(false);
            mArrayList.add(model);
        }
        mCleanAdapter.setList(mArrayList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The click is tracked only when launched with TYPE "two". The extra is removed once
        // logged, so later resumes do not log it again.
        if (getIntent() != null && "two".equals(getIntent().getStringExtra("TYPE"))) {
                    PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "通知栏点击进入清理");
                    getIntent().removeExtra("TYPE");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from running after the activity is destroyed, which would
        // otherwise clear folders and open the next screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rubbish_clean;
    }
}
