/*
 * Runs the home tab's junk clean end to end. An installed package and sized files under external
 * storage give the scan known junk. The banner's junk page must show the expected size. After the
 * clean, the test checks the result screen's finish type and title, and which files remain. The
 * package's cache file, a log, an apk in Download and an empty folder must go; a photo under DCIM
 * must stay.
 */
package com.welnoro.loveclean.fragment.home;

import static com.welnoro.loveclean.fragment.home.FromStart.waitForStart;
import static com.welnoro.loveclean.fragment.home.FromStart.waitUntil;
import static com.welnoro.loveclean.fragment.home.FromStart.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.activity.RubbishAnimationActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.adapter.banner.RubbishCleanViewHolder;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.youth.banner.Banner;
import com.zalderex.superloveclean.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's junk clean from the start: the storage prompt after the consent, the junk size on
 * the banner's first page, the clean, and the result page. FileRubbish keeps the storage root of
 * its first scan in a JVM, so this class holds the one test that scans.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFromStartTest {

    private final FromStart user = new FromStart();

    @After
    public void closeScreens() {
        user.close();
    }

    @Test
    public void homeShowsJunkSizeAndCleanDeletesItUpToResultPage() throws Exception {
        // Installs the package whose name appears in the cache path below, so that data folder
        // belongs to an installed app.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        File[] junk = {write("Android/data/com.example.game/cache/a.tmp", 500),
                write("logs/app.log", 100), write("Download/old.apk", 300)};
        File emptyDir = new File(Environment.getExternalStorageDirectory(), "EmptyDir");
        assertTrue(emptyDir.mkdirs());
        File photo = write("DCIM/photo.jpg", 200);
        // The expected total adds the empty folder's own File.length to 500 + 100 + 300 bytes.
        // Splitting the result at the dash gives the number for tv_size and the unit for tv_unit.
        String[] size = FileUtil.formatFileSize(500 + emptyDir.length() + 100 + 300).split("-");

        MVPMainActivity main = user.main();
        user.answerPrompt(true);

        // The banner turns to its ad page and back: the user waits for the junk page.
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // A one-slot array lets the lambda hand the matched page back out.
        View[] shown = new View[1];
        waitUntil(() -> {
            // The ViewPager2's first child is its inner RecyclerView. The holder at the current
            // item is the page on screen, or null while that page is not laid out.
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
            shown[0] = page == null ? null : page.itemView;
            // Passes only when the shown page is the junk page, its clean button is visible and
            // the size matches. The wait therefore rides out the banner turning to other pages.
            return page instanceof RubbishCleanViewHolder
                    && shown[0].findViewById(R.id.btn_clean_now).getVisibility() == View.VISIBLE
                    && size[0].equals(((TextView) shown[0].findViewById(R.id.tv_size)).getText().toString());
        });
        assertEquals(size[1], ((TextView) shown[0].findViewById(R.id.tv_unit)).getText().toString());

        shown[0].findViewById(R.id.btn_clean_now).performClick();
        user.openNext(RubbishActivity.class);
        user.openNext(RubbishAnimationActivity.class);
        // The finish intent is checked before it is opened, so its finish type extra can be
        // compared with the fixed code.
        Intent result = waitForStart(FinishActivity.class);
        assertEquals("2001", result.getStringExtra(FinishActivity.EXTRA_FINISH_TYPE));
        FinishActivity finish = user.open(FinishActivity.class, result);
        TextView title = finish.findViewById(R.id.big_title);
        assertEquals(finish.getString(R.string.finish_cache_big_title), title.getText().toString());
        // Every junk file and the empty folder must be gone while the photo stays, so the clean
        // removed only what it counted.
        for (File file : junk) {
            assertFalse(file.getPath(), file.exists());
        }
        assertFalse(emptyDir.exists());
        assertTrue(photo.exists());
    }
}
