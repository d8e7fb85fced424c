/*
 * Runs the junk cleaner in Robolectric, from the home tab's scan through deletion, the animation
 * and the result screen. Files of known sizes are written under external storage, and the
 * scanner's static root is pointed at that folder by reflection. The home fragment scans into the
 * static Constant.RUBBISH_LIST, which the clean screen then reads. Other tests cover a scan that
 * finds nothing, leaving before the countdown ends, and the result page's contents for the
 * junk-clean type. Choreographer pausing and explicit looper idling set how far the main clock
 * moves.
 */
package com.welnoro.loveclean.activity;

import static com.welnoro.loveclean.activity.ToolsTest.waitFor;
import static com.welnoro.loveclean.fragment.home.FromStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welnoro.loveclean.adapter.banner.RubbishCleanViewHolder;
import com.welnoro.loveclean.common.Constant;
import com.welnoro.loveclean.fragment.home.HomeFragmentNew;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.file.FileRubbish;
import com.welnoro.loveclean.utils.file.FileUtil;
import com.youth.banner.Banner;
import com.zalderex.superloveclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RubbishCleanTest {

    /**
     * Creates missing parent folders and writes the given number of zero bytes; a count of 0
     * leaves an empty file.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void homeScanShowsTheJunkAndTheCleanDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the scan is allowed to read and delete files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A package is installed so the cache folder under Android/data is named after an
        // installed app.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);

        File root = Environment.getExternalStorageDirectory();
        // The junk adds up to a 500-byte cache file, a 100-byte log, a 300-byte apk, an empty file
        // and an empty folder. The 200-byte photo must survive the clean.
        File cache = write(new File(root, "Android/data/com.example.game/cache/a.tmp"), 500);
        File log = write(new File(root, "logs/app.log"), 100);
        File apk = write(new File(root, "Download/old.apk"), 300);
        File emptyFile = write(new File(root, "notes/empty.txt"), 0);
        File emptyDir = new File(root, "EmptyDir");
        emptyDir.mkdirs();
        File photo = write(new File(root, "DCIM/photo.jpg"), 200);
        // The scanner keeps the storage root it saw first; this test's storage is a new folder.
        Field rootPath = FileRubbish.class.getDeclaredField("rootPath");
        rootPath.setAccessible(true);
        // The field is static, so null is passed as the target object.
        rootPath.set(null, root.getAbsolutePath());
        // A folder's length is whatever the filesystem reports, not a fixed zero, so the
        // empty-items size is read rather than assumed.
        long empty = emptyDir.length();
        // The expected total is 900 bytes plus the empty folder's length. The formatted size is
        // split on "-", and part 1 is later compared with the unit label.
        String[] shown = FileUtil.formatFileSize(500 + empty + 100 + 300).split("-");

        // The home tab scans when its banner shows the junk page.
        Constant.RUBBISH_LIST.clear();
        // A bare AppCompatActivity hosts the home fragment; commitNow attaches it at once, so its
        // views exist before waiting starts.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentNew.newInstance()).commitNow();
        waitFor(() -> Constant.RUBBISH_LIST.size() == 4, 5);
        // The host is torn down before the clean screen opens, so only one screen works on the
        // shared list.
        host.pause().stop().destroy();

        // The clean screen shows the total and the four categories the home scan found.
        ActivityController<RubbishActivity> rubbish = Robolectric.buildActivity(RubbishActivity.class).setup();
        TextView unit = rubbish.get().findViewById(R.id.total_unit);
        assertEquals(shown[1], unit.getText().toString());
        long[] sizes = new long[4];
        for (int i = 0; i < 4; i++) {
            RubbishUiModel model = Constant.RUBBISH_LIST.get(i);
            // getMb returns the byte counts written above. The order is cache 500, empty items,
            // log 100, apk 300.
            sizes[i] = model.getMb();
        }
        assertEquals(500, sizes[0]);
        assertEquals(empty, sizes[1]);
        assertEquals(100, sizes[2]);
        assertEquals(300, sizes[3]);
        RecyclerView list = rubbish.get().findViewById(R.id.lrv_linear);
        assertEquals(4, list.getAdapter().getItemCount());

        // Six seconds of main-looper clock let the clean screen's countdown run out and cleaning
        // begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Cleaning may finish on another thread, so deletion is polled rather than checked once.
        waitFor(() -> !cache.exists() && !log.exists() && !apk.exists() && !emptyFile.exists() && !emptyDir.exists(), 5);
        assertTrue(photo.exists());

        Intent animation = shadowOf(rubbish.get()).getNextStartedActivity();
        assertEquals(RubbishAnimationActivity.class.getName(), animation.getComponent().getClassName());
        ActivityController<RubbishAnimationActivity> anim = Robolectric.buildActivity(RubbishAnimationActivity.class, animation).setup();
        // the user switches away during the animation and comes back
        anim.pause().stop();
        anim.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent finish = shadowOf(anim.get()).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // The result screen is opened with type "2001" for this clean.
        assertEquals("2001", finish.getStringExtra(FinishActivity.EXTRA_FINISH_TYPE));
        // The size stored in preferences is at least this run's total: 900 bytes plus the empty
        // folder's length.
        assertTrue((Long) SharePreferenceUtil.get(app, "SP_CACHE_SETTING_SIZE", 0L) >= 500 + empty + 100 + 300);
    }

    @Test
    public void homeScanThatFindsNoJunkShowsZeroAndTheCleanButton() throws Exception {
        // The junk page loops its animation: frames then come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The root points at fresh external storage with no junk files written, so the scan finds
        // nothing.
        Field rootPath = FileRubbish.class.getDeclaredField("rootPath");
        rootPath.setAccessible(true);
        rootPath.set(null, Environment.getExternalStorageDirectory().getAbsolutePath());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentNew.newInstance()).commitNow();
        // The banner turns to its junk page.
        waitUntil(() -> {
            Banner<?, ?> banner = host.get().findViewById(R.id.banner);
            if (banner == null) return false;
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
            return page instanceof RubbishCleanViewHolder
                    && page.itemView.findViewById(R.id.btn_clean_now).getVisibility() == View.VISIBLE
                    && "0".equals(((TextView) page.itemView.findViewById(R.id.tv_size)).getText().toString());
        });
        host.pause().stop().destroy();
    }

    @Test
    public void leavingTheCleanScreenBeforeItsCountdownEndsOpensNothing() {
        // The looping animation's frames would move the clock, and end the countdown, before the user leaves.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RubbishActivity> rubbish = Robolectric.buildActivity(RubbishActivity.class).setup();
        // Leaving through back and then destroying happens before any clock moves, so the
        // countdown has not yet ended.
        rubbish.get().onBackPressed();
        rubbish.pause().stop().destroy();
        // Six seconds covers the countdown; if it still fired after destroy, the animation screen
        // would be started now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Every intent started through the application is drained, and none may be the animation
        // screen.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(RubbishAnimationActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void resultPageShowsTheTitleAndRecommendationsOfItsType() {
        // The result screen is opened directly with the junk-clean type, with no clean run first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinishActivity.class)
                .putExtra(FinishActivity.EXTRA_FINISH_TYPE, FinishActivity.EVENT_TYPE_RUBBISH_CLEAN);
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView bigTitle = finish.findViewById(R.id.big_title);
        assertEquals(finish.getString(R.string.finish_cache_big_title), bigTitle.getText().toString());
        RecyclerView tools = finish.findViewById(R.id.rv_recommend_list);
        // The first row of the recommendation list holds a nested list of four tool tiles.
        RecyclerView tiles = (RecyclerView) tools.getLayoutManager().findViewByPosition(0).findViewById(R.id.tool_chest_list);
        assertEquals(4, tiles.getAdapter().getItemCount());
        RecyclerView cards = finish.findViewById(R.id.finish_lrv_linear);
        // the header plus the four recommended tools
        assertEquals(5, cards.getAdapter().getItemCount());
    }
}
