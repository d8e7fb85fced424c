/*
 * Shows the bundled red packet game page in a WebView built in code and gives the page a
 * JavaScript bridge named redPacketApi. Through the bridge, the page can read and write GameSP
 * values, report scores and video requests to the GameManager callback, toggle the navigation bar
 * and close the screen. The Back key is first offered to the page. The WebView is taken apart when
 * the activity is destroyed.
 */
package com.mibelix.game.center;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mibelix.game.center.utils.GameSP;
import com.mibelix.game.center.view.AppWebView;

public class WebViewActivity extends AppCompatActivity {
    Context mContext;
    AppWebView webView;
    private LinearLayout llWebviewContainer;
    RelativeLayout rl_nav;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        llWebviewContainer = findViewById(R.id.llWebviewContainer);
        rl_nav = findViewById(R.id.rl_nav);

        tv_title = findViewById(R.id.tv_title);
        mContext = this;
        initWebView();
        findViewById(R.id.fr_back).setOnClickListener(v -> {
            finish();
        });
    }

    private void initWebView() {
        // Built with the application context rather than this activity, then attached to the
        // container, filling it.
        webView = new AppWebView(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        llWebviewContainer.addView(webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Prints every page URL that starts loading to standard output.
                System.out.println("==url=" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings localWebSettings = webView.getSettings();
        localWebSettings.setBuiltInZoomControls(false);
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        // Never reads from the WebView cache, so each load fetches the assets again.
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setDefaultTextEncodingName("utf-8");
        localWebSettings.setPluginState(WebSettings.PluginState.ON);
        localWebSettings.setDomStorageEnabled(true);
        // The WebView app cache (setAppCacheMaxSize/Enabled/Path) was removed at API 33.
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setAllowFileAccessFromFileURLs(true);

        // The bridge is registered before loadUrl because an added interface is only seen by pages
        // loaded after the call.
        webView.addJavascriptInterface(new JSRedPacketInterface(), "redPacketApi");
        webView.loadUrl("file:///android_asset/redpacket/dist/index.html");
    }

    protected synchronized void destroyWebView() {
        if (webView != null) {
            // Blanks the page before detaching so that page content stops. The view is then
            // removed from its parent before destroy. Any Throwable from destroy is swallowed, and
            // the field is nulled so that later calls do nothing.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {//Return键监听
        // evaluateJavascript runs asynchronously and returns the JSON-encoded result. When the
        // page returns the number 0 the value is "0" and the screen stays open. Any other value,
        // for example "null" or the quoted string "\"0\"", closes the activity.
        webView.evaluateJavascript("javascript:_backClick()", value -> {
            if (!TextUtils.isEmpty(value) && value.equals("0")) {
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and releases the WebView built in initWebView.
        destroyWebView();
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread.
     */
    public class JSRedPacketInterface {
        @JavascriptInterface
        public String getRedPacketConfig() {
            // Returns the string saved under rp_config, or an empty string if none is saved.
            return GameSP.getInstance(WebViewActivity.this.mContext).getStringValue("rp_config", "");
        }

        @JavascriptInterface
        public void setStorage(String key, String value) {
            // Any key from the page goes straight into GameSP.
            GameSP.getInstance(WebViewActivity.this.mContext).setValue(key, value);
        }

        @JavascriptInterface
        public String getStorage(String key) {
            return GameSP.getInstance(WebViewActivity.this.mContext).getStringValue(key);
        }

        @JavascriptInterface
        public void gotoVideoPlay(int seconds) {
            // Closes the game first and then asks the app through its callback to play a video.
            finish();
            if (GameManager.getInstance().getEventCallBack() != null) {
                GameManager.getInstance().getEventCallBack().gotoPlayVideo();
            }
        }

        @JavascriptInterface
        public void gameGetScore(int score) {
            // The score is saved and forwarded only when a callback is set; without one the score
            // is dropped.
            if (GameManager.getInstance().getEventCallBack() != null) {
                GameManager.getInstance().setCurScore(score);
                GameManager.getInstance().getEventCallBack().curGameGetScore(score);
            }
        }

        @JavascriptInterface
        public void showNavBar(boolean showNav) {
            // Posted to the UI thread because view visibility cannot be changed from the bridge
            // thread.
            runOnUiThread(()->{
                if (showNav) {
                    rl_nav.setVisibility(View.VISIBLE);
                } else {
                    rl_nav.setVisibility(View.GONE);
                }
            });

        }

        @JavascriptInterface
        public void gameExit() {
            finish();
        }
    }
}
