/*
 * Shows a short toast, and does nothing when the context is null.
 */
package com.mitarel.weallibrary.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
