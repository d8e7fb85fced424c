/*
 * Drives StormPermission requests under Robolectric and checks which callback fires and with what
 * list. Each test hosts its request in a fresh FragmentActivity and sets the app's usage-stats app
 * op through the shadow AppOpsManager. returnFromSettings plays the PermissionActivity round trip
 * to the usage-access settings screen, and it flips the op just before the result comes back so
 * the library reads the user's answer from it. The later tests follow what the host starts after a
 * refusal: a lack-permission page, a persuade dialog or nothing. They assert onGranted or onDenied
 * only after the user's last step there.
 */
package com.welnoro.loveclean.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.android.kingclean.uicomponents.dialogs.builder.DialogMessageBuilder;
import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;
import com.welnoro.loveclean.permission.factory.PermissionDialogFactory;
import com.welnoro.loveclean.permission.option.PermissionRationaleOption;
import com.welnoro.loveclean.permission.ui.LackPermissionActivity;
import com.welnoro.loveclean.permission.ui.PermissionActivity;
import com.zalderex.superloveclean.R;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StormPermissionTest {

    private Application app;
    private FragmentActivity host;
    /**
     * The onGranted and onDenied lambdas fill these; setUp resets them to null, so a null here
     * means that callback never ran in the current test.
     */
    private List<String> granted;
    private List<String> denied;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity all the way to resumed, so the library can start activities
        // and add fragments through it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        granted = null;
        denied = null;
    }

    /**
     * Builds a request for the usage-access setting with no rationale and records both callbacks
     * into the fields, but does not send it; each test adds its own options and then calls
     * request().
     */
    private StormPermission usageAccess() {
        return StormPermission.with(host)
                .rationaleOption(PermissionRationaleOption.NONE)
                .permission("USAGE_ACCESS_SETTINGS")
                .onGranted(list -> granted = list)
                .onDenied(list -> denied = list);
    }

    private void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The mode is keyed by op, uid and package, so it uses this process's uid and the app's
        // own package to match the app's own usage-stats op.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Follows the request to the settings page and back; grantOnReturn decides the user's answer. */
    private void returnFromSettings(boolean grantOnReturn) {
        // The request is not sent to settings from the host itself: the host starts
        // PermissionActivity, which is built here from that very intent so it gets the same
        // extras.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, started).setup();
        // Setting up PermissionActivity launches the settings screen for a result; the assertion
        // pins it to the usage-access screen.
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        // The settings screen returns RESULT_CANCELED in both cases, so the op must change before
        // the result arrives; the test expects the answer to come from the op, not from the result
        // code.
        setUsageAccess(grantOnReturn ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        shadowOf(controller.get()).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        controller.pause().stop().destroy();
    }

    @Test
    public void heldRuntimePermissionRunsOnGrantedAtOnce() {
        // Storage covers both read and write; with both held, request() calls onGranted
        // synchronously with two entries and starts no activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StormPermission.with(host)
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .permission("STORAGE")
                .onGranted(list -> granted = list)
                .onDenied(list -> denied = list)
                .request();
        assertEquals(2, granted.size());
        assertNull(denied);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void settingGrantedInSettingsRunsOnGranted() {
        // MODE_IGNORED makes the setting count as missing, so the request has to go through
        // settings.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        usageAccess().request();
        returnFromSettings(true);
        assertEquals(Collections.singletonList("USAGE_ACCESS_SETTINGS"), granted);
        assertNull(denied);
    }

    @Test
    public void refusedWithPersuadePageShowsLackPageThenRunsOnDenied() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        // With the persuade dialog off and the page on, a refusal starts the custom lack page
        // instead of calling onDenied; onDenied waits until the user leaves that page.
        usageAccess().withPersuadeDialog(false).withPersuadePage(true)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class).request();
        returnFromSettings(false);

        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomLackPermissionActivity.class.getName(), page.getComponent().getClassName());
        assertNull(denied);

        LackPermissionActivity lack = Robolectric.buildActivity(CustomLackPermissionActivity.class, page).setup().get();
        // The toolbar's back button is what reports the denial, with the same single-item list.
        lack.findViewById(R.id.toolbar_back).performClick();
        assertEquals(Collections.singletonList("USAGE_ACCESS_SETTINGS"), denied);
        assertNull(granted);
    }

    @Test
    public void grantedOnLackPageRunsOnGranted() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        // No custom page is given, so the default LackPermissionActivity is the one started.
        usageAccess().withPersuadeDialog(false).withPersuadePage(true).request();
        returnFromSettings(false);

        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(LackPermissionActivity.class.getName(), page.getComponent().getClassName());
        LackPermissionActivity lack = Robolectric.buildActivity(LackPermissionActivity.class, page).setup().get();
        // The page's request button opens settings again from the page itself; the op is allowed
        // before that result returns, so this second round ends in onGranted.
        lack.findViewById(R.id.btn_request_permission).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(lack).getNextStartedActivityForResult();
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(lack).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);

        assertEquals(Collections.singletonList("USAGE_ACCESS_SETTINGS"), granted);
        assertNull(denied);
    }

    @Test
    public void refusedWithoutPageOrDialogRunsOnDeniedAtOnce() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        usageAccess().withPersuadeDialog(false).withPersuadePage(false).request();
        returnFromSettings(false);

        assertEquals(Collections.singletonList("USAGE_ACCESS_SETTINGS"), denied);
        // Drains every start left on the host; each must be an implicit intent with no component,
        // so no screen of the app was opened after the refusal.
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void refusedWithCustomPersuadeDialogRunsOnDeniedWhenItIsDeclined() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        // The lambda builds the dialog that the library shows after the refusal; the test later
        // finds it under the tag persuade_permission.
        usageAccess().withPersuadePage(false)
                .withCustomPersuadeDialog(list -> PermissionDialogFactory.createPersuadeDialog(host,
                        R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessage("usage")))
                .request();
        returnFromSettings(false);
        // Fragment transactions run on the main looper, so the looper is idled before looking up
        // the dialog and again after the click.
        shadowOf(Looper.getMainLooper()).idle();

        DynamicDialogFragment dialog = (DynamicDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("persuade_permission");
        assertNotNull(dialog);
        assertNull(denied);
        // Declining through the negative button is what finally triggers onDenied.
        dialog.getDialog().findViewById(R.id.dialog_negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("USAGE_ACCESS_SETTINGS"), denied);
    }
}
