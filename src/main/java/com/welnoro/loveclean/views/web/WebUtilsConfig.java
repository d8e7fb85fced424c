package com.welnoro.loveclean.views.web;

import com.elrotia.components.push.web.WebViewConfig;

/**
 * The push page's name for WebViewConfig.
 */
public class WebUtilsConfig extends WebViewConfig {
}
