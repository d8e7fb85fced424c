package com.welnoro.loveclean.permission;

/**
 * What PermissionManager shows before it asks: the explanatory dialog, the start-up dialog, the
 * lack-permission page, or nothing.
 */
public enum PrePermissionType {
    PRE_DIALOG, PRE_MAIN_DIALOG, PRE_PAGE, NO_PRE
}
