/*
 * Replaces WebView under Robolectric with a shadow that really fetches the address given to
 * loadUrl. It then calls whichever clients are set, in the order a finished load would:
 * onReceivedTitle with the first title's text, then onPageFinished. If the fetch throws, it calls
 * onReceivedError alone.
 */
package loopback;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView loads nothing; this one fetches the URL over HTTP, through {@link #proxy}
 * (the test points it at its loopback server), and gives the clients the page's title and end.
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {

    /**
     * This field is static, so every shadowed WebView in the run shares it, and it keeps whatever
     * value a test last set.
     */
    public static Proxy proxy = Proxy.NO_PROXY;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // The call to super keeps the shadow's record of the loaded URL before the fetch begins.
        super.loadUrl(url);
        WebView view = (WebView) realView;
        String page;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                // The whole body is buffered and decoded as UTF-8, whatever charset the response
                // declares.
                page = body.toString(StandardCharsets.UTF_8.name());
            }
        } catch (IOException e) {
            if (getWebViewClient() != null) {
                getWebViewClient().onReceivedError(view, -2, e.toString(), url);
            }
            // After a failed fetch neither a title nor onPageFinished is reported.
            return;
        }
        // DOTALL lets a title span several lines, and the lazy match stops at the first closing
        // tag; entities are passed on undecoded.
        Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL).matcher(page);
        if (title.find() && getWebChromeClient() != null) {
            getWebChromeClient().onReceivedTitle(view, title.group(1));
        }
        if (getWebViewClient() != null) {
            getWebViewClient().onPageFinished(view, url);
        }
    }
}
