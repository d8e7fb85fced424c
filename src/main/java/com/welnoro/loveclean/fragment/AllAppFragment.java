/*
 * Lists installed apps with selectable rows and lets the user uninstall the chosen ones.
 * attachFragment gathers the list on a worker thread and hands it to a Handler. The Handler builds
 * the adapter, wires row clicks that toggle selection, and shows either the list with its count or
 * the empty text. The header tap selects or clears every shown row. The uninstall button snapshots
 * the shown rows into uninstallList, then opens one system uninstall screen per selected app.
 * While the fragment is started, EventBus delivers search events, which filter allList, and
 * uninstall events, which drop rows whose package is gone from both the snapshot and allList.
 */
package com.welnoro.loveclean.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.More4weekAdapter;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.AppListUtil;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.OnItemClickListener;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部app
 */
public class AllAppFragment extends BaseFragment {

    /**
     * Container shown when the loaded list has rows; mNoApp is shown instead when it has none.
     */
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;

    @BindView(R.id.tv_no)
    TextView mNoApp;

    @BindView(R.id.tv_total)
    TextView mTotalApp;

    @BindView(R.id.lrv_app)
    LRecyclerView mRecyclerView;

    /**
     * Header check image, set to the selected drawable only while every shown row is selected.
     */
    @BindView(R.id.iv_all)
    ImageView mICheckBox;

    /**
     * allList is the full loaded list and the source for search. searchList is refilled on each
     * search. uninstallList is the snapshot taken at the last uninstall tap and is what the list
     * shows after an uninstall event.
     */
    List<AppFileUiModel> allList = new ArrayList<>(),
            searchList = new ArrayList<>(),
            uninstallList = new ArrayList<>();

    /**
     * Created in the handler only when the loaded list is non-empty.
     */
    More4weekAdapter mAdapter;

    /**
     * Holds the last state chosen by the header tap; row clicks compute the check image from
     * isAll() instead of this flag.
     */
    boolean isAll = false;

    /**
     * Created with no Looper argument, so handleMessage runs on the thread that constructs the
     * fragment; this is how the worker thread's result reaches the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The load can finish after the user leaves, so view updates for a missing or
                // destroyed activity are skipped.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                hideLoading();
                // This local shadows the field, and the field is replaced only when the result is
                // non-empty, so an empty load keeps the previous allList.
                List<AppFileUiModel> allList = (List<AppFileUiModel>) msg.obj;
                if (allList != null && allList.size() > 0) {
                    AllAppFragment.this.allList = allList;
                    mAdapter = new More4weekAdapter();
                    mAdapter.setList(allList);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Position indexes the adapter's current list, which after a search is
                            // searchList rather than allList.
                            List<AppFileUiModel> list = mAdapter.getList();
                            if (list != null && list.size() > 0) {
                                AppFileUiModel model = list.get(position);
                                boolean isSelect = model.isSelect();
                                if (isSelect) {
                                    model.setSelect(false);
                                } else {
                                    model.setSelect(true);
                                }
                                mRecyclerView.notifyDataSetChanged();
                                // Recomputed after every toggle so the header shows whether all
                                // shown rows are now selected.
                                mICheckBox.setImageResource(isAll() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
                            }
                        }
                    });
                    // The count text is the number followed by a string resource; for example, 12
                    // apps give "12" plus that suffix.
                    mTotalApp.setText(allList.size() + getString(R.string.app_manager_num));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Returns true only for a non-empty list with every row selected, and stops at the first
     * unselected row. An empty or null list gives false, so the header is never checked when there
     * are no rows.
     */
    private boolean isAll() {
        boolean isAll = true;
        List<AppFileUiModel> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            for (AppFileUiModel model : list) {
                boolean isSelect = model.isSelect();
                if (isSelect == false) {
                    isAll = false;
                    return isAll;
                }
            }
        } else {
            isAll = false;
        }
        return isAll;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allapp;
    }

    @Override
    protected void attachFragment() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "app_manage_all_app");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        LinearHeaderFooterItemDecotation itemDecoration = new LinearHeaderFooterItemDecotation(getActivity(),
                1,
                new int[]{1, 1});
        mRecyclerView.addItemDecoration(itemDecoration);
        // The loading indicator stays until the handler processes the what = 1 message.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The app list is gathered off the main thread, and the result comes back only
                // through the handler message with what = 1.
                List<AppFileUiModel> allList = AppListUtil.getAppList(getActivity());
                android.os.Message message = new android.os.Message();
                message.what = 1;
                message.obj = allList;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 全选
     */
    @OnClick(R.id.rl_top)
    public void selectClick() {
        List<AppFileUiModel> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            // The flag is set to the opposite of whether every shown item is selected.
            isAll = !isAll();
            // Example: with three rows and two selected, isAll() is false, so the flag becomes
            // true and all three are selected. A second tap, with all three selected, clears them.
            if (isAll) {
                mICheckBox.setImageResource(R.drawable.ic_checkbox_selected);
            } else {
                mICheckBox.setImageResource(R.drawable.ic_checkbox);
            }
            for (AppFileUiModel model : list) {
                model.setSelect(isAll);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.uninstall)
    public void uninstall() {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "app_manage_uninstall");
        List<AppFileUiModel> list = mAdapter.getList();
        // Copied before any uninstall screen opens, so the later APP_UNINSTALL event checks
        // exactly the rows shown at this tap, with their selection flags.
        List<AppFileUiModel> snapshot = new ArrayList<>(list);
        uninstallList.clear();
        uninstallList.addAll(snapshot);
        if (list.size() > 0) {
            for (AppFileUiModel model : list) {
                boolean select = model.isSelect();
                // Sends one ACTION_DELETE intent per selected row; the system asks the user to
                // confirm each uninstall, and this code does not wait for the outcome.
                if (select) {
                    Uri packageURI = Uri.fromParts("package", model.getPkg(), null);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                    startActivity(uninstallIntent);
                }
            }
        }
    }

    /**
     * MAIN thread mode delivers events on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // 搜索应用
        if (message.getType() == EventType.SEARCH) {
            Pair pair = message.getMessage();
            // The pair carries an Integer code and the search text; in this fragment only code 2
            // filters, and code 1 is ignored.
            int code = (Integer) pair.first;
            String str = (String) pair.second;
            switch (code) {
                case 1:
                    break;
                case 2:
                    searchList.clear();
                    if (allList != null && allList.size() > 0) {
                        for (int i = 0; i < allList.size(); i++) {
                            AppFileUiModel model = allList.get(i);
                            // Case-sensitive prefix match on the display name; empty search text
                            // matches every app and so restores the full list.
                            if (model.getName().startsWith(str)) {
                                searchList.add(model);
                            }
                        }
                        // Reached only when allList has rows; otherwise the shown list and count
                        // stay unchanged.
                        mAdapter.setList(searchList);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.notifyDataSetChanged();
                        mTotalApp.setText(searchList.size() + getString(R.string.app_manager_num));
                    }
                    break;
                default:
                    break;
            }
        }
        // 刷新应用列表
        if (message.getType() == EventType.APP_UNINSTALL) {
            // An empty snapshot means there was no uninstall tap since loading, so the event is
            // ignored.
            if (uninstallList.size() != 0) {
                Iterator<AppFileUiModel> iterator = uninstallList.iterator();
                while (iterator.hasNext()) {
                    AppFileUiModel model = iterator.next();
                    boolean select = model.isSelect();
                    if (select) {
                        // Only rows still selected in the snapshot are checked against the package
                        // manager; unselected rows are always kept.
                        boolean uninstalled = isUninstallApp(getActivity(), model.getPkg());
                        if (uninstalled) {
                            iterator.remove();
                            allList.remove(model);
                        }
                    }
                }
                // The list now shows the pruned snapshot; for example, five shown rows with one
                // app uninstalled leave four rows and a count of 4.
                mAdapter.setList(uninstallList);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.notifyDataSetChanged();
                mTotalApp.setText(uninstallList.size() + getString(R.string.app_manager_num));
            }
        }
    }

    //判断应用是否已卸载
    private boolean isUninstallApp(Context context, String pakName) {
        // Looks the package up in the package manager: a found entry means still installed
        // (false), and NameNotFoundException means it is gone (true).
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pakName, 0);
            if (info != null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are received only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
