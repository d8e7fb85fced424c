package com.android.kingclean.common.utils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class FragmentUtils {
    private FragmentUtils() {
        throw new IllegalStateException("Utility class: " + FragmentUtils.class.getName());
    }

    /**
     * The Parcelable stored under key in the fragment's arguments, or null when there is none.
     */
    public static Parcelable getParcelableArg(Fragment fragment, String key) {
        Bundle arguments = fragment.getArguments();
        return arguments == null ? null : arguments.getParcelable(key);
    }
}
