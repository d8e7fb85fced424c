/*
 * Drives three cleaner flows from the main screen as a user would. It writes sized files under
 * external storage first, so each scan has known files to find. FromStart opens each screen the
 * app starts, answers the permission prompts and moves the paused clock on. The first two tests
 * check the totals shown and which files are deleted or kept. The third checks only that each
 * tools-tab tile starts the expected screen.
 */
package com.welnoro.loveclean.fragment.home;

import static com.welnoro.loveclean.fragment.home.FromStart.waitForStart;
import static com.welnoro.loveclean.fragment.home.FromStart.waitUntil;
import static com.welnoro.loveclean.fragment.home.FromStart.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welnoro.loveclean.activity.PictureCleanActivity;
import com.welnoro.loveclean.activity.PictureScanningActivity;
import com.welnoro.loveclean.activity.TikTokActivity;
import com.welnoro.loveclean.activity.TikTokAnimationActivity;
import com.welnoro.loveclean.activity.TikTokFinishActivity;
import com.welnoro.loveclean.activity.WeChatScanActivity;
import com.welnoro.loveclean.activity.im.WXCleanActivity;
import com.welnoro.loveclean.activity.im.WXScanActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.zalderex.superloveclean.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WeChat, TikTok and picture cleaners from their home rows and tools-tab tiles, on a storage
 * prepared with their files. (The screens past the scans are CleanersTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTilesFromStartTest {

    /**
     * Keeps every screen it opens, newest first, so closeScreens can tear them down. JUnit makes a
     * new test instance per test, so screens do not carry over from one test to the next.
     */
    private final FromStart user = new FromStart();

    @After
    public void closeScreens() {
        // Pauses, stops and destroys each opened screen, so animations and scans started in one
        // test do not run on into the next.
        user.close();
    }

    @Test
    public void tikTokRowAsksForStorageThenCleansToItsResult() throws Exception {
        String app = "Android/data/com.ss.android.ugc.aweme/";
        // The files hold 1024, 2048 and 4096 bytes, 7168 in all, so the shown total is checked
        // only to start with 7, whatever unit the screen picks.
        File[] files = {write(app + "cache/a.bin", 1024), write(app + "files/videocache/b.mp4", 2048),
                write(app + "files/video/c.mp4", 4096)};
        MVPMainActivity main = user.main();
        // The first storage prompt is refused, so tapping the row has to go through its own
        // storage dialog.
        user.answerPrompt(false);

        // With storage still denied, the row shows a dialog first; its positive button asks again,
        // and that second prompt is allowed.
        main.findViewById(R.id.ll_tiktok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        user.answerPrompt(true);
        TikTokActivity scan = user.openNext(TikTokActivity.class);
        // The test takes the clear button turning visible as the end of the scan before it reads
        // the total.
        waitUntil(() -> scan.findViewById(R.id.btn_clear).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) scan.findViewById(R.id.total_size)).getText().toString().startsWith("7"));
        scan.findViewById(R.id.btn_clear).performClick();
        user.openNext(TikTokAnimationActivity.class);
        // The animation screen is paused, stopped and resumed before the test waits for the finish
        // screen; waitForStart drops any other starts on the way.
        user.leaveAndReturn();
        waitForStart(TikTokFinishActivity.class);
        // All three files, from the cache and both video folders, must be gone.
        assertFalse(files[0].exists() || files[1].exists() || files[2].exists());
    }

    @Test
    public void weChatAndPictureRowsScanAndCleanTheirFiles() throws Exception {
        // A 300-byte cache file sits in the app's data folder; a 500-byte image and a 1000-byte
        // video sit under an account folder.
        File cache = write("Android/data/com.tencent.mm/cache/c1.tmp", 300);
        String account = "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/";
        File picture = write(account + "image2/ab/p1.jpg", 500);
        write(account + "video/v1.mp4", 1000);
        // The two screenshots lie in two different Screenshots folders; the picture flow below
        // must not delete them.
        File[] screenshots = {write("DCIM/Screenshots/s1.png", 200), write("Pictures/Screenshots/s2.png", 300)};
        MVPMainActivity main = user.main();
        user.answerPrompt(true);

        main.findViewById(R.id.ll_wechat).performClick();
        WXScanActivity weChat = user.openNext(WXScanActivity.class);
        RecyclerView rows = weChat.findViewById(R.id.deep_clean_list);
        // The wait holds until the scan ends and the list has both of its rows, so the header
        // total is final.
        waitUntil(() -> weChat.findViewById(R.id.btn_clear).getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 2);
        // the header counts each file once: 300 + 500 + 1000 bytes, then 300 less once the cache is cleaned
        assertEquals(FileUtil.formatFileSize(1800), total(weChat));
        weChat.findViewById(R.id.btn_clear).performClick();
        waitUntil(() -> !cache.exists() && FileUtil.formatFileSize(1500).equals(total(weChat)));
        // The first row's goto_clean button opens the detailed clean screen. Opening that screen
        // deletes nothing, so the image is still there.
        rows.getChildAt(0).findViewById(R.id.goto_clean).performClick();
        user.openNext(WXCleanActivity.class);
        assertTrue(picture.exists());

        // The picture cleaner's row is at the end of the home list, so the list scrolls there. The
        // test then waits until a bound item shows the button text.
        RecyclerView home = main.findViewById(R.id.lrv_linear);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        waitUntil(() -> main.findViewById(R.id.item_button) != null && find(home, main.getString(R.string.image_clean_vh_button)) != null);
        find(home, main.getString(R.string.image_clean_vh_button)).performClick();
        user.openNext(PictureScanningActivity.class);
        // The scanning screen starts the clean screen by itself. Nothing has been cleaned yet, so
        // both screenshots still exist.
        user.openNext(PictureCleanActivity.class);
        assertTrue(screenshots[0].exists() && screenshots[1].exists());
    }

    @Test
    public void toolsTabTilesOpenTheirCleaners() throws Exception {
        MVPMainActivity main = user.main();
        user.answerPrompt(true);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView tools = main.findViewById(R.id.tool_entry_list);
        int[] names = {R.string.tool_wechat_name, R.string.tool_tiktok_name, R.string.tool_pic_clean_name};
        Class<?>[] screens = {WeChatScanActivity.class, TikTokActivity.class, PictureScanningActivity.class};
        for (int i = 0; i < names.length; i++) {
            int name = names[i];
            // Each tile's name text may not be bound yet, so the test waits for it. The click goes
            // to the name's parent, which is the tile itself.
            waitUntil(() -> find(tools, main.getString(name)) != null);
            ((View) find(tools, main.getString(name)).getParent()).performClick();
            // asSubclass only meets the Activity bound of waitForStart. The check is that the
            // started intent names the expected class.
            assertEquals(screens[i].getName(), waitForStart(screens[i].asSubclass(Activity.class)).getComponent().getClassName());
        }
    }

    /**
     * Joins size and unit with a dash, the shape FileUtil.formatFileSize output is compared in.
     * For example, 1800 bytes must read the same as formatFileSize(1800).
     */
    private static String total(Activity scan) {
        return ((TextView) scan.findViewById(R.id.total_size)).getText() + "-" + ((TextView) scan.findViewById(R.id.total_unit)).getText();
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the string;
     * returns null if there is none. RecyclerView items that are not laid out are not children, so
     * callers wait and retry.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop runs only when the view is a ViewGroup, so a plain View falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
