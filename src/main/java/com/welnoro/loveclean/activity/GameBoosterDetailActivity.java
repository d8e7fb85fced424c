/*
 * Lists installed apps and lets the user toggle which ones to boost. It seeds mSelectedList from
 * the saved preference string, then loads the app list on a worker thread and hands it to a
 * Handler. The Handler marks packages that were already saved as selected and attaches the
 * adapter. Each tap flips one item's selection, updates mSelectedList and writes it back to
 * preferences immediately, so GameBoosterActivity can read the result from there on return.
 */
package com.welnoro.loveclean.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.GameAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.AppListUtil;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameBoosterDetailActivity extends BaseActivity {

    private static final String TAG = GameBoosterDetailActivity.class.getName();
    @BindView(R.id.rv_game_list)
    LRecyclerView rvGameList;

    /**
     * Created once the app list arrives and null until then, which is why the click listener is
     * registered in the same step.
     */
    private GameAdapter mGameAdapter;
    /**
     * 缓存选中的app
     */
    private List<String> mSelectedList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_select_detail;
    }

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "game_add");
        showToolbarIcon();
        setToolbarTitle(getString(com.yeahmobi.permission.R.string.game_speed_up));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGameList.setLayoutManager(linearLayoutManager);
        rvGameList.addItemDecoration(new LinearHeaderFooterItemDecotation(this, 1, new int[]{1, 1}));
        showLoading();

        mSelectedList = new ArrayList<>();
        String cacheStr = (String) SharePreferenceUtil.get(this, GameBoosterActivity.S_SELECTED_APP_CACHE_KEY, "");
        if (!TextUtils.isEmpty(cacheStr)) {
            // Uses the same stripping as GameBoosterActivity.filterCacheDate, so "[com.a, com.b]"
            // becomes ["com.a", "com.b"]. The values are copied into an ArrayList because the
            // Arrays.asList view cannot grow or shrink.
            List<String> cacheList = (List<String>) Arrays.asList(cacheStr.replace("[", "").replace("]", "").replace(" ", "").split(","));
            mSelectedList.addAll(cacheList);
        }

        // The no-argument Handler delivers messages on the thread that creates it, so list binding
        // and hideLoading run there rather than on the worker.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // 隐藏loading
                    hideLoading();

                    List<AppFileUiModel> appModelList = (List<AppFileUiModel>) msg.obj;
                    // A null or empty list only hides the loading view; no adapter or click
                    // listener is set.
                    if (appModelList != null && appModelList.size() > 0) {
                        // Must run before setList so the adapter receives models that are already
                        // marked as selected.
                        filterList(appModelList);
                        mGameAdapter = new GameAdapter();
                        mGameAdapter.setList(appModelList);
                        rvGameList.setAdapter(mGameAdapter);
                        rvGameList.setOnItemClickListener((view, position) -> {
                            List<AppFileUiModel> list = mGameAdapter.getList();
                            executeSelect(list, position);
                        });
                    }
                }
            }
        };

        // 在子线程中读取应用列表
        new Thread(() -> {
            List<AppFileUiModel> appModelList = AppListUtil.getAppList(GameBoosterDetailActivity.this);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = appModelList;
            // what = 1 is the only code handleMessage acts on.
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * 过滤缓存中的游戏
     *
     * @param list
     */
    private void filterList(List<AppFileUiModel> list) {
        if (mSelectedList.size() == 0) {
            return;
        }
        Log.i(TAG, "缓存数据不为空，开始过滤 " + mSelectedList.toString());
        // Compares every model with every saved package; for 100 apps and 3 saved entries that is
        // 300 string checks.
        for (int i = 0; i < list.size(); i++) {
            for (String pkg : mSelectedList) {
                if (pkg.equals(list.get(i).getPkg())) {
                    list.get(i).setSelect(true);
                }
            }
        }
    }

    private void executeSelect(List<AppFileUiModel> list, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (list.get(position).isSelect()) {
            // 取消选中
            list.get(position).setSelect(false);
            //清除缓存
            if (mSelectedList.size() != 0) {
                // Walking backwards lets remove(i) shift later items without skipping any, and it
                // removes every copy of the package.
                for (int i = mSelectedList.size() - 1; i >= 0; i--) {
                    String newPkg = list.get(position).getPkg();
                    if (mSelectedList.get(i).equals(newPkg)) {
                        Log.i(TAG, "清除包名" + mSelectedList.get(i));
                        mSelectedList.remove(i);
                    }
                }
            }
        } else {
            // 加入选中
            list.get(position).setSelect(true);
            String pkg = list.get(position).getPkg();
            Log.i(TAG, "选中应用" + list.get(position).getName());
            // The list is saved below as mSelectedList.toString(), e.g. "[com.a, com.b]";
            // deselecting the last app saves "[]".
            mSelectedList.add(pkg);
        }
        // 将缓存保存至sp中
        SharePreferenceUtil.put(this, GameBoosterActivity.S_SELECTED_APP_CACHE_KEY, mSelectedList.toString());
        // adapter刷新
        rvGameList.notifyDataSetChanged();
    }
}
