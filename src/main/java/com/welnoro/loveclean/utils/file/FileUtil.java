package com.welnoro.loveclean.utils.file;

import java.util.Locale;

public class FileUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtil() {
        throw new IllegalStateException("Utility class: " + FileUtil.class.getName());
    }

    /**
     * Size as "number-unit" in steps of 1024, e.g. 1536 gives "1.50-KB" and 0 gives "0-B"; callers
     * split on "-".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + "-" + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f", value) + "-" + UNITS[unit];
    }
}
