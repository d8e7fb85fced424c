/*
 * A fluent front over PermissionManager. with() gets the manager for the activity and resets
 * earlier settings, each chained call forwards one option to it, and request() starts the request.
 * The wrapper keeps no state of its own, so every option ends up in the manager, and request()
 * must be the last call.
 */
package com.welnoro.loveclean.permission;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.permission.action.PersuadeDialogAction;
import com.welnoro.loveclean.permission.manager.PermissionManager;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;

/**
 * Entry of the permission library: StormPermission.with(activity).permission(...).onGranted(...)
 * .onDenied(...).request(). Each request runs through the shared PermissionManager.
 */
public class StormPermission {

    private final PermissionManager manager;

    private StormPermission(PermissionManager manager) {
        this.manager = manager;
    }

    /**
     * Starts a request from the given activity. The callbacks, custom page and dialog of an
     * earlier request are dropped; the pre-permission UI defaults to the explanatory dialog.
     */
    public static StormPermission with(FragmentActivity activity) {
        // Only these five settings are reset here. This chain does not touch the permission list
        // or the persuade-page and persuade-dialog flags.
        PermissionManager manager = PermissionManager.instance(activity)
                .prePermission(PrePermissionType.PRE_DIALOG)
                .withCustomLackPermissionPage(null)
                .withCustomPersuadeDialog(null)
                .onGranted(null)
                .onDenied(null);
        return new StormPermission(manager);
    }

    public StormPermission prePermission(PrePermissionType prePermissionType) {
        manager.prePermission(prePermissionType);
        return this;
    }

    /**
     * A shorthand for prePermission that maps NONE, DIALOG and MAIN_DIALOG to NO_PRE, PRE_DIALOG
     * and PRE_MAIN_DIALOG. A null option throws NullPointerException here.
     */
    public StormPermission rationaleOption(PermissionRationaleOption option) {
        manager.prePermission(option.getPrePermissionType());
        return this;
    }

    /**
     * Passing null brings back LackPermissionActivity, because its start() falls back to it
     * whenever the manager returns no page.
     */
    public StormPermission withCustomLackPermissionPage(Class<? extends Activity> page) {
        manager.withCustomLackPermissionPage(page);
        return this;
    }

    public StormPermission permission(String... permissions) {
        manager.permission(permissions);
        return this;
    }

    /**
     * Form for asking that the given accessibility service be enabled, rather than naming
     * permission strings.
     */
    public StormPermission permission(Class<? extends AccessibilityService> service) {
        manager.permission(service);
        return this;
    }

    public StormPermission withPersuadePage(boolean persuadePage) {
        manager.withPersuadePage(persuadePage);
        return this;
    }

    public StormPermission withPersuadeDialog(boolean persuadeDialog) {
        manager.withPersuadeDialog(persuadeDialog);
        return this;
    }

    /**
     * Passing null, as with() does, leaves no custom persuade dialog set.
     */
    public StormPermission withCustomPersuadeDialog(PersuadeDialogAction action) {
        manager.withCustomPersuadeDialog(action);
        return this;
    }

    public StormPermission onGranted(PermissionAction action) {
        manager.onGranted(action);
        return this;
    }

    public StormPermission onDenied(PermissionAction action) {
        manager.onDenied(action);
        return this;
    }

    /**
     * Hands every option gathered on the manager over to its request flow.
     */
    public void request() {
        manager.request();
    }
}
