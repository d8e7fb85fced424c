package com.welnoro.loveclean.permission.option;

import com.welnoro.loveclean.permission.PrePermissionType;

/**
 * What is shown before the request: nothing, the explanatory dialog or the start-up dialog.
 */
public enum PermissionRationaleOption {
    NONE(PrePermissionType.NO_PRE),
    DIALOG(PrePermissionType.PRE_DIALOG),
    MAIN_DIALOG(PrePermissionType.PRE_MAIN_DIALOG);

    private final PrePermissionType prePermissionType;

    PermissionRationaleOption(PrePermissionType prePermissionType) {
        this.prePermissionType = prePermissionType;
    }

    public PrePermissionType getPrePermissionType() {
        return prePermissionType;
    }
}
