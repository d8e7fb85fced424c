/*
 * Shows the risk rows that still need handling and removes them one at a time, either from a row's
 * own action or all at once. onResume builds the row list from AppCacheHelper and the API level,
 * then binds it behind one header row. Row actions arrive as EventBus messages on the main thread.
 * The deal-all button runs a privacy step, a network step and an overlay step, chained one second
 * apart through a single Handler. Both paths end the overlay step with a StormPermission request:
 * a grant finishes the flow, and a denial only refreshes the adapter.
 */
package com.welnoro.loveclean.activity;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.library.ads.FAdsSplash;
import com.welnoro.loveclean.adapter.VirusResultAdapter;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.model.VirusUiModel;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.StaggeredGridItemDecoration;
import com.android.kingclean.uicomponents.dialogs.builder.DialogMessageBuilder;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.factory.PermissionDialogFactory;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirusKillingActivity extends BaseActivity {

    @BindView(R.id.virus_result_list)
    LRecyclerView virusResultList;
    @BindView(R.id.risk_text)
    TextView riskText;
    @BindView(R.id.virus_kill_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View mStatusView;

    /**
     * List position of the row whose action was last received. The header counts as position 0, so
     * this is always one more than the adapter index.
     */
    private Integer clickPosition;
    /**
     * Rebuilt on every onResume, so the delayed steps and event handlers always act on the latest
     * adapter instance.
     */
    private VirusResultAdapter virusResultAdapter;
    /**
     * Created together with the activity on the main thread, so every postDelayed step runs there
     * and can touch views directly.
     */
    private final Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_killing;
    }

    @Override
    protected void attachActivity() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "virus_home");
        mToolbar.setTitle(getString(R.string.virus_title));
        setSupportActionBar(mToolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException rather
        // than a later failure.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitleTextColor(getResources().getColor(com.allen.library.R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setBaseToolbarEnable(false);
        // Registration must be in place before any row action is posted; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initImmersionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One vertical column, so the staggered grid lays out as a plain list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
        List<VirusUiModel> virusUiModels = new ArrayList<>();
        // Rows are added in the fixed type order 0, 1, 2. A type-0 row, when present, is therefore
        // first, and type 1 becomes first once type 0 is gone; the deal-all steps rely on this.
        // Type 2 depends only on API level 23 or higher, so on API 30 with neither cache check
        // true the list holds exactly one row.
        if (AppCacheHelper.needPrivacyKilling(getApplicationContext())) {
            virusUiModels.add(new VirusUiModel().setVirusType(0));
        }
        if (AppCacheHelper.needNetworkKilling(getApplicationContext())) {
            virusUiModels.add(new VirusUiModel().setVirusType(1));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            virusUiModels.add(new VirusUiModel().setVirusType(2));
        }
        // The risk count is read from AppCacheHelper, not derived from the number of rows.
        riskText.setText(getString(R.string.virus_risk_text, String.valueOf(AppCacheHelper.getRiskCount(getApplicationContext()))));
        virusResultAdapter = new VirusResultAdapter(virusUiModels);
        virusResultList.setAdapter(virusResultAdapter);
        // Inflated with no parent, so layout params declared on the XML root are not applied.
        View head_layout = LayoutInflater.from(this).inflate(R.layout.adapter_header, null);
        head_layout.setVisibility(View.VISIBLE);
        // The header occupies list position 0, which is why onSingleVirusKilling subtracts one to
        // get the adapter index.
        virusResultList.addHeaderView(head_layout);
        virusResultList.setLayoutManager(staggeredGridLayoutManager);
        // onResume runs again on every return to this screen; the count check keeps decorations
        // from stacking up.
        if (virusResultList.getItemDecorationCount() == 0) {
            virusResultList.addItemDecoration(new StaggeredGridItemDecoration(this));
        }
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mStatusView)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @OnClick(R.id.deal_all_btn)
    public void onDealAllClick() {
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "virus_open_all");
        // Loading stays visible through the whole chain and is hidden only when the overlay step
        // starts, about three seconds after the press.
        showLoading();
        executePrivacyRisk();
    }

    private void executePrivacyRisk() {
        mHandler.postDelayed(() -> {
            // The next privacy time is updated even when no privacy row is listed.
            AppCacheHelper.updateNextPrivacyVirusTime(this);
            // Rows keep the order privacy, network, overlay, so a listed privacy row is list
            // position 1, the first row after the header. After it is removed, the next row moves
            // up into that slot.
            if (virusResultAdapter.getItemCount() > 0 && virusResultAdapter.getItemViewType(0) == 0) {
                onSingleVirusKilling(1);
            }
            // Chaining from inside the callback keeps the steps in order, each one second after
            // the previous one.
            executeNetworkRisk();
        }, 1000);
    }

    private void executeNetworkRisk() {
        mHandler.postDelayed(() -> {
            // As with privacy: the time is always updated, and the row is removed only if a type-1
            // row is now first.
            AppCacheHelper.updateNextNetworkVirusTime(getApplicationContext());
            if (virusResultAdapter.getItemCount() > 0 && virusResultAdapter.getItemViewType(0) == 1) {
                onSingleVirusKilling(1);
            }
            executeFireWallRisk();
        }, 1000);
    }

    private void executeFireWallRisk() {
        mHandler.postDelayed(() -> {
            // Ends the loading shown at the button press, before the permission request starts.
            hideLoading();
            // The flag is raised for as long as the request is pending and lowered again in both
            // the grant and the denial callbacks.
            FAdsSplash.TURN_OFF = true;
            StormPermission.with(this)
                    .rationaleOption(PermissionRationaleOption.DIALOG)
                    .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                    .permission("OVERLAY")
                    .withPersuadePage(false)
                    .onGranted(permission -> {
                        FAdsSplash.TURN_OFF = false;
                        // On grant the flow ends: onVirusKilled opens the finish page, then
                        // SECURITY_KILLED is posted for other subscribers.
                        onVirusKilled();
                        EventBus.getDefault().post(new EventBusMessage<>(EventType.SECURITY_KILLED, new Pair<>("", "")));
                    })
                    .onDenied(permission -> {
                        FAdsSplash.TURN_OFF = false;
                        // On denial the activity stays open and only the adapter is updated,
                        // through updateDataRangeRemoved.
                        virusResultAdapter.updateDataRangeRemoved();
                    })
                    .request();
        }, 1000);
    }

    /**
     * EventBus delivers on the main thread, so the list and text views can be updated directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(EventBusMessage eventBusMessage) {
        // Only the three action types are expected to carry a Pair whose first element is an
        // Integer position; the cast throws if a sender puts anything else there. Messages of any
        // other type pass through the switch without effect.
        if (eventBusMessage.getType() == EventType.PRIVACY_ACTION ||
                eventBusMessage.getType() == EventType.NETWORK_ACTION ||
                eventBusMessage.getType() == EventType.SECURITY_ACTION) {
            clickPosition = (Integer) ((Pair) eventBusMessage.getMessage()).first;
        }
        switch (eventBusMessage.getType()) {
            case EventType.PRIVACY_ACTION:
                AppCacheHelper.updateNextPrivacyVirusTime(getApplicationContext());
                // PRIVACY_KILLED is posted before the row is removed, and onSingleVirusKilling
                // then posts VIRUS_KILLED as well, so subscribers receive both.
                EventBus.getDefault().post(new EventBusMessage<>(EventType.PRIVACY_KILLED, new Pair<>("", "")));
                onSingleVirusKilling(clickPosition);
                break;
            case EventType.NETWORK_ACTION:
                AppCacheHelper.updateNextNetworkVirusTime(getApplicationContext());
                EventBus.getDefault().post(new EventBusMessage<>(EventType.NETWORK_KILLED, new Pair<>("", "")));
                onSingleVirusKilling(clickPosition);
                break;
            case EventType.SECURITY_ACTION:
                // The same overlay request as the deal-all step, plus a custom persuade dialog
                // built from R.string.custom_persuade_text.
                FAdsSplash.TURN_OFF = true;
                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.DIALOG)
                        .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                        .permission("OVERLAY")
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission -> {
                            return PermissionDialogFactory.createPersuadeDialog(VirusKillingActivity.this, R.string.prompt, DialogMessageBuilder.create().addMessageWithLink(getString(R.string.custom_persuade_text)));
                        })
                        .onGranted(permission -> {
                            FAdsSplash.TURN_OFF = false;
                            onVirusKilled();
                            EventBus.getDefault().post(new EventBusMessage<>(EventType.SECURITY_KILLED, new Pair<>("", "")));
                        })
                        .onDenied(permission -> {
                            FAdsSplash.TURN_OFF = false;
                            virusResultAdapter.updateDataRangeRemoved();
                        }).request();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending deal-all step, so none of them runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void onVirusKilled() {
        // 病毒清理完成后，记录下次病毒扫描时间
        AppCacheHelper.updateNextKillingVirusTime(getApplicationContext());
        // Posts VIRUS_KILLED for other subscribers, then hands off to FinishActivity with the
        // virus-clean event type.
        EventBus.getDefault().post(new EventBusMessage<>(EventType.VIRUS_KILLED, new Pair<>("", "")));

        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_VIRUS_CLEAN, false);
    }

    /**
     * clickPosition is a list position that counts the header. For example, position 2 removes
     * adapter index 1 and notifies the list at position 2.
     */
    private void onSingleVirusKilling(int clickPosition) {
        virusResultAdapter.updateDataRemoved(clickPosition - 1);
        virusResultList.notifyItemRemoved(clickPosition);
        // Posted for every single removal, including removals made by the deal-all steps.
        EventBus.getDefault().post(new EventBusMessage<>(EventType.VIRUS_KILLED, new Pair<>("", "")));
        // Re-reads the count from AppCacheHelper after the removal instead of decrementing the
        // shown value.
        riskText.setText(getString(R.string.virus_risk_text, String.valueOf(AppCacheHelper.getRiskCount(getApplicationContext()))));
    }
}
