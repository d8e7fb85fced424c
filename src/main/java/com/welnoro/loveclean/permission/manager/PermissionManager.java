/*
 * Runs a permission request for an activity through one shared instance, covering both runtime
 * permissions and permissions granted in system settings. A caller binds an activity with
 * instance(activity) and configures the request with chained calls, calling permission(...) first
 * because it clears earlier lists and resets the persuade flags. The caller then calls request().
 * Runtime permissions are asked for through AndPermission first, and the settings page
 * (PermissionActivity) follows once they are granted or denied without "don't ask again". Denials
 * collect into one list that drives a persuade dialog, the lack-permission page or the denied
 * callback, and the granted callback fires once both halves succeed. All state lives in the
 * singleton's fields, so a new permission() call replaces the state of any flow still running.
 */
package com.welnoro.loveclean.permission.manager;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;
import com.android.kingclean.uicomponents.dialogs.option.DismissOption;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.permission.PrePermissionType;
import com.welnoro.loveclean.permission.action.PermissionAction;
import com.welnoro.loveclean.permission.action.PersuadeDialogAction;
import com.welnoro.loveclean.permission.model.Permission;
import com.welnoro.loveclean.permission.ui.DynamicSettingActivity;
import com.welnoro.loveclean.permission.ui.LackPermissionActivity;
import com.welnoro.loveclean.permission.ui.PermissionActivity;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;
import com.welnoro.loveclean.permission.utils.PermissionUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 权限申请管理类
 */
public class PermissionManager {

    /**
     * Raw runtime permission strings, either expanded from group names or taken as given; rebuilt
     * on every permission() call.
     */
    private List<String> dynamicPermissions = new ArrayList<>();
    /**
     * Names that isSettingPermissionGranted() can check, kept in the order given; this list is
     * what PermissionActivity receives.
     */
    private List<String> settingPermissions = new ArrayList<>();
    /**
     * Runtime entries followed by setting entries. The granted callback receives this list from
     * request() and from the settings route, and the pre-permission dialog's decline path passes
     * it on.
     */
    private List<String> requirePermissions = new ArrayList<>();
    /**
     * Display labels built once in permission() from requirePermissions, reflecting grant state at
     * that moment, so setting names already granted then are left out. Only the default
     * pre-permission dialog reads it, and it is null until permission() has run.
     */
    private List<String> requirePermissionNames;
    /**
     * Denied permissions for the current flow: the latest runtime denials, replaced on each
     * denial, plus any setting denials appended after them. The persuade dialogs show this list.
     */
    private List<String> mDeniedPermissions = new ArrayList<>();

    /**
     * Set through onGranted()/onDenied() and not cleared by resetStatus(), so callbacks from an
     * earlier request stay in place unless replaced.
     */
    private PermissionAction grantedAction;
    private PermissionAction deniedAction;
    private PrePermissionType prePermissionType;
    private Class<? extends Activity> lackPermissionPage;
    private PersuadeDialogAction customPersuadeDialog;
    /**
     * Service checked for "ACCESSIBILITY_SERVICE", both here and in the static transformText()
     * through instance().
     */
    private Class<? extends AccessibilityService> accessibilityService;

    /**
     * Set only by onDynamicGranted() and cleared by resetStatus(). onSettingPermissionGranted()
     * reads it to choose between success and the persuade path. The local of the same name in
     * request() does not touch it.
     */
    private boolean dynamicGranted;
    /**
     * Both flags return to true in resetStatus(), so withPersuadeDialog() and withPersuadePage()
     * only take effect when called after permission().
     */
    private boolean persuadeDialog = true;
    private boolean persuadePage = true;
    /**
     * Static and weak: every instance(activity) call replaces it, and the singleton does not keep
     * the activity from being collected. After collection, requireActivity() yields null.
     */
    private static WeakReference<FragmentActivity> activityWeakReference;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, on first use of InnerHolder,
     * under class-initialization locking.
     */
    private static class InnerHolder {
        public static final PermissionManager INSTANCE = new PermissionManager();
    }

    public static PermissionManager instance(FragmentActivity activity) {
        PermissionManager manager = InnerHolder.INSTANCE;
        // Rebinding means dialogs, pages and resource lookups all use the most recently passed
        // activity, even for a flow started from another one.
        activityWeakReference = new WeakReference<>(activity);
        return manager;
    }

    /**
     * The shared manager, leaving the bound activity as it is (for the library's own pages).
     */
    public static PermissionManager instance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 开始申请权限
     */
    public void request() {
        // Precondition: prePermission() must have been called, since name() is read here and the
        // switch below needs a value.
        Log.d("hzh","prePermissionType: " + prePermissionType.name());
        // Local check only; the field keeps its value. Example: CAMERA granted and OVERLAY not yet
        // granted fails the check below, and even NO_PRE then passes through
        // requestDynamicPermissions(), which finds CAMERA granted and opens the settings page at
        // once.
        boolean dynamicGranted = AndPermission.hasPermissions(requireActivity(), getStringArray(dynamicPermissions));

        boolean settingGranted = true;
        // Every setting entry is checked without breaking early. permission() adds only the names
        // that isSettingPermissionGranted() knows, so its default branch is reached only if
        // settingPermissions is filled some other way.
        for (String type : settingPermissions) {
            if (!isSettingPermissionGranted(type)) {
                settingGranted = false;
            }
        }
        // Both halves are already granted, so the callback fires at once with the full list and no
        // UI is shown.
        if (dynamicGranted && settingGranted) {
            //动态权限 & Setting权限都已经获取到了，后续走onGranted操作
            if (grantedAction != null)
                grantedAction.onAction(requirePermissions);
        } else {
            switch (prePermissionType) {
                // A single-button dialog with no negative action and no cancel, so its only way
                // out is the runtime request.
                case PRE_MAIN_DIALOG:
                    PermissionDialog mainDialog = new PermissionDialog(requireActivity());
                    mainDialog.setTitle(getString(R.string.splash_permission_title));
                    mainDialog.setMessage(getString(R.string.splash_permission_text));
                    mainDialog.setImageResId(R.mipmap.ic_launcher);
                    mainDialog.setSingle(true);
                    mainDialog.setPositive(getString(R.string.permission_dialog_positive));
                    mainDialog.setCanceledOnTouchOutside(false);
                    mainDialog.setCancelable(false);
                    mainDialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            mainDialog.dismiss();
                            requestDynamicPermissions();

                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    });
                    mainDialog.show();
                    break;
                // Skips any dialog and opens the lack-permission page with runtime entries, then
                // setting entries, the same order as requirePermissions.
                case PRE_PAGE:
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.addAll(dynamicPermissions);
                    permissions.addAll(settingPermissions);
                    LackPermissionActivity.start(requireActivity(), permissions);

                    break;
                case NO_PRE:
                    requestDynamicPermissions();
                    break;
                // Any other pre-permission type shows a two-button dialog naming each missing
                // permission in brackets; for example, labels A and B become "【A】【B】" inside the
                // content string.
                default:
                    StringBuilder sb = new StringBuilder();
                    // requirePermissionNames comes from permission(); if that was never called,
                    // this is null.
                    for (String permissionName : requirePermissionNames) {
                        sb.append("【").append(permissionName).append("】");
                    }
                    PermissionDialog dialog = new PermissionDialog(requireActivity());
                    dialog.setTitle(getString(R.string.pre_permission_dialog_title));
                    dialog.setMessage(getString(R.string.pre_permission_dialog_content, sb.toString()));
                    dialog.setImageResId(R.mipmap.ic_launcher);
                    dialog.setPositive(getString(R.string.permission_dialog_positive));
                    dialog.setNegative(getString(R.string.permission_dialog_negative));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            requestDynamicPermissions();
                        }

                        @Override
                        public void onNegativeClick() {
                            dialog.dismiss();
                            //预申请取消，走permission deny自定义逻辑
                            if (persuadePage) {
                                // Declining the pre-permission dialog skips the runtime request
                                // entirely. The cast holds because requirePermissions is created
                                // as an ArrayList.
                                LackPermissionActivity.start(requireActivity(), (ArrayList<String>) requirePermissions);
                            } else {
                                invokeDeniedAction(requirePermissions);
                            }
                        }
                    });
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * Whether one of the names granted in the system settings is granted now.
     */
    public boolean isSettingPermissionGranted(String type) {
        // Each case polls current system state, so the result changes as soon as the user comes
        // back from a settings page.
        switch (type) {
            case "USAGE_ACCESS_SETTINGS":
                return PermissionUtil.isUsageStatsEnable(requireActivity());
            case "OVERLAY":
                // Settings.canDrawOverlays() exists from API 23 (M) onward; earlier versions count
                // as granted.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireActivity());
            case "NOTIFICATION_LISTENER":
                return PermissionUtil.isNotificationServiceEnable(requireActivity());
            case "LOCK_SCREEN":
                return PermissionUtil.canShowLockView(requireActivity());
            case "OPS":
                return PermissionUtil.isOpsEnabled(requireActivity());
            case "ACCESSIBILITY_SERVICE":
                // Uses the service stored by permission(Class). If only the string name was
                // passed, the check uses whatever service an earlier call stored.
                return PermissionUtil.isAccessibilitySettingsOn(requireActivity(), accessibilityService);
            default:
                throw new IllegalArgumentException("Wrong permission request: " + type);
        }
    }

    /**
     * 设置预申请提示UI
     */
    public PermissionManager prePermission(PrePermissionType prePermissionType) {
        this.prePermissionType = prePermissionType;
        return this;
    }

    /**
     * 自定义申请权限
     */
    public PermissionManager permission(String... permissions) {
        if (dynamicPermissions == null || settingPermissions == null)
            return this;
        // Each call starts a fresh request: lists, denials and both persuade flags are reset, so
        // names from an earlier permission() call do not carry over.
        resetStatus();
        for (String permission : permissions) {

            // Group names expand to their Permission.Group arrays. Repeating a group name adds its
            // entries twice; transformText() merges the labels, but the lists keep the duplicates.
            switch (permission) {
                case "STORAGE":
                    Collections.addAll(dynamicPermissions, Permission.Group.STORAGE);
                    break;
                case "SMS":
                    Collections.addAll(dynamicPermissions, Permission.Group.SMS);
                    break;
                case "SENSORS":
                    Collections.addAll(dynamicPermissions, Permission.Group.SENSORS);
                    break;
                case "PHONE":
                    Collections.addAll(dynamicPermissions, Permission.Group.PHONE);
                    break;
                case "LOCATION":
                    Collections.addAll(dynamicPermissions, Permission.Group.LOCATION);
                    break;
                case "CAMERA":
                    Collections.addAll(dynamicPermissions, Permission.Group.CAMERA);
                    break;
                case "MICROPHONE":
                    Collections.addAll(dynamicPermissions, Permission.Group.MICROPHONE);
                    break;
                case "CALL_LOG":
                    Collections.addAll(dynamicPermissions, Permission.Group.CALL_LOG);
                    break;
                case "CALENDAR":
                    Collections.addAll(dynamicPermissions, Permission.Group.CALENDAR);
                    break;
                case "CONTACTS":
                    Collections.addAll(dynamicPermissions, Permission.Group.CONTACTS);
                    break;
                case "ACTIVITY_RECOGNITION":
                    Collections.addAll(dynamicPermissions, Permission.Group.ACTIVITY_RECOGNITION);
                    break;
                // These are granted in system settings rather than through a runtime dialog,
                // so they are kept as names for PermissionActivity.
                case "NOTIFICATION_LISTENER":
                case "OVERLAY":
                case "USAGE_ACCESS_SETTINGS":
                case "LOCK_SCREEN":
                case "OPS":
                case "ACCESSIBILITY_SERVICE":
                    settingPermissions.add(permission);
                    break;
                default:
                    // Any other string is taken as a raw runtime permission; for example,
                    // "android.permission.CAMERA" goes into dynamicPermissions unchanged.
                    dynamicPermissions.add(permission);
                    break;
            }
        }
        // Order matters here: runtime entries first, setting entries after.
        requirePermissions.addAll(dynamicPermissions);
        requirePermissions.addAll(settingPermissions);
        for (String permission : dynamicPermissions) {
            Log.d("hzh","dynamicPermission: " + permission);
        }
        for (String permission : settingPermissions) {
            Log.d("hzh","settingPermission: " + permission);
        }
        // Needs a bound activity, since both the labels and the setting-state checks come from it.
        requirePermissionNames = transformText(requireActivity(), requirePermissions);
        return this;
    }

    /**
     * Asks for the given accessibility service to be switched on.
     */
    public PermissionManager permission(Class<? extends AccessibilityService> service) {
        accessibilityService = service;
        // Goes through permission(String...), which resets the lists, so a later permission() call
        // drops this entry but keeps the stored service.
        return permission(Permission.ACCESSIBILITY_SERVICE);
    }

    /**
     * The page opened instead of LackPermissionActivity; null for the default.
     */
    public PermissionManager withCustomLackPermissionPage(Class<? extends Activity> page) {
        this.lackPermissionPage = page;
        return this;
    }

    public Class<? extends Activity> getLackPermissionPage() {
        return lackPermissionPage;
    }

    /**
     * The persuade dialog shown instead of the default one; null for the default.
     */
    public PermissionManager withCustomPersuadeDialog(PersuadeDialogAction customPersuadeDialog) {
        this.customPersuadeDialog = customPersuadeDialog;
        return this;
    }

    /**
     * Leaves the callbacks, pre-permission type, custom page, custom dialog and accessibility
     * service unchanged.
     */
    private void resetStatus() {
        dynamicPermissions.clear();
        settingPermissions.clear();
        mDeniedPermissions.clear();
        requirePermissions.clear();
        dynamicGranted = false;
        persuadeDialog = true;
        persuadePage = true;
    }

    public static FragmentActivity requireActivity() {
        // Throws NullPointerException if instance(activity) has never been called, and returns
        // null once the bound activity is collected. Every UI step and state check here depends on
        // it.
        return activityWeakReference.get();
    }

    /**
     * 申请成功的回调
     */
    public PermissionManager onGranted(PermissionAction grantedAction) {
        this.grantedAction = grantedAction;
        return this;
    }

    /**
     * 申请失败的回调
     */
    public PermissionManager onDenied(PermissionAction deniedAction) {
        this.deniedAction = deniedAction;
        return this;
    }

    /**
     * 申请动态权限
     */
    public void requestDynamicPermissions() {
        // Runtime permissions that are already granted skip the system prompt. This is also the
        // retry path from the persuade dialogs, so a retry after the user granted elsewhere goes
        // straight to settings or success.
        if (AndPermission.hasPermissions(requireActivity(), getStringArray(dynamicPermissions))) {
            onDynamicGranted();
        } else {
            requestPermission();
        }
    }

    private void requestSettingPermissions() {
        // The cast holds because settingPermissions is created as an ArrayList.
        PermissionActivity.start(requireActivity(), (ArrayList<String>) settingPermissions);
    }

    private void requestPermission() {
        // Captured so the lambda below calls the private handler on this instance.
        PermissionManager manager = this;
        // The result arrives asynchronously through these callbacks, and the list passed to
        // onDenied becomes the denied list.
        AndPermission.with(requireActivity())
                .runtime()
                .permission(getStringArray(dynamicPermissions))
                .onGranted(permissions -> onDynamicGranted())
                .onDenied(permissions -> manager.onDynamicDenied(permissions))
                .start();
    }

    /**
     * 自定义设置是否需要提示框提示，默认提示
     */
    public PermissionManager withPersuadeDialog(boolean persuadeDialog) {
        this.persuadeDialog = persuadeDialog;
        return this;
    }

    /**
     * 自定义设置是否需要引导页面，默认引导
     */
    public PermissionManager withPersuadePage(boolean persuadePage) {
        this.persuadePage = persuadePage;
        return this;
    }

    /**
     * Marks the runtime half done before the settings page opens, so onSettingPermissionGranted()
     * can report success when settings finish.
     */
    public void onDynamicGranted() {
        dynamicGranted = true;
        if (settingPermissions.isEmpty()) {
            // With no setting entries, dynamicPermissions holds the same entries as
            // requirePermissions, so the callback receives the same list either way.
            if (grantedAction != null) grantedAction.onAction(dynamicPermissions);
        } else {
            //还有setting无法通过权限申请获得的权限，跳转到setting页面申请
            requestSettingPermissions();
        }
    }

    private void onDynamicDenied(List<String> permissions) {
        // Permissions refused with "don't ask again" cannot be prompted again, so they go to
        // DynamicSettingActivity instead of the denied chain.
        if (AndPermission.hasAlwaysDeniedPermission(requireActivity(), permissions)) {
            DynamicSettingActivity.start(requireActivity(), (ArrayList<String>) permissions);
        } else {
            onDynamicDeniedAction(permissions);
        }
    }

    public void onDynamicDeniedAction(List<String> permissions) {
        // This replaces rather than appends, so only the latest runtime denial is kept.
        // onSettingPermissionDenied() later appends setting denials to this same list. It is
        // filled first, so the persuade dialog names the permissions just denied.
        mDeniedPermissions.clear();
        mDeniedPermissions.addAll(permissions);
        if (settingPermissions.isEmpty()) {
            onPermissionDenied(permissions);
        } else {
            // Settings are still requested after a runtime denial. dynamicGranted stays false, so
            // even if every setting then succeeds, the flow ends in
            // onPermissionDenied(mDeniedPermissions).
            requestSettingPermissions();
        }
    }

    /**
     * 权限拒绝
     */
    public void onPermissionDenied(List<String> permissions) {
        Log.d("hzh", "onPermissionDenied: " + permissions.size() + " , persuadeDialog: " + persuadeDialog + " , persuadePage: " + persuadePage);

        // Routes are tried in order: custom dialog, default dialog, lack-permission page, then the
        // denied callback. With both flags false, the flow goes straight to invokeDeniedAction().
        if (persuadeDialog && customPersuadeDialog != null) {
            // The custom dialog receives the accumulated denied list, while the page and callback
            // below get the permissions argument; from onSettingPermissionDenied() these are the
            // same list.
            DynamicDialogFragment persuade = customPersuadeDialog.onAction(mDeniedPermissions);
            persuade.setDismissAction(option -> {
                if (option == DismissOption.POSITIVE) {
                    // A retry asks for the runtime permissions again; if they are already granted,
                    // it moves on to the settings page or to success.
                    requestDynamicPermissions();
                } else if (persuadePage) {
                    LackPermissionActivity.start(requireActivity(), new ArrayList<>(permissions));
                } else {
                    invokeDeniedAction(permissions);
                }
            });
            // Shown with the bound activity's fragment manager under a fixed tag.
            persuade.show(requireActivity().getSupportFragmentManager(), "persuade_permission");
        } else if (persuadeDialog) {
            StringWriter sb = new StringWriter();
            // transformText() re-checks each setting name, so setting entries granted in the
            // meantime drop out of the message, while runtime labels stay.
            for (String permissionName : transformText(requireActivity(), mDeniedPermissions)) {
                sb.append("【").append(permissionName).append("】");
            }
            PermissionDialog persuade = new PermissionDialog(requireActivity());
            persuade.setTitle(getString(R.string.persuade_permission_dialog_title));
            persuade.setMessage(getString(R.string.persuade_permission_dialog_content, sb.toString()));
            persuade.setImageResId(R.mipmap.ic_launcher);
            persuade.setPositive(getString(R.string.permission_dialog_positive));
            persuade.setNegative(getString(R.string.permission_dialog_negative));
            persuade.setCanceledOnTouchOutside(false);
            persuade.setCancelable(false);
            persuade.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    persuade.dismiss();
                    requestDynamicPermissions();
                }

                @Override
                public void onNegativeClick() {
                    persuade.dismiss();
                    if (!persuadePage) {
                        invokeDeniedAction(permissions);
                    } else {
                        //引导页申请
                        LackPermissionActivity.start(requireActivity(), (ArrayList<String>) permissions);
                    }
                }
            });
            persuade.show();
        } else if (persuadePage) {
            // No dialog here: the page opens directly.
            LackPermissionActivity.start(requireActivity(), (ArrayList<String>) permissions);
        } else {
            invokeDeniedAction(permissions);
        }
    }

    /**
     * 回调申请失败
     */
    public void invokeDeniedAction(List<String> permissions) {
        // With no onDenied callback set, the flow simply ends.
        if (deniedAction != null)
            deniedAction.onAction(permissions);
    }

    /**
     * Success needs both this settings result and the earlier runtime grant; the argument itself
     * is only logged.
     */
    public void onSettingPermissionGranted(ArrayList<String> settingPermissions) {
        Log.d("hzh","onSettingPermissionGranted: " + settingPermissions.size());
        if (dynamicGranted) {
            if (grantedAction != null)
                grantedAction.onAction(requirePermissions);
        } else {
            // The runtime half was denied earlier, so a settings success still ends in the
            // persuade path for those runtime denials.
            onPermissionDenied(mDeniedPermissions);
        }
    }

    public void onSettingPermissionDenied(List<String> permissions) {
        // Appends after the runtime denials kept by onDynamicDeniedAction(). Example:
        // "android.permission.CAMERA" denied at runtime, then OVERLAY refused in settings, gives
        // [android.permission.CAMERA, OVERLAY]. If the runtime half was granted, the list has been
        // empty since permission(), so it holds only setting denials.
        mDeniedPermissions.addAll(permissions);
        onPermissionDenied(mDeniedPermissions);
    }

    private String[] getStringArray(List<String> dynamicPermissions) {
        // The pre-sized array lets toArray fill it in place; an empty list yields an empty array.
        String[] permissions = new String[dynamicPermissions.size()];
        permissions = dynamicPermissions.toArray(permissions);
        return permissions;
    }

    /**
     * Strings resolve through the bound activity, not a stored context.
     */
    private String getString(int resName) {
        return requireActivity().getString(resName);
    }

    private String getString(int resName, Object... formatArg) {
        return requireActivity().getString(resName, formatArg);
    }

    /**
     * 把权限集合转换成对应的权限名称列表
     */
    public static List<String> transformText(Context context, List<String> list) {
        // The result holds one label per distinct group, in first-seen order. Runtime strings with
        // no case, such as READ_EXTERNAL_STORAGE, add nothing.
        List<String> textList = new ArrayList<>();
        String permissionText;
        for (String permission : list) {
            switch (permission) {

                // Setting names get a label only while still not granted, and the check runs
                // against the bound activity rather than context.
                case "USAGE_ACCESS_SETTINGS":
                    if (!PermissionUtil.isUsageStatsEnable(requireActivity())) {
                        permissionText = context.getString(R.string.text_usage_access_settings);
                        textList.add(permissionText);
                    }
                    break;
                case "NOTIFICATION_LISTENER":
                    if (!PermissionUtil.isNotificationServiceEnable(requireActivity())) {
                        permissionText = context.getString(R.string.text_notification_listener);
                        textList.add(permissionText);
                    }
                    break;
                case "LOCK_SCREEN":
                    if (!PermissionUtil.canShowLockView(requireActivity())) {
                        textList.add(context.getString(R.string.text_lock_screen));
                    }
                    break;
                case "OPS":
                    if (!PermissionUtil.isOpsEnabled(requireActivity())) {
                        textList.add(context.getString(R.string.text_ops));
                    }
                    break;
                case "ACCESSIBILITY_SERVICE":
                    if (!PermissionUtil.isAccessibilitySettingsOn(requireActivity(), instance().accessibilityService)) {
                        textList.add(context.getString(R.string.text_accessibility));
                    }
                    break;
                case "OVERLAY":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireActivity())) {
                        permissionText = context.getString(R.string.text_overlay);
                        textList.add(permissionText);
                    }
                    break;

                // WRITE_EXTERNAL_STORAGE stands for both storage permissions: its label is added
                // only when read and write are not both granted.
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    permissionText = context.getString(R.string.permission_name_storage);
                    boolean hasStoragePermission = AndPermission.hasPermissions(requireActivity(),
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"});
                    if (!textList.contains(permissionText) && !hasStoragePermission) {
                        permissionText = context.getString(R.string.text_storage);
                        textList.add(permissionText);
                    }
                    break;
                // READ_PHONE_STATE gets a label only while it is not granted; the other
                // phone-group permissions below get one regardless.
                case "android.permission.READ_PHONE_STATE":
                    permissionText = context.getString(R.string.permission_name_phone);
                    boolean boHasPhonePermission = AndPermission.hasPermissions(requireActivity(),
                            new String[]{"android.permission.READ_PHONE_STATE"});
                    if (!textList.contains(permissionText) && !boHasPhonePermission) {
                        permissionText = context.getString(R.string.text_read_phone_state);
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    permissionText = context.getString(R.string.permission_name_calendar);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.SEND_SMS":
                    permissionText = context.getString(R.string.permission_name_sms);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    permissionText = context.getString(R.string.permission_name_microphone);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.WRITE_CONTACTS":
                    permissionText = context.getString(R.string.permission_name_contacts);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.BODY_SENSORS":

                    permissionText = context.getString(R.string.permission_name_sensors);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.CAMERA":
                    permissionText = context.getString(R.string.permission_name_camera);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    permissionText = context.getString(R.string.permission_name_location);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    permissionText = context.getString(R.string.permission_name_phone);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // Before Android 10 (Q), call-log permissions share the phone label. For
                    // example, CALL_PHONE plus READ_CALL_LOG on API 28 yield one phone label,
                    // while on API 29 and later READ_CALL_LOG adds its own call-log label.
                    permissionText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? context.getString(R.string.permission_name_call_log) : context.getString(R.string.permission_name_phone);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    permissionText = context.getString(R.string.permission_name_activity_recognition);
                    if (!textList.contains(permissionText)) {
                        textList.add(permissionText);
                    }
                    break;
                default:
                    break;

            }
        }

        return textList;
    }
}
