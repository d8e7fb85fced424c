package com.welnoro.loveclean.permission.action;

import java.util.List;

/**
 * Callback of a permission request, handed the permissions it concerns.
 */
public interface PermissionAction {
    void onAction(List<String> permissions);
}
