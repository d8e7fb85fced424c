/*
 * Lists installed apps and, on a row tap, shows a dialog with the app's data and cache sizes, last
 * use and install time. Confirming opens the system app-details settings page for that package.
 * attachFragment gathers the apps on a worker thread, and a Handler fills the adapter, showing
 * either the list and count or the empty text. While the fragment is started, it receives search
 * events over EventBus and filters allList by name prefix.
 */
package com.welnoro.loveclean.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.AppResetAdapter;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.AppListUtil;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.OnItemClickListener;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * reset
 */
public class AppResetFragment extends BaseFragment {

    @BindView(R.id.ll_layout)
    LinearLayout mLayout;

    @BindView(R.id.tv_no)
    TextView mNoApp;

    @BindView(R.id.tv_total)
    TextView mTotalApp;

    @BindView(R.id.lrv_app)
    LRecyclerView mRecyclerView;

    /**
     * allList is the full loaded list and the search source; searchList is refilled on each
     * search.
     */
    List<AppFileUiModel> allList = new ArrayList<>(),
            searchList = new ArrayList<>();

    AppResetAdapter mAdapter;

    /**
     * Has no Looper argument, so messages are handled on the thread that built the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception while filling the views is logged with its message and swallowed
            // rather than propagated.
            try {
                if (msg.what == 1) {
                    if (getActivity().isDestroyed()) {
                        return;
                    }
                    hideLoading();
                    // An empty or null result leaves the previous allList in place and shows only
                    // the empty text.
                    List<AppFileUiModel> allList = (List<AppFileUiModel>) msg.obj;
                    if (allList != null && allList.size() > 0) {
                        AppResetFragment.this.allList = allList;
                        mAdapter = new AppResetAdapter();
                        mAdapter.setList(allList);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                // After a search the adapter holds searchList, so position indexes
                                // the filtered rows.
                                List<AppFileUiModel> list = mAdapter.getList();
                                if (list != null && list.size() > 0) {
                                    final AppFileUiModel appDetail = list.get(position);
                                    showAppInfo(appDetail);
                                }
                            }
                        });
                        mTotalApp.setText(allList.size() + getString(R.string.app_manager_num));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    } else {
                        mLayout.setVisibility(View.GONE);
                        mNoApp.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                Log.d("reset fragment error", e.getLocalizedMessage() + "");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset;
    }

    private void showAppInfo(final AppFileUiModel appDetail) {
        // One formatter serves both timestamps, which Date reads as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final PermissionDialog dialog = new PermissionDialog(getActivity());
        dialog.setTitle(appDetail.getName());
        // Four detail lines followed by a warning note; every hyphen in a formatted size is
        // removed, so a negative value prints without its sign.
        dialog.setMessage("数据上网：" + FileUtil.formatFileSize(appDetail.getData()).replace("-", "") + "\n" +
                "缓存文件：" + FileUtil.formatFileSize(appDetail.getCache()).replace("-", "") + "\n" +
                "最近使用：" + sdf.format(new Date(appDetail.getRecentUse())) + "\n" +
                "安装时间：" + sdf.format(new Date(appDetail.getFirstInstall())) + "\n\n" +
                "备注：请谨慎操作，删除后将删除该应用相关的所有数据。此操作无法撤销。");
        dialog.setImageDrawable(appDetail.getIcon());
        dialog.setNegative(getString(R.string.app_manager_tip_cancel));
        dialog.setPositive(getString(R.string.app_manager_tip_delete));
        // The dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // Nothing is deleted here; the user is sent to the package's settings page to act
                // there.
                Uri packageUri = Uri.fromParts("package", appDetail.getPkg(), null);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                startActivity(intent);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void attachFragment() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "app_manage_reset");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        LinearHeaderFooterItemDecotation itemDecoration = new LinearHeaderFooterItemDecotation(getActivity(),
                1,
                new int[]{1, 1});
        mRecyclerView.addItemDecoration(itemDecoration);
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gathered off the main thread; the result returns only through the handler
                // message with what = 1.
                List<AppFileUiModel> allList = AppListUtil.getAppList(getActivity());
                android.os.Message message = new android.os.Message();
                message.what = 1;
                message.obj = allList;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // 搜索应用
        if (message.getType() == EventType.SEARCH) {
            Pair pair = message.getMessage();
            // In this fragment code 1 filters and code 2 is ignored.
            int code = (Integer) pair.first;
            String str = (String) pair.second;
            switch (code) {
                case 1:
                    searchList.clear();
                    if (allList != null && allList.size() > 0) {
                        for (int i = 0; i < allList.size(); i++) {
                            AppFileUiModel model = allList.get(i);
                            // Case-sensitive prefix match, so empty text matches every app; if
                            // allList is empty, nothing on screen changes.
                            if (model.getName().startsWith(str)) {
                                searchList.add(model);
                            }
                        }
                        mAdapter.setList(searchList);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.notifyDataSetChanged();
                        mTotalApp.setText(searchList.size() + getString(R.string.app_manager_num));
                    }
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
