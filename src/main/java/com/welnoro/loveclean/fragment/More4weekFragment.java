/*
 * Lists apps supplied by AppListUtil.getMore4weekList, with select-all, prefix search and batch
 * uninstall. The list is loaded on a worker thread and handed to a Handler, which builds the
 * adapter and the counts. Selection lives on each AppFileUiModel. uninstall snapshots the shown
 * list into uninstallList, and a later APP_UNINSTALL event prunes the packages that are gone.
 * SEARCH and APP_UNINSTALL events arrive over EventBus only between onStart and onStop.
 */
package com.welnoro.loveclean.fragment;

import android.content.Context;
import android.content.Intent;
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

public class More4weekFragment extends BaseFragment {

    /**
     * The view fields are assigned by More4weekFragment_ViewBinding.
     */
    @BindView(R.id.lrv_app)
    LRecyclerView mRecyclerView;
    @BindView(R.id.iv_all)
    ImageView mICheckBox;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.tv_no)
    TextView mNoApp;
    @BindView(R.id.tv_total)
    TextView mTotalApp;

    /**
     * Created only when the loaded list is non-empty.
     */
    More4weekAdapter mAdapter;

    /**
     * The full loaded list; searches filter it, and confirmed uninstalls remove from it.
     */
    List<AppFileUiModel> allList = new ArrayList<>();
    /**
     * Reused for every search and handed to the adapter, so the adapter keeps this same list
     * object.
     */
    List<AppFileUiModel> searchList = new ArrayList<>();
    /**
     * Copy of the list shown when uninstall was tapped; APP_UNINSTALL refreshes the view from it.
     */
    List<AppFileUiModel> uninstallList = new ArrayList<>();

    boolean selectAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allapp;
    }

    /**
     * Returns true only for a non-empty shown list in which every item is selected. A null or
     * empty list gives false; with 3 items and 2 selected, the loop stops at the unselected one
     * and returns false.
     */
    private boolean isAll(){
        List<AppFileUiModel> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            for (AppFileUiModel model : list) {
                if (!model.isSelect()){
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void attachFragment() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "app_manage_fourweek");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(getActivity(),LinearLayoutManager.VERTICAL,new int[]{1,1}));
        // The loading indicator is hidden in handleMessage, once the worker thread has posted its
        // result.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The app list is read off the main thread, and the result is passed back through
                // the handler with what = 1.
                List<AppFileUiModel> list = AppListUtil.getMore4weekList(getActivity());
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so view
     * updates run there and not on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The load can finish after the activity is gone, and the views must not be
                // touched then.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                hideLoading();
                List<AppFileUiModel> list = (List<AppFileUiModel>) msg.obj;
                if (list != null && list.size() > 0) {
                    allList = list;
                    mAdapter = new More4weekAdapter();
                    mAdapter.setList(list);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileUiModel> list = mAdapter.getList();
                            if (list != null && list.size() > 0) {
                                // Toggles the tapped item in the shown list, then resyncs the
                                // header checkbox, which appears checked only when every shown
                                // item is selected.
                                boolean temp = list.get(position).isSelect();
                                list.get(position).setSelect(!temp);
                                mRecyclerView.notifyDataSetChanged();
                                mICheckBox.setImageResource(isAll() ? R.drawable.ic_checkbox_selected: R.drawable.ic_checkbox);
                            }
                        }
                    });
                    // The count is the number of loaded apps followed by the app_manager_num
                    // string.
                    mTotalApp.setText(list.size()+getString(R.string.app_manager_num));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                }else{
                    // An empty or null result hides the list layout and shows the empty-state
                    // text.
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    /**
     * selectAll is set on each tap to the opposite of whether every shown item is selected, and is
     * applied to every shown item.
     */
    @OnClick(R.id.rl_top)
    public void selectClick() {
        List<AppFileUiModel> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            // With three shown items all selected, isAll is true, so selectAll becomes false and
            // all three are cleared; any unselected item makes the tap select all.
            selectAll = !isAll();
            mICheckBox.setImageResource(selectAll ? R.drawable.ic_checkbox_selected: R.drawable.ic_checkbox);
            for (AppFileUiModel model : list) {
                model.setSelect(selectAll);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.uninstall)
    public void uninstall() {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "app_manage_uninstall");
        List<AppFileUiModel> list = mAdapter.getList();
        // The copy is taken before any uninstall screen opens, so APP_UNINSTALL later checks
        // exactly the items that were shown at tap time.
        List<AppFileUiModel> snapshot = new ArrayList<>(list);
        uninstallList.clear();
        uninstallList.addAll(snapshot);
        if (list.size() > 0) {
            for (AppFileUiModel model : list) {
                // Each selected item starts its own ACTION_DELETE screen, so three selected apps
                // open three system uninstall prompts.
                if (model.isSelect()) {
                    Uri packageURI = Uri.fromParts("package", model.getPkg(), null);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                    startActivity(uninstallIntent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.SEARCH) {
            Pair msg = (Pair) message.getMessage();
            int position = (int) msg.first;
            String text = (String) msg.second;

            // Only position 0 triggers filtering; other positions are ignored here.
            if (position == 0){
                searchList.clear();
                if (allList != null && allList.size() > 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        AppFileUiModel model = allList.get(i);
                        // The match is a case-sensitive prefix test, so "Ca" matches "Camera" but
                        // not "camera", and empty text matches every app.
                        if (model.getName().startsWith(text)){
                            searchList.add(model);
                        }
                    }
                    mAdapter.setList(searchList);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.notifyDataSetChanged();
                    mTotalApp.setText(searchList.size() + getString(R.string.app_manager_num));
                }
            }
        }
        if (message.getType() == EventType.APP_UNINSTALL) {
            // Nothing to prune unless uninstall has run at least once.
            if (uninstallList.size() == 0){
                return;
            }
            Iterator<AppFileUiModel> iterator = uninstallList.iterator();
            while (iterator.hasNext()) {
                AppFileUiModel uninstall = iterator.next();
                // An entry is dropped only if it was selected and its package can no longer be
                // found; unselected or still-installed apps stay in the list.
                if (uninstall.isSelect()) {
                    if (isUninstallApp(getActivity(), uninstall.getPkg())) {
                        iterator.remove();
                        allList.remove(uninstall);
                    }
                }
            }
            // The adapter switches to uninstallList, so it shows the remaining apps from the
            // uninstall snapshot, not the whole of allList.
            mAdapter.setList(uninstallList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.notifyDataSetChanged();
            mTotalApp.setText(uninstallList.size() + getString(R.string.app_manager_num));
        }
    }




    /**
     * True when PackageManager has no application info for the package, which means the package is
     * not installed.
     */
    private boolean isUninstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
