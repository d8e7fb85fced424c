/*
 * String constants for the permissions a request can carry. These are runtime permission names
 * from android.Manifest, group arrays that expand to several of them, and pseudo-names for grants
 * made on system settings pages. isSetting tells the two kinds apart. LackPermissionActivity uses
 * it to choose between the manager's settings check and AndPermission.hasPermissions.
 */
package com.welnoro.loveclean.permission.model;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

/**
 * Permission names a request takes: runtime permissions, the group names below, and the special
 * names that are granted in the system settings.
 */
public final class Permission {

    public static final String USAGE_ACCESS_SETTINGS = "USAGE_ACCESS_SETTINGS";
    public static final String NOTIFICATION_LISTENER = "NOTIFICATION_LISTENER";
    public static final String OVERLAY = "OVERLAY";
    public static final String LOCK_SCREEN = "LOCK_SCREEN";
    public static final String OPS = "OPS";
    public static final String ACCESSIBILITY_SERVICE = "ACCESSIBILITY_SERVICE";
    /**
     * STORAGE is not in SETTINGS, so isSetting("STORAGE") is false and it is checked as a runtime
     * name. Group.STORAGE is a separate array.
     */
    public static final String STORAGE = "STORAGE";

    /**
     * Lookup goes through equals, so case matters: "overlay" is not counted as a settings name.
     */
    private static final List<String> SETTINGS = Arrays.asList(USAGE_ACCESS_SETTINGS, NOTIFICATION_LISTENER,
            OVERLAY, LOCK_SCREEN, OPS, ACCESSIBILITY_SERVICE);

    private Permission() {
    }

    /**
     * True for the names granted in the system settings rather than by a runtime prompt.
     */
    public static boolean isSetting(String permission) {
        // A null argument returns false, because the list holds no null.
        return SETTINGS.contains(permission);
    }

    /**
     * Arrays of runtime permissions by group. Passing one to permission(String...) asks for the
     * whole group at once.
     */
    public static final class Group {
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
        public static final String[] SENSORS = {Manifest.permission.BODY_SENSORS};
        public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.USE_SIP, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.ADD_VOICEMAIL};
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
        public static final String[] CALL_LOG = {Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS};
        public static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR};
        public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
        /**
         * ACTIVITY_RECOGNITION became a runtime permission in Android 10.
         */
        public static final String[] ACTIVITY_RECOGNITION = {Manifest.permission.ACTIVITY_RECOGNITION};

        private Group() {
        }
    }
}
