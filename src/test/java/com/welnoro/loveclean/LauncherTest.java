/*
 * Walks the app from its manifest launcher through the splash to the main screen, checking the
 * consent dialog, the four tabs, the user centre's ad slot, and the screens reached from the user
 * centre, including a web page. Class setup starts PointsServer and SpeedTestServer and an
 * in-process HttpServer, and sets that server as PageLoadingWebView's HTTP proxy so page requests
 * land in sPagesAsked. Class teardown stops all three. Helpers idle the main looper, poll for the
 * next started activity, build it, and draw each screen into a PNG. waitForStart is
 * package-visible and ComingBackTest also uses it.
 */
package com.welnoro.loveclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitarel.weallibrary.mvp.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalderex.superloveclean.wxapi.WXEntryActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.zalderex.superloveclean.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

import loopback.PageLoadingWebView;
import loopback.PointsServer;
import loopback.SpeedTestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the manifest's launcher goes through the splash to the main screen, whose consent
 * dialog and four tabs are checked; each screen's class is printed and its picture saved under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PageLoadingWebView.class)
public class LauncherTest {

    /** Stands for the terms host: the web page's requests reach it as their proxy. */
    private static HttpServer sPages;
    /**
     * Copy-on-write because the server's dispatcher thread adds to the list while the test thread
     * reads it. A proxied request carries the full URL, so the entries are whole URLs.
     */
    private static final List<String> sPagesAsked = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServers() throws IOException {
        PointsServer.start(18080);
        SpeedTestServer.start(18081);
        // Port 0 lets the system pick a free loopback port, which getAddress reports later; 4 is
        // the connection backlog.
        sPages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 4);
        // Every path gets the same small page, whose title the web screen is later expected to
        // show.
        sPages.createContext("/", exchange -> {
            sPagesAsked.add(exchange.getRequestURI().toString());
            byte[] body = "<html><head><title>Privacy policy</title></head><body>Terms</body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent before the body is written, and close ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        sPages.start();
        // PageLoadingWebView reads this static proxy, so the test's URL need not resolve: the
        // request reaches this server instead.
        PageLoadingWebView.proxy = new Proxy(Proxy.Type.HTTP, sPages.getAddress());
    }

    @AfterClass
    public static void stopServers() {
        PointsServer.stop();
        SpeedTestServer.stop();
        sPages.stop(0);
    }

    @Test
    public void launcherReachesMainScreenWithFourTitledTabs() throws Exception {
        // The manifest's launcher entry decides the first class, so the test follows whatever
        // activity it names rather than a fixed one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        // The named class must be an Activity; setup runs it through create, start, resume and
        // visible.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idle();
        screen(splash, "1_splash");

        // The splash must hand over to MVPMainActivity and to nothing else.
        Intent next = waitForStart(splash);
        assertEquals(MVPMainActivity.class.getName(), next.getComponent().getClassName());
        MVPMainActivity main = Robolectric.buildActivity(MVPMainActivity.class, next).setup().get();
        idle();
        screen(main, "2_main");
        // The consent dialog must be showing over the main screen; it is saved as a picture, then
        // dismissed so the tabs can be used.
        DialogFragment consent = consentDialog(main);
        save(consent.requireDialog().getWindow().getDecorView(), "3_consent_dialog");
        consent.dismiss();
        idle();

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Expected titles in tab order: the third tab uses tab5 and the fourth uses tab4.
        int[] titles = {R.string.tab1, R.string.tab2, R.string.tab5, R.string.tab4};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText);
            assertEquals(main.getString(titles[i]), title.getText().toString());
            tabs.getTabAt(i).select();
            idle();
            // Selecting tab i must move the pager to page i.
            assertEquals(i, pager.getCurrentItem());
            screen(main, "4_tab" + (i + 1));
        }
        // The user centre's native ad fits its slot down to its install button.
        View slot = main.findViewById(R.id.ads_container);
        View install = slot.findViewById(R.id.native_ad_install_btn);
        int[] slotAt = new int[2];
        int[] installAt = new int[2];
        slot.getLocationInWindow(slotAt);
        install.getLocationInWindow(installAt);
        // Both the height and the bottom edge are checked: with the slot's top at y=100 and a
        // height of 300, the button's bottom may reach 400 at most. A zero-height button fails
        // even if it lies inside the slot.
        assertTrue(install.getHeight() > 0 && installAt[1] + install.getHeight() <= slotAt[1] + slot.getHeight());

        // The user centre tab: the avatar opens the login, its rows open feedback and settings, and
        // settings opens a web page.
        main.findViewById(R.id.iv_avatar).performClick();
        // Only the started intent is checked; the login screen itself is not built.
        assertEquals(LoginActivity.class.getName(), waitForStart(main).getComponent().getClassName());
        // The user cancels the authorisation in WeChat: the app's entry screen closes.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancel);
        assertTrue(entry.isFinishing());
        main.findViewById(R.id.ll_feed).performClick();
        screen(startNext(main), "5_feedback");
        main.findViewById(R.id.ll_setting).performClick();
        Activity setting = startNext(main);
        screen(setting, "6_setting");
        setting.findViewById(R.id.update_layout).performClick();
        idle();
        // A toast being present is the only sign checked that the upgrade check answered.
        assertNotNull("the upgrade check answers", ShadowToast.getLatestToast());
        setting.findViewById(R.id.policy).performClick();
        Activity web = startNext(setting);
        WebView page = web.findViewById(R.id.web_page);
        String url = "http://share.example/terms/superloveclean/privacypolicy.htm";
        // The page must load exactly this URL, and the local server must have been asked for it,
        // which shows the request went through the proxy.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(sPagesAsked.contains(url));
        // The title bar must show the served page's HTML title.
        assertEquals("Privacy policy", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        screen(web, "7_web");
    }

    @Test
    public void agreeOnConsentDialogStartsPermissionRequest() {
        // Built without an intent, so this test starts at the main screen and skips the splash.
        MVPMainActivity main = Robolectric.buildActivity(MVPMainActivity.class).setup().get();
        idle();
        DialogFragment consent = consentDialog(main);
        CheckBox agreed = consent.requireDialog().findViewById(R.id.checkbox);
        // The box is ticked before the positive click. The expected start is the permission
        // library's bridge activity, and main must stay open.
        agreed.setChecked(true);
        consent.requireDialog().findViewById(R.id.dialog_positive_button).performClick();

        Intent request = waitForStart(main);
        assertEquals("com.yanzhenjie.permission.bridge.BridgeActivity", request.getComponent().getClassName());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void refuseOnConsentDialogClosesTheApp() {
        MVPMainActivity main = Robolectric.buildActivity(MVPMainActivity.class).setup().get();
        idle();
        // Refusing must finish main once the looper runs the posted work.
        consentDialog(main).requireDialog().findViewById(R.id.dialog_negative_button).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    private static DialogFragment consentDialog(FragmentActivity main) {
        // The dialog is found by its fragment tag. A missing fragment, or a window that is not
        // showing, fails the test here.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dynamic");
        assertNotNull("the consent dialog shows", dialog);
        Dialog window = dialog.requireDialog();
        assertTrue(window.isShowing());
        return dialog;
    }

    private static void idle() {
        // Runs only the tasks already due; the fake clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main loop (and waits for background work) until the activity starts another. */
    static Intent waitForStart(Activity from) {
        // The ten-second deadline is wall-clock time. Each round also moves the looper's fake
        // clock on by half a second, so delayed main-thread posts come due, and the 20 ms sleep
        // gives background threads real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }

    private static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = waitForStart(from);
        // The started activity is built from the intent itself, so it receives its extras.
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return activity;
    }

    private static void screen(Activity activity, String name) throws IOException {
        System.out.println("Screen: " + activity.getClass().getName());
        save(activity.getWindow().getDecorView(), name);
    }

    private static void save(View view, String name) throws IOException {
        // A view that is not laid out has zero size and is drawn into 720 by 1280 instead, which
        // is the configured 360x640 dp at xhdpi (2x).
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs also succeeds quietly when the
        // directory already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
