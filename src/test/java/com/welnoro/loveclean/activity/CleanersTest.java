/*
 * Exercises the WeChat, QQ and picture cleaners on files written to external storage. Each test
 * writes files at fixed paths and opens the scan screen. It then polls with
 * SpeedTestAndGameBoosterTest's waitUntil and waitForStart until rows or a started activity
 * appear, opens the clean screen from that intent, and deletes one file through the list and the
 * confirm dialog. Every screen built by open or turned is recorded in opened and closed after each
 * test. One test rebuilds the clean screens from saved state to check that their pages still list
 * the files.
 */
package com.welnoro.loveclean.activity;

import static com.welnoro.loveclean.activity.SpeedTestAndGameBoosterTest.waitForStart;
import static com.welnoro.loveclean.activity.SpeedTestAndGameBoosterTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnoro.loveclean.activity.im.QQCleanActivity;
import com.welnoro.loveclean.activity.im.QQScanActivity;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.zalderex.superloveclean.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WeChat, QQ and picture cleaners on a storage prepared with the apps' files, and
 * the picture preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanersTest {

    /**
     * Newest screen first, because each is added at index 0, so teardown closes screens in reverse
     * order of opening.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens loop their animations: frames then come only as the clock moves on. */
    @Before
    public void frameByFrame() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void weChatScanFindsCacheAndPicturesAndCleansChosenOne() throws IOException {
        // A 300-byte cache file; the scan's clear button must remove it.
        File cache = file("Android/data/com.tencent.mm/cache/c1.tmp", 300, 0);
        // The account folder's name is 32 hexadecimal characters; the pictures live under it.
        String account = "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/";
        // Two current pictures of 500 and 700 bytes; deleteOneOf expects exactly this many rows.
        File[] pictures = {file(account + "image2/ab/p1.jpg", 500, 0), file(account + "image2/ab/p2.jpg", 700, 0)};

        WeChatScanActivity scan = open(WeChatScanActivity.class, null);
        RecyclerView rows = scan.findViewById(R.id.deep_clean_list);
        // The scan counts as done once the clear button shows and exactly one category row is
        // listed.
        waitUntil(() -> scan.findViewById(R.id.btn_clear).getVisibility() == View.VISIBLE && rows.getChildCount() == 1);
        assertEquals("图片", ((TextView) rows.getChildAt(0).findViewById(R.id.reassured_title)).getText().toString());

        scan.findViewById(R.id.btn_clear).performClick();
        waitUntil(() -> !cache.exists());

        rows.getChildAt(0).findViewById(R.id.goto_clean).performClick();
        // The row's goto_clean must start WeChatCleanActivity, which is then opened with that
        // intent.
        Intent clean = waitForStart(scan, WeChatCleanActivity.class);
        WeChatCleanActivity cleanActivity = open(WeChatCleanActivity.class, clean);
        deleteOneOf(cleanActivity, pictures);

        // The other picture too: the scan's row and header subtract both deletions.
        View page = shownPage(cleanActivity).getView();
        RecyclerView list = page.findViewById(R.id.file_list);
        waitUntil(() -> list.getChildCount() == 1);
        // Ticks the one picture left after deleteOneOf.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.delete_button).performClick();
        // Confirms the delete in the dialog shown last.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitUntil(() -> !pictures[0].exists() && !pictures[1].exists());
        shadowOf(Looper.getMainLooper()).idle();
        // formatFileSize joins the number and the unit with a hyphen. The row must show both parts
        // with a space between them, and the header only the number, for zero bytes.
        String[] none = FileUtil.formatFileSize(0).split("-");
        assertEquals(none[0] + " " + none[1], ((TextView) rows.getChildAt(0).findViewById(R.id.reassured_text)).getText().toString());
        assertEquals(none[0], ((TextView) scan.findViewById(R.id.total_size)).getText().toString());
    }

    @Test
    public void qqScanFindsVoiceAndCleansChosenOne() throws IOException {
        File cache = file("Android/data/com.tencent.mobileqq/cache/q1.tmp", 300, 0);
        String account = "Android/data/com.tencent.mobileqq/Tencent/MobileQQ/123456789/";
        // Two voice files of 400 and 600 bytes, both 40 days old.
        File[] voices = {file(account + "ptt/v1.amr", 400, 40), file(account + "ptt/v2.amr", 600, 40)};

        QQScanActivity scan = open(QQScanActivity.class, null);
        RecyclerView rows = scan.findViewById(R.id.deep_clean_list);
        waitUntil(() -> scan.findViewById(R.id.btn_clear).getVisibility() == View.VISIBLE && rows.getChildCount() == 1);
        assertEquals("语音", ((TextView) rows.getChildAt(0).findViewById(R.id.reassured_title)).getText().toString());

        scan.findViewById(R.id.btn_clear).performClick();
        waitUntil(() -> !cache.exists());

        rows.getChildAt(0).findViewById(R.id.goto_clean).performClick();
        Intent clean = waitForStart(scan, QQCleanActivity.class);
        QQCleanActivity cleanActivity = open(QQCleanActivity.class, clean);
        // 40 days old: the "three months" page
        ((ViewPager) cleanActivity.findViewById(R.id.view_pager)).setCurrentItem(2);
        deleteOneOf(cleanActivity, voices);
    }

    @Test
    public void pictureScanFindsScreenshotsPreviewsAndCleansChosenOne() throws IOException {
        // The thumbnail must survive: the last assertion shows that deleting screenshots leaves it
        // in place.
        File thumbnail = file("DCIM/.thumbnails/t.jpg", 100, 0);
        // Screenshots in both the DCIM and the Pictures folders, so both places must be scanned.
        File[] screenshots = {file("DCIM/Screenshots/s1.png", 200, 0), file("Pictures/Screenshots/s2.png", 300, 0)};

        PictureScanningActivity scan = open(PictureScanningActivity.class, null);
        // The picture scan starts the clean screen without a click.
        Intent clean = waitForStart(scan, PictureCleanActivity.class);
        PictureCleanActivity cleanActivity = open(PictureCleanActivity.class, clean);
        ((ViewPager) cleanActivity.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView grid = shownPage(cleanActivity).getView().findViewById(R.id.file_list);
        // Page 1 must list both screenshots before one is clicked.
        waitUntil(() -> grid.getChildCount() == 2);

        grid.getChildAt(0).performClick();
        Intent preview = waitForStart(cleanActivity, ViewPreviewActivity.class);
        String previewed = preview.getStringExtra(ViewPreviewActivity.KEY_FILE_PATH);
        // The path is the failure message, so a wrong file type shows which file was picked.
        assertTrue(previewed, previewed.endsWith(".png"));
        ImageView image = open(ViewPreviewActivity.class, preview).findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image may be set after opening, so the drawable is polled for.
        waitUntil(() -> image.getDrawable() != null);

        deleteOneOf(cleanActivity, screenshots);
        assertTrue(thumbnail.exists());
    }

    @Test
    public void cleanPagesKeepTheirFilesWhenTheScreenTurns() throws IOException {
        File[] screenshots = {file("DCIM/Screenshots/s1.png", 200, 0), file("Pictures/Screenshots/s2.png", 300, 0)};
        String account = "Android/data/com.tencent.mobileqq/Tencent/MobileQQ/123456789/";
        File[] voices = {file(account + "ptt/v1.amr", 400, 40), file(account + "ptt/v2.amr", 600, 40)};

        // The clean screen that the scan starts is rebuilt from its saved state before it is used.
        PictureCleanActivity pictures = turned(PictureCleanActivity.class,
                waitForStart(open(PictureScanningActivity.class, null), PictureCleanActivity.class));
        ((ViewPager) pictures.findViewById(R.id.view_pager)).setCurrentItem(1);
        deleteOneOf(pictures, screenshots);

        QQScanActivity scan = open(QQScanActivity.class, null);
        RecyclerView rows = scan.findViewById(R.id.deep_clean_list);
        // Only the single category row is awaited here, not the clear button.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.goto_clean).performClick();
        QQCleanActivity qq = turned(QQCleanActivity.class, waitForStart(scan, QQCleanActivity.class));
        ((ViewPager) qq.findViewById(R.id.view_pager)).setCurrentItem(2);
        deleteOneOf(qq, voices);
    }

    /**
     * Opens the screen, lets a frame lay its pages out and turns the phone: the system builds the
     * screen and its pages anew from their saved state.
     */
    private <T extends Activity> T turned(Class<T> type, Intent intent) {
        Bundle state = new Bundle();
        ActivityController<T> first = Robolectric.buildActivity(type, intent).setup();
        // 100 ms of fake clock lets the paused choreographer deliver a frame, so the pages are
        // laid out before the state is saved.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The state is saved after stop into the bundle that seeds the new controller.
        first.pause().stop().saveInstanceState(state).destroy();
        // setup(state) recreates the activity from the bundle, so its fragments are restored from
        // saved state rather than added fresh.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup(state);
        // Only the second controller is recorded; the first is already destroyed.
        opened.add(0, controller);
        return controller.get();
    }

    /** Picks the first file on the shown page, confirms the delete dialog: it goes, the other stays. */
    private static void deleteOneOf(FragmentActivity activity, File[] listed) {
        View page = shownPage(activity).getView();
        RecyclerView list = page.findViewById(R.id.file_list);
        // The page must show one row per file passed in.
        waitUntil(() -> list.getChildCount() == listed.length);
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View delete = page.findViewById(R.id.delete_button);
        // The delete button must be enabled once a row is ticked.
        assertTrue(delete.isEnabled());
        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        // Waits until either file is gone, then requires the other to remain. Every caller passes
        // exactly two files, so indexes 0 and 1 exist.
        waitUntil(() -> !listed[0].exists() || !listed[1].exists());
        assertTrue(listed[0].exists() || listed[1].exists());
    }

    private static Fragment shownPage(FragmentActivity activity) {
        // A one-element array carries the result out of the lambda.
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The last fragment found with a visible hint and a view wins; ViewPager's adapter
                // sets that hint on the current page.
                if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                    shown[0] = fragment;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent may be null, as for the scan screens.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    private static File file(String path, int bytes, int daysOld) throws IOException {
        // Paths are resolved under Robolectric's external storage directory.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Fails only if the parent is neither an existing directory nor creatable.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // Backdates the modified time by daysOld days; 40 days gives 3,456,000,000 ms before now.
        // A false return from setLastModified fails the test.
        assertTrue(file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld)));
        return file;
    }
}
