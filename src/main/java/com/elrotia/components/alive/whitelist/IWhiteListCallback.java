/*
 * init receives the device manufacturer and model names. The two showWhiteList overloads present a
 * whitelist intent from an Activity or from a Fragment.
 */
package com.elrotia.components.alive.whitelist;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface IWhiteListCallback {

    void init(String manufacturerName, String modelName);

    void showWhiteList(Activity activity, WhiteListIntentWrapper whiteListIntent);

    void showWhiteList(Fragment fragment, WhiteListIntentWrapper whiteListIntent);
}
