/*
 * Loads two lists of installed-app models off the main thread and shows them in a vertical list.
 * attachActivity sets up the toolbar, shows a loading state and starts a thread that calls
 * NotificationUtil.getInstallList. The thread passes the result as a Message with what = 1 to the
 * handler field. The handler runs on the main thread, hides the loading state and builds the
 * RecyclerView with its layout manager, divider decoration and adapter.
 */
package com.welnoro.loveclean.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.NotificationSettingAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.model.AppFileUiModel;
import com.welnoro.loveclean.utils.NotificationUtil;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.List;

/**
 * 通知栏设置
 */
public class NotificationSettingActivity extends BaseActivity {


    /**
     * Filled in by NotificationSettingActivity_ViewBinding from the layout view with this id.
     */
    @BindView(R.id.lrv_notification_setting)
    LRecyclerView lRecyclerView;

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.notification_setting_title));
        showLoading();
        // The app lists are gathered on a plain thread so the query does not block the main
        // thread, and the result goes back through handler because views may only be changed on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair<List<AppFileUiModel>, List<AppFileUiModel>> list = NotificationUtil.getInstallList(NotificationSettingActivity.this);
                Message message = new Message();
                // handleMessage acts only on what = 1; a message with any other value is ignored.
                message.what = 1;
                message.obj = list;
                handler.sendMessage(message);
            }
        }).start();


    }

    /**
     * A Handler built with no Looper binds to the thread that creates it, which is the main thread
     * here, so handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                // The cast depends on the loader thread having put the Pair returned by
                // getInstallList in obj.
                Pair<List<AppFileUiModel>, List<AppFileUiModel>> list =
                        (Pair<List<AppFileUiModel>, List<AppFileUiModel>>) msg.obj;
                LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationSettingActivity.this,
                        LinearLayoutManager.VERTICAL, false);
                lRecyclerView.setLayoutManager(layoutManager);
                // The decoration and adapter are set only once the data has arrived, so the list
                // stays empty while the loading state is shown.
                lRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(NotificationSettingActivity.this, LinearLayoutManager.VERTICAL,
                        new int[]{1, 1}));
                NotificationSettingAdapter adapter = new NotificationSettingAdapter(NotificationSettingActivity.this,list);
                lRecyclerView.setAdapter(adapter);

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifiaction_setting;
    }
}
