/*
 * Lists stored notification records and lets the user clear them. After toolbar, status bar and
 * list setup, updateUI checks notification access. If access is granted, a background thread waits
 * 1.5 s, queries NotificationHelper and posts the list to a main-thread Handler, which fills the
 * adapter or shows the empty layout. If not, the no-permission layout shows, and its button runs
 * the StormPermission request, which refreshes menu and list when granted. While started, the
 * activity listens on EventBus for NOTIFY_LIST to reload. The clear button saves the shown count
 * and opens NotificationAnimationActivity.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.library.ads.FAdsSplash;
import com.welnoro.loveclean.adapter.NotificationAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.db.NotificationHelper;
import com.welnoro.loveclean.model.NotificationUIModel;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.utils.NotificationUtil;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearHeaderFooterItemDecotation;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 通知栏清理
 * </pre>
 */
public class NotificationCleanActivity extends BaseActivity  {

    @BindView(R.id.lrv_notification)
    LRecyclerView lRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.ll_no_permission)
    LinearLayout mNoPermissionLayout;
    @BindView(R.id.ll_permission)
    LinearLayout mPermissionLayout;
    @BindView(R.id.notify_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Null until onCreateOptionsMenu runs, which is why setMenu checks it first.
     */
    MenuItem mMenuSetting;

    NotificationAdapter notificationAdapter;

    NotificationHelper notificationHelper;

    /**
     * Header view inflated once in attach and added to the list by the Handler. It holds the count
     * text.
     */
    View view;

    /**
     * Shows the number of loaded records. clearNotification saves its current text.
     */
    TextView mNotificationNum;
    /**
     * From the WELFARE_TASKS extra; passed on to NotificationAnimationActivity when clearing.
     */
    private boolean isExecuteTask = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start(), but it carries the welfare flag that clearNotification forwards.
     */
    public static void startWelfareTask(Context context, boolean isExecuteTask){
        Intent intent = new Intent(context, NotificationCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WELFARE_TASKS", isExecuteTask);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void attachActivity() {
        // 打开: 通知栏清理 首页
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "notification_clean_home");

        mToolbar.setTitle(getString(R.string.notification_clean_title));
        setSupportActionBar(mToolbar);
        // getSupportActionBar is set by the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        // The navigation arrow closes the screen directly, without a persuade dialog.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setBaseToolbarEnable(false);

        initImmersionBar();

        NotificationUtil.initWhiteList(this);

        notificationHelper = new NotificationHelper(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        lRecyclerView.setLayoutManager(linearLayoutManager);

        lRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this,LinearLayoutManager.VERTICAL, new int[]{1,1}));
        notificationAdapter = new NotificationAdapter(this);
        view = LayoutInflater.from(this).inflate(R.layout.activity_notification_header,null);
        mNotificationNum = view.findViewById(R.id.tv_num);
        // updateUI may start the background load before the extra is read, which is fine because
        // isExecuteTask is used only on the clear click.
        updateUI();
        if (getIntent() != null) {
            isExecuteTask = getIntent().getBooleanExtra("WELFARE_TASKS", false);
        }
    }

    private void initImmersionBar(){
        ImmersionBar.with(this).statusBarView(mStatusBar).keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

    }

    private void updateUI() {
        // With access granted, the permission layout stays as it is until the Handler decides
        // between list and empty state.
        if (NotificationUtil.enableNotification(this)) {
            mNoPermissionLayout.setVisibility(View.GONE);
            initLocal();

        }else {
            mNoPermissionLayout.setVisibility(View.VISIBLE);
            mPermissionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        mMenuSetting = menu.findItem(R.id.notification_setting);
        setMenu();
        return true;
    }

    /**
     * Shows the settings item only while notification access is enabled. It runs when the menu is
     * created and again after a grant.
     */
    private void setMenu(){
        if(mMenuSetting == null)
            return;
        mMenuSetting.setVisible(NotificationUtil.enableNotification(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)  {
        if (item.getItemId() == R.id.notification_setting) {
            // 通知清理首页: 通知管理
            PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "\u901a\u77e5\u6e05\u7406\u9875\u9762\u901a\u77e5\u7ba1\u7406\u6309\u94ae");

            startActivity(new Intent(this, NotificationSettingActivity.class));
        }
        // Passing every item to super leaves other items, such as home, to the base handling.
        return super.onOptionsItemSelected(item);
    }

    private void initLocal(){
        // The loading view shown here is hidden in the Handler once results arrive.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fixed 1.5 s delay comes before the query. If interrupted, the stack trace
                    // is printed and the query still runs.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                List<NotificationUIModel> list = notificationHelper.query();

                // what = 1 is the only code the Handler acts on; the list travels in obj.
                Message message = new Message();
                message.obj = list;
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @OnClick(R.id.request_permission)
    public void requestPermission() {
        // 通知清理 首页: 立即授权
        FAdsSplash.TURN_OFF = true;
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "notification_clean_privacy");

        StormPermission.with(this)
                .rationaleOption(PermissionRationaleOption.MAIN_DIALOG)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                .permission("NOTIFICATION_LISTENER")
                .withPersuadePage(true)
                .onGranted(new PermissionAction() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        FAdsSplash.TURN_OFF = false;
                        // After a grant, the menu item and the list are refreshed; updateUI now
                        // takes the access-enabled branch and loads records.
                        setMenu();
                        updateUI();
                        // 通知清理 管理页面: 显示
                        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "notification_clean_management");
                    }
                })
                .onDenied(new PermissionAction() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        FAdsSplash.TURN_OFF = false;

                    }
                }).request();
    }

    /**
     * Delivered on the main thread and only while registered, between onStart and onStop. Only
     * NOTIFY_LIST causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message){
        if (message.getType() == EventType.NOTIFY_LIST){
            initLocal();
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during construction, so handleMessage can touch views.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what ==1){
                hideLoading();
                List<NotificationUIModel> list = (List<NotificationUIModel>) msg.obj;
                // A null or empty list shows the no-data layout and hides the list area.
                if(list != null && list.size()>0){
                    mNoDataLayout.setVisibility(View.GONE);
                    mPermissionLayout.setVisibility(View.VISIBLE);
                    notificationAdapter.setList(list);
                    lRecyclerView.setAdapter(notificationAdapter);
                    // The count is the list size as text; three records show "3".
                    mNotificationNum.setText(list.size() +"");
                    lRecyclerView.addHeaderView(view);
                }else {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mPermissionLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    @OnClick(R.id.btn_clear_notification)
    public void clearNotification(){
        // 通知清理首页:立即清理
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "notification_clean_now_clean");

        // Stores the count exactly as displayed, as a string, under SP_NOTIFICATION_CLEAN_NUM.
        SharePreferenceUtil.put(this, "SP_NOTIFICATION_CLEAN_NUM", mNotificationNum.getText().toString());

        Intent intent = new Intent(this,NotificationAnimationActivity.class);
        intent.putExtra("WELFARE_TASKS", isExecuteTask);
        startActivity(intent);
        // This screen closes once the animation screen is started, so Back does not return to the
        // old list.
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart pairs with unregister in onStop. EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
