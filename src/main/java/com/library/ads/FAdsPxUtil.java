package com.library.ads;

import android.content.res.Resources;

public class FAdsPxUtil {

    /**
     * dp to px by the screen's density.
     */
    public static int dip(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
