package com.welnoro.loveclean.permission.action;

import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;

import java.util.List;

/**
 * Builds the dialog that asks the user again after the given permissions were denied.
 */
public interface PersuadeDialogAction {
    DynamicDialogFragment onAction(List<String> deniedPermissions);
}
