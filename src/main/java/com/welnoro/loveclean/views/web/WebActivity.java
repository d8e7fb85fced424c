package com.welnoro.loveclean.views.web;

/**
 * The push page's name for the web page: openWebView(Context, url, config) is
 * com.elrotia.components.push.web.WebActivity's.
 */
public class WebActivity extends com.elrotia.components.push.web.WebActivity {
}
