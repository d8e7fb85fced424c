package com.elrotia.components.push.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderex.superloveclean.R;

/**
 * A page that loads one URL in a WebView under the title bar that its WebViewConfig describes.
 * The title shows the page's own title; back goes back in the page's history, then closes.
 */
public class WebActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_CONFIG = "EXTRA_CONFIG";

    protected WebView mWebView;

    public static void openWebView(Context context, String url, WebViewConfig config) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CONFIG, config);
        // A service (the push click) has no task to start the page in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        WebViewConfig config = (WebViewConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new WebViewConfig();
        }
        View titleBar = findViewById(R.id.web_title_bar);
        ImageView back = findViewById(R.id.web_back);
        TextView backText = findViewById(R.id.web_back_text);
        TextView title = findViewById(R.id.web_title);
        ImageView more = findViewById(R.id.web_more);
        View titleLine = findViewById(R.id.web_title_line);
        mWebView = findViewById(R.id.web_page);

        titleBar.setVisibility(config.showTitleView ? View.VISIBLE : View.GONE);
        if (config.titleBackgroundRes != -1) {
            titleBar.setBackgroundResource(config.titleBackgroundRes);
        } else if (config.titleBackgroundColor != 0) {
            titleBar.setBackgroundColor(ContextCompat.getColor(this, config.titleBackgroundColor));
        }
        if (config.backBtnRes != 0) {
            back.setImageResource(config.backBtnRes);
        }
        backText.setVisibility(config.showBackText ? View.VISIBLE : View.GONE);
        backText.setText(config.backText);
        backText.setTextColor(config.backTextColor);
        title.setTextColor(config.titleTextColor);
        more.setVisibility(config.showMoreBtn ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(config.showTitleLine ? View.VISIBLE : View.GONE);
        if (config.titleLineColor != 0) {
            titleLine.setBackgroundColor(ContextCompat.getColor(this, config.titleLineColor));
        }
        if (config.titleBackgroundColor != 0) {
            ImmersionBar.with(this).statusBarColor(config.titleBackgroundColor)
                    .statusBarDarkFont(config.stateBarTextColorDark).init();
        }

        back.setOnClickListener(v -> finish());
        backText.setOnClickListener(v -> finish());
        more.setOnClickListener(v -> mWebView.reload());

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
