/*
 * Walks a list of settings-page permission names one at a time. openNext launches the settings
 * intent for the current index, and each return moves the index on. A name whose intent has no
 * activity is skipped, and reaching the end sets done and finishes. The index survives recreation
 * through saved state. In onDestroy, each name is checked with isSettingPermissionGranted. The
 * granted callback then gets the whole list, or the denied callback gets the subset still refused.
 */
package com.welnoro.loveclean.permission.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welnoro.loveclean.permission.manager.PermissionManager;
import com.welnoro.loveclean.permission.utils.PermissionUtil;

import java.util.ArrayList;

/**
 * Invisible page that opens the settings page of each permission in turn. When the last one comes
 * back it closes, and once closed it tells PermissionManager which of them are granted, so that
 * any dialog that follows is shown on the requesting activity again.
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Package-private because the other two permission pages use the same extra key.
     */
    static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_INDEX = "index";
    private static final int REQUEST_SETTING = 0x5001;

    private ArrayList<String> permissions;
    private int index;
    private boolean done;

    /**
     * Copies the list into a new ArrayList before putting it in the extra.
     */
    public static void start(Activity activity, ArrayList<String> settingPermissions) {
        activity.startActivity(new Intent(activity, PermissionActivity.class)
                .putStringArrayListExtra(KEY_PERMISSIONS, new ArrayList<>(settingPermissions)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(KEY_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        // A fresh start opens the first page. After recreation the pending settings page is still
        // open and its result arrives here, so only the index is restored.
        if (savedInstanceState == null) {
            openNext();
        } else {
            index = savedInstanceState.getInt(KEY_INDEX);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_INDEX, index);
    }

    private void openNext() {
        // Example with [A, B, C] where B has no settings activity: A opens at index 0. On return
        // the index becomes 1, B throws, the index moves to 2 and C opens. On return the index
        // reaches 3 and the page finishes. An empty list finishes at once and reports granted with
        // an empty list.
        while (index < permissions.size()) {
            try {
                startActivityForResult(PermissionUtil.settingIntent(this, permissions.get(index)), REQUEST_SETTING);
                return;
            } catch (ActivityNotFoundException e) {
                // A skipped name stays in the list, so onDestroy still checks it and counts it as
                // denied unless it is already granted.
                index++;
            }
        }
        done = true;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            // resultCode is ignored because the grant state is read only once, at the end.
            index++;
            openNext();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // done is not saved, so a recreated instance sets it itself once the last page returns. An
        // instance destroyed midway reports nothing.
        if (!done) {
            return;
        }
        PermissionManager manager = PermissionManager.instance();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!manager.isSettingPermissionGranted(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // The granted callback gets the full list, skipped names included.
            manager.onSettingPermissionGranted(permissions);
        } else {
            manager.onSettingPermissionDenied(denied);
        }
    }
}
