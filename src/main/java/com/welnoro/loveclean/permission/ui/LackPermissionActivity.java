/*
 * A guide page for refused permissions. start() opens it, or a custom page set on the manager,
 * with the refused names. onContentChanged fills the text view with the names still missing. The
 * request button opens settings for the first missing name. On return, the page either reruns the
 * request when nothing is missing or refreshes the list. Both toolbar back and system back finish
 * the page and report the whole original list as denied. The missing names are recomputed on every
 * use from live checks, split by Permission.isSetting.
 */
package com.welnoro.loveclean.permission.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welnoro.loveclean.permission.manager.PermissionManager;
import com.welnoro.loveclean.permission.model.Permission;
import com.welnoro.loveclean.permission.utils.PermissionUtil;
import com.yanzhenjie.permission.AndPermission;
import com.zalderex.superloveclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide page for permissions the user refused: lists them and opens their settings pages. Once all
 * are granted the request is run again (and so reaches onGranted); leaving the page runs onDenied.
 */
public class LackPermissionActivity extends AppCompatActivity {

    /**
     * Kept apart from the 0x5001 and 0x5002 codes of the other permission pages.
     */
    private static final int REQUEST_SETTING = 0x5003;

    private ArrayList<String> permissions;

    /**
     * Opens the custom page set with withCustomLackPermissionPage, or this page.
     */
    public static void start(Activity activity, ArrayList<String> permissions) {
        // The chosen page receives the names under KEY_PERMISSIONS. A subclass of this activity
        // reads them in the inherited onCreate.
        Class<? extends Activity> page = PermissionManager.instance().getLackPermissionPage();
        activity.startActivity(new Intent(activity, page != null ? page : LackPermissionActivity.class)
                .putStringArrayListExtra(PermissionActivity.KEY_PERMISSIONS, new ArrayList<>(permissions)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Filled before setContentView, so the onContentChanged that setContentView triggers can
        // already show the list.
        permissions = getIntent().getStringArrayListExtra(PermissionActivity.KEY_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lack_permission);
        // Both buttons go through onClick, which branches on the view id.
        findViewById(R.id.toolbar_back).setOnClickListener(this::onClick);
        findViewById(R.id.btn_request_permission).setOnClickListener(this::onClick);
    }

    /**
     * Runs after every setContentView, so a subclass layout with the same text view shows the list
     * too.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        TextView names = findViewById(R.id.tv_lack_permission);
        if (names != null && permissions != null) {
            // Uses missingPermissions(), not the original list, so names granted in the meantime
            // drop out of the text.
            names.setText(TextUtils.join("\n", PermissionManager.transformText(this, missingPermissions())));
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_request_permission) {
            List<String> missing = missingPermissions();
            // Covers the case where everything was granted somewhere else: the page goes straight
            // to the rerun without opening settings.
            if (missing.isEmpty()) {
                onAllGranted();
                return;
            }
            try {
                // Each tap opens only the first missing name. If others remain afterwards, the
                // list is refreshed and the user taps again.
                startActivityForResult(PermissionUtil.settingIntent(this, missing.get(0)), REQUEST_SETTING);
            } catch (ActivityNotFoundException e) {
                // Falls back to the intent that DynamicSettingActivity uses for runtime
                // permissions. If that launch also fails, the exception propagates.
                startActivityForResult(PermissionUtil.settingIntent(this, ""), REQUEST_SETTING);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            // resultCode is ignored because the state is checked directly. For example, if two
            // names were missing and the user granted one, the list refreshes to show the other.
            if (missingPermissions().isEmpty()) {
                onAllGranted();
            } else {
                // Called directly to redraw the list; it does not reinstall the layout.
                onContentChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Reports the original list, including any names that have since been granted.
        PermissionManager.instance().invokeDeniedAction(permissions);
    }

    private void onAllGranted() {
        finish();
        // The page is already finishing when the manager reruns the request.
        PermissionManager.instance().request();
    }

    private List<String> missingPermissions() {
        PermissionManager manager = PermissionManager.instance();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Names granted on settings pages go to the manager's check, and everything else goes
            // to AndPermission.
            boolean granted = Permission.isSetting(permission)
                    ? manager.isSettingPermissionGranted(permission)
                    : AndPermission.hasPermissions(this, permission);
            if (!granted) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
