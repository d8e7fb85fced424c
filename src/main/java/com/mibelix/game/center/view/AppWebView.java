/*
 * Adds only the two constructors a WebView needs, one for creation in code and one for inflation
 * from layout XML.
 */
package com.mibelix.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the game page runs in.
 */
public class AppWebView extends WebView {

    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
