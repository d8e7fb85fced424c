package com.elrotia.component.ex.outreach;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.elrotia.component.ex.R;
import com.elrotia.component.ex.bi.track.ExEvent;
import com.elrotia.component.ex.bi.track.type.ClickType;
import com.elrotia.component.ex.cache.ExCacheManager;
import com.elrotia.component.ex.keepalive.ExKeepConstant;
import com.elrotia.component.ex.view.RoundImageView;
import com.elrotia.components.ad.core.CorePreference;
import com.elrotia.components.alive.util.LogUtils;

public class AppOutReachActivityNewDesign extends Activity {

    private static final String TAG = AppOutReachActivity.class.getSimpleName();

    public static String STATE_TYPE = "state_type";

    ImageView mOutReachBg;
    Button mConfirmBtn;
    RoundImageView mCloseBtn;
    RelativeLayout mOutAppContainer;
    private String mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_outreach_dialog_new_design);
        initView();
        dialogTypeFilter();

    }

    private void initView() {
        mOutReachBg = findViewById(R.id.bg_outreach_type);
        mConfirmBtn = findViewById(R.id.btn_do_action);
        mCloseBtn = findViewById(R.id.dialog_close_image_button);
        mOutAppContainer = findViewById(R.id.ll_out_app_container);

        mCloseBtn.setNeedRadio(true);
        mCloseBtn.setOnClickListener(v -> finish());
    }

    private void dialogTypeFilter() {

        int type = getIntent().getIntExtra(STATE_TYPE, 0);

        switch (type) {

            case 2:
                mOutAppContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_memory_clean_tips));
                mOutReachBg.setVisibility(View.GONE);
                mConfirmBtn.setText(getString(R.string.clean_now));
                ExCacheManager.updateImpressionCount();
                mPage = CorePreference.getString(ExKeepConstant.PAGE_CLEAN_MEMORY);
                break;

            case 4:
                mOutReachBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_phone_cooler));
                mConfirmBtn.setText(getString(R.string.clean_now));
                ExCacheManager.updateImpressionCount();
                mPage = CorePreference.getString(ExKeepConstant.PAGE_PHONE_COOLER);
                break;

            case 5:
                mOutReachBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_we_chat_clean));
                mConfirmBtn.setText(getString(R.string.booster_now));
                ExCacheManager.updateImpressionCount();
                mPage = CorePreference.getString(ExKeepConstant.PAGE_WE_CHAT_CLEAN);
                break;

            case 6:
                mOutReachBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rubbish_clean_tips));
                mConfirmBtn.setText(getString(R.string.clean_now));
                ExCacheManager.updateImpressionCount();
                mPage = CorePreference.getString(ExKeepConstant.PAGE_CLEAN_RUBBISH);
                break;
        }


        mOutAppContainer.setOnClickListener(v -> executeClick(type));

        mConfirmBtn.setOnClickListener(v -> executeClick(type));
    }


    private void executeClick(int outReachType) {

        switch (outReachType) {

            case 0:
                ExEvent.trackClick(ClickType.EX_INSTALL_CLICK.getEventDetail());
                break;
            case 1:
                ExEvent.trackClick(ClickType.EX_UNINSTALL_CLICK.getEventDetail());
                break;
            case 2:
                ExEvent.trackClick(ClickType.EX_MEMORY_CLEAN.getEventDetail());
                break;
            case 3:
                ExEvent.trackClick(ClickType.EX_NOTIFICATION_CLEAN_CLICK.getEventDetail());
                break;
            case 4:
                ExEvent.trackClick(ClickType.EX_PHONE_COOLER.getEventDetail());
                break;
            case 5:
                ExEvent.trackClick(ClickType.EX_WE_CHAT_CLEAN.getEventDetail());
                break;
            case 6:
                ExEvent.trackClick(ClickType.EX_RUBBISH_CLEAN.getEventDetail());
                break;
        }

        if (!TextUtils.isEmpty(mPage)) {

            LogUtils.e("ADS_", "already launch page activity , path : " + mPage);

            Intent intent = new Intent();
            intent.setClassName(getPackageName(), mPage);
            startActivity(intent);
        } else {
            LogUtils.e("ADS_", "page path not define");
        }

        finish();
    }


    public static void start(Context context, int stateType) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AppOutReachActivityNewDesign.class);
        intent.putExtra(STATE_TYPE, stateType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, pendingIntent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // instance state is intentionally not saved
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
