/*
 * Settings screen that shows a version label and tracks a page view. Taps on three text rows open
 * WebViewActivity pages, and a tap on the update row starts an upgrade check. Clicks reach onClick
 * through listeners set up by the matching view binding.
 */
package com.welnoro.loveclean.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.kingclean.upgrade.BuglyBeta;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.policy)
    TextView privacy;
    @BindView(R.id.rights)
    TextView rights;
    @BindView(R.id.update_layout)
    RelativeLayout updateLayout;
    @BindView(R.id.update)
    TextView update;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.me_setting));
        // The version shown comes from a fixed literal, not from the installed package.
        version.setText(String.format("当前版本V%s", "2.4"));
        trackPageBrowseBiEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick({R.id.agreement, R.id.policy, R.id.rights, R.id.update_layout})
    public void onClick(View view) {
        // Only the four ids listed in @OnClick get this listener, and each of them has its own
        // case.
        switch (view.getId()) {
            case R.id.agreement:
                WebViewActivity.start(this, "http://share.example/terms/superloveclean/agreement.html");
                break;
            case R.id.policy:
                WebViewActivity.start(this, "http://share.example/terms/superloveclean/privacypolicy.htm");
                break;
            case R.id.rights:
                WebViewActivity.start(this, "http://share.example/terms/superloveclean/rights.html");
                break;
            case R.id.update_layout:
                // The click is tracked before the upgrade check starts.
                trackUpgradeClickBiEvent();
                BuglyBeta.checkUpgrade(true, false);
                break;
        }
    }

    private void trackPageBrowseBiEvent() {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "setting");
    }

    private void trackUpgradeClickBiEvent() {
        // Sent as an app click named check_update, separate from the page browse event.
        PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "check_update");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
