package com.welnoro.loveclean.activity;

import android.content.Context;

import com.elrotia.components.push.web.WebActivity;
import com.elrotia.components.push.web.WebViewConfig;
import com.zalderex.superloveclean.R;

/**
 * The settings page's way to a web page: the page with a plain title bar.
 */
public class WebViewActivity {
    private WebViewActivity() {
        throw new IllegalStateException("Utility class: " + WebViewActivity.class.getName());
    }

    public static void start(Context context, String url) {
        WebActivity.openWebView(context, url, new WebViewConfig()
                .setTitleBackgroundColor(R.color.colorPrimary)
                .setBackBtnRes(R.drawable.ic_back));
    }
}
