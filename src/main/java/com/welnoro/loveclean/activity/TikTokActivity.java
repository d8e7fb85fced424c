/*
 * Scans TikTok cache files, shows their sizes in three categories, and routes to either cleaning
 * or a finish page. attachActivity sets up the toolbar, status bar and list, with three
 * placeholder rows at "0 B", then starts FileTikTok.scanner. During the scan, TIKTOK_PROGRESS
 * events update the running total and the current file name. The scanner's result rebuilds the
 * rows, stores the total in preferences and posts SCAN_FINISH. Its handler shows the final total
 * and reveals the clear button. EventBus registration follows onStart/onStop, and onStop also
 * stops the scan.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.kingclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welnoro.loveclean.adapter.TikTokAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.model.TikTokUIModel;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileTikTok;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抖音缓存扫描与清理页面
 */

public class TikTokActivity extends BaseActivity {

    /**
     * NEW_TASK lets callers start this screen from a non-Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TikTokActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ui_tiktok_file)
    TextView mUIFile;
    @BindView(R.id.total_size)
    TextView mTotalSize;
    @BindView(R.id.total_unit)
    TextView mTotalUnit;
    @BindView(R.id.btn_clear)
    Button mClearButton;
    @BindView(R.id.tiktok_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    private ArrayList<TikTokUIModel> mArrayList = new ArrayList<>();
    TikTokAdapter mCleanAdapter;
    /**
     * Index i holds the size shown on row i, in the same order as statusText.
     */
    private long[] MB = new long[3];
    /**
     * The only message code the handler acts on.
     */
    private int SCAN_FINISH = 1102;
    private String[] statusText;


    @Override
    protected void attachActivity() {

        //初始化 Toolbar
        setSupportActionBar(mToolbar);
        // Non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(getString(R.string.tiktok_title));
        mToolbar.setTitleTextColor(getResources().getColor(com.library.R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setBaseToolbarEnable(false);

        ImmersionBar.with(this).statusBarView(mStatusBar)
                .keyboardEnable(false).statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this,
                LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        mCleanAdapter = new TikTokAdapter(this);
        // This array fixes both the row order and which MB slot each row shows.
        statusText = new String[]{getResources().getString(R.string.tiktok_clean_cache),
                getResources().getString(R.string.tiktok_clean_short_video_cache),
                getResources().getString(R.string.tiktok_clean_short_video_file)};
        // Three rows with status 0 keep the list populated before the scan reports.
        initNullList();
        mCleanAdapter.setList(mArrayList);
        mRecyclerView.setAdapter(mCleanAdapter);
        mUIFile.setVisibility(View.VISIBLE);
        // The summary text views are changed only through the handler message, not inside this
        // callback.
        FileTikTok.scanner(new FileTikTok.CallBack() {
            @Override
            public void result(long... sizes) {
                mArrayList.clear();
                // sizes[0] is skipped and indices 1–3 fill MB[0..2], so the callback must pass at
                // least four values or this throws ArrayIndexOutOfBoundsException.
                MB[0] = sizes[1];
                MB[1] = sizes[2];
                MB[2] = sizes[3];
                for (int i = 0; i < statusText.length; i++) {
                    TikTokUIModel tikTokUIModel = new TikTokUIModel();
                    tikTokUIModel.setText(statusText[i]);
                    // formatFileSize joins number and unit with "-", as the split calls elsewhere
                    // show. For a row, that dash becomes a space, so a value like 12.5-MB reads
                    // 12.5 MB.
                    tikTokUIModel.setMb(FileUtil.formatFileSize(MB[i]).replace("-", " "));
                    tikTokUIModel.setStatus(1);
                    mArrayList.add(tikTokUIModel);
                }
                // The three sizes are summed once for display and once raw. For example,
                // 1000+2000+3000 gives 6000 for both.
                String formatFileSize = FileUtil.formatFileSize(MB[0] + MB[1] + MB[2]);
                long totalSize = MB[0] + MB[1] + MB[2];
                // The raw total is stored under SP_TIK_TOK_SIZE so other code can read it without
                // rescanning.
                SharePreferenceUtil.put(TikTokActivity.this, "SP_TIK_TOK_SIZE", totalSize);

                // The formatted total rides in obj, and scanFinish splits it into number and unit.
                Message msg = new Message();
                msg.what = SCAN_FINISH;
                msg.obj = formatFileSize;
                handler.sendMessage(msg);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.TIKTOK_PROGRESS) {
            // Late progress events are dropped so they cannot overwrite the final total set by
            // scanFinish.
            if (FileTikTok.flag) { //已经停止扫描
                return;
            }
            // The Pair is raw, so the casts are unchecked: first must be the File being scanned
            // and second a Long running total, or a ClassCastException follows.
            Pair pair = message.getMessage();
            String s = FileUtil.formatFileSize((Long) pair.second);
            // This relies on a "-" in the formatted text; without one, index 1 below would throw.
            mTotalSize.setText(s.split("-")[0]);
            mTotalUnit.setText(s.split("-")[1]);
            File file = (File) pair.first;
            mUIFile.setText("正在扫描：" + file.getName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means progress events are only delivered
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scan is stopped whenever the screen stops, which also sets the state that makes
        // onEvent ignore leftover events.
        FileTikTok.stop();
        EventBus.getDefault().unregister(this);
    }

    private void initNullList() {
        for (String aStatusText : statusText) {
            TikTokUIModel tikTokUIModel = new TikTokUIModel();
            tikTokUIModel.setText(aStatusText);
            tikTokUIModel.setMb("0 B");
            tikTokUIModel.setStatus(0);
            mArrayList.add(tikTokUIModel);
        }
    }

    private void scanFinish(Message o) {
        String str = (String) o.obj;
        mTotalSize.setText(str.split("-")[0]);
        mTotalUnit.setText(str.split("-")[1]);
        mUIFile.setVisibility(View.INVISIBLE);
        // After a scan the list always holds three rows, so the clear button appears and the rows
        // redraw from the rebuilt list.
        if (mArrayList != null && mArrayList.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            mRecyclerView.notifyDataSetChanged();
        }
    }

    /**
     * Created at field initialisation, so it uses the looper of the thread that constructs the
     * activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCAN_FINISH) {
                scanFinish(msg);
            }
        }
    };

    @OnClick(R.id.btn_clear)
    void clearClick() {
        // The choice reads the displayed number, not the stored size. A shown "0" or "0.0" means
        // there is nothing to clean.
        String size = mTotalSize.getText().toString();

        if (size.equals("0.0") || size.equals("0")) {
            intentToFinish();
        } else {
            intentToClean();
        }

    }

    /**
     * Both exits finish this screen, so Back does not return to the scan.
     */
    private void intentToFinish() {
        startActivity(new Intent(this, TikTokFinishActivity.class));
        finish();
    }

    private void intentToClean() {
        startActivity(new Intent(this, TikTokAnimationActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok;
    }
}
