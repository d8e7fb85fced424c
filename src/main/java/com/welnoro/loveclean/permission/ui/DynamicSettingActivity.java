/*
 * A short-lived activity. On first creation it opens the app details settings page for result, and
 * when that page returns it marks itself done and finishes. onDestroy then checks the runtime
 * permissions with AndPermission and calls the manager's dynamic granted or denied callback. If
 * the activity is destroyed before the page returns, for example on recreation, it reports
 * nothing.
 */
package com.welnoro.loveclean.permission.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welnoro.loveclean.permission.manager.PermissionManager;
import com.welnoro.loveclean.permission.utils.PermissionUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

/**
 * Invisible page for runtime permissions denied with "don't ask again": opens the app's details
 * page, and once closed tells PermissionManager whether they are granted now.
 */
public class DynamicSettingActivity extends AppCompatActivity {

    /**
     * Kept apart from 0x5001 and 0x5003, the codes the other two permission pages use.
     */
    private static final int REQUEST_SETTING = 0x5002;

    private ArrayList<String> permissions;
    private boolean done;

    /**
     * Copies the list into a new ArrayList before putting it in the extra.
     */
    public static void start(Activity activity, ArrayList<String> permissions) {
        activity.startActivity(new Intent(activity, DynamicSettingActivity.class)
                .putStringArrayListExtra(PermissionActivity.KEY_PERMISSIONS, new ArrayList<>(permissions)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(PermissionActivity.KEY_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        // Runs only on first creation. After recreation the settings page is still open and its
        // result still arrives here, so launching again would stack a second page.
        if (savedInstanceState == null) {
            // Runtime permissions all live on the app's details page.
            startActivityForResult(PermissionUtil.settingIntent(this, ""), REQUEST_SETTING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            done = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // done is false if the activity is destroyed before the settings result arrives, and then
        // no callback is made.
        if (!done) {
            return;
        }
        PermissionManager manager = PermissionManager.instance();
        // Takes the granted branch only when every listed permission is granted. The denied
        // callback gets the full list, not just the ones still missing.
        if (AndPermission.hasPermissions(this, permissions.toArray(new String[0]))) {
            manager.onDynamicGranted();
        } else {
            manager.onDynamicDeniedAction(permissions);
        }
    }
}
