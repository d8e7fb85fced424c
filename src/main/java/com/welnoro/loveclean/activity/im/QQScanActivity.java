/*
 * Sets up the shared instant-messaging scan screen for QQ. It fills in the inherited title,
 * scanning text and header views, supplies the QQ manager singleton, and passes a chosen clean
 * type on to QQCleanActivity. Entry goes through start, which opens the screen only after the
 * storage permission request reports granted.
 */
package com.welnoro.loveclean.activity.im;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsSplash;
import com.welnoro.loveclean.manager.QQManager;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

public class QQScanActivity extends IMScanActivity {


    /**
     * The QQ view settings are applied before the base attachActivity runs. The header reuses the
     * WeChat scan background drawable, and isWeChatClean keeps its inherited value.
     */
    @Override
    protected void attachActivity() {
        setToolbarTitle(getString(R.string.qq_title));
        scanningText.setText(R.string.scanning_qq_text);
        topLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_wechat_scan_header));
        resetToolbar(getString(R.string.qq_title));
        super.attachActivity();
    }

    @Override
    protected void setupImManager() {
        imManager = QQManager.getInstance();
    }

    /**
     * The manager singleton is released before the base teardown; the null check skips this when
     * setupImManager never assigned it.
     */
    @Override
    protected void onDestroy() {
        if (imManager != null) {
            imManager.remove();
        }
        super.onDestroy();
    }

    @Override
    protected void invokeClean(String type) {
        QQCleanActivity.start(this, type);
    }

    /**
     * Any context that is not a FragmentActivity returns without doing anything. On grant,
     * FAdsSplash.TURN_OFF is reset to false and the scan screen is launched; on denial, only the
     * flag is reset.
     */
    public static void start(Context context) {
        if (context instanceof FragmentActivity) {
            StormPermission.with(((FragmentActivity) context))
                    .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                    .rationaleOption(PermissionRationaleOption.DIALOG)
                    .permission("STORAGE").withPersuadePage(true).onGranted(list -> {
                        FAdsSplash.TURN_OFF = false;
                        context.startActivity(new Intent(context, QQScanActivity.class));
                    }).onDenied(list -> {
                        FAdsSplash.TURN_OFF = false;
                    }).request();

        }
    }
}
