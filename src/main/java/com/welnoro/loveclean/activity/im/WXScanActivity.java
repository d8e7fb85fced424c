/*
 * Serves as the WeChat counterpart of the shared scan screen. It sets the inherited title,
 * scanning text and header, marks the run as a WeChat clean, supplies the WeChat manager
 * singleton, and passes a chosen clean type to WXCleanActivity. start opens it only after the
 * storage permission request is granted.
 */
package com.welnoro.loveclean.activity.im;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsSplash;
import com.welnoro.loveclean.manager.WXManager;
import com.welnoro.loveclean.permission.CustomLackPermissionActivity;
import com.welnoro.loveclean.permission.StormPermission;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

public class WXScanActivity extends IMScanActivity {


    /**
     * isWeChatClean is set to true here, so it already holds true when the base attachActivity is
     * called on the last line.
     */
    @Override
    protected void attachActivity() {
        setToolbarTitle(getString(R.string.wechat_title));
        scanningText.setText(R.string.scanning_wechat_text);
        topLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_wechat_scan_header));
        isWeChatClean = true;
        resetToolbar(getString(R.string.wechat_title));
        super.attachActivity();
    }

    @Override
    protected void setupImManager() {
        imManager = WXManager.getInstance();
    }

    /**
     * Releases the manager singleton before the base teardown; skipped when setupImManager never
     * assigned it.
     */
    @Override
    protected void onDestroy() {
        if (imManager != null) {
            imManager.remove();
        }
        super.onDestroy();
    }

    @Override
    protected void invokeClean(String cleanType) {
        WXCleanActivity.start(this, cleanType);
    }

    /**
     * Only a FragmentActivity context proceeds; any other context returns silently. Both
     * permission outcomes reset FAdsSplash.TURN_OFF to false, and only a grant starts the
     * activity.
     */
    public static void start(Context context) {
        if (context instanceof FragmentActivity) {
            StormPermission.with(((FragmentActivity) context))
                    .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                    .rationaleOption(PermissionRationaleOption.DIALOG)
                    .permission("STORAGE").withPersuadePage(true).onGranted(list -> {
                        FAdsSplash.TURN_OFF = false;
                        context.startActivity(new Intent(context, WXScanActivity.class));
                    }).onDenied(list -> {
                        FAdsSplash.TURN_OFF = false;
                    }).request();

        }
    }
}
