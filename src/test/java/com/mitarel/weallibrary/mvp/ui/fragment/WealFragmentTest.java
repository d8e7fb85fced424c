/*
 * End-to-end tests of the welfare tab against the loopback points server on port 18080. setUp
 * follows the real launch: it builds the launcher activity and waits for it to start
 * MVPMainActivity. It then dismisses the "Dynamic" dialog fragment, waits for the login token and
 * selects tab 2 to reach the WealFragment. The static helpers are shared with
 * WithdrawActivityTest. await polls under a 10 second limit while idling the main looper. server
 * posts an action with the current token to the address stored as MAIN_URL, and ledger reads
 * totalPoints from it. Screens the program opens are built by hand from the intents it starts,
 * through nextStarted and startNext.
 */
package com.mitarel.weallibrary.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawActivity;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsCollectedDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PointNotEnoughDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.WithdrawDialog;
import com.welnoro.loveclean.activity.FinishActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import loopback.PointsServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The welfare tab from the start, against the loopback points server: the main screen logs in,
 * the tab signs in, and what the screen shows is what the ledger holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WealFragmentTest {
    private ActivityController<MVPMainActivity> main;
    private WealFragment fragment;

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time, because the server answers on other threads that idling
        // the looper does not wait for.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            // The 10 ms real sleep yields to background work, and the next idle runs whatever that
            // work posted back.
            Thread.sleep(10);
        }
    }

    /** Asks the server itself, as a client of its own. */
    public static JsonObject server(String action) throws Exception {
        // Every request carries the token from DataManager, so the server answers for the same
        // account the app logged in with.
        String body = "{\"token\":\"" + DataManager.getInstance().getToken() + "\",\"action\":\"" + action + "\",\"data\":{}}";
        Request request = new Request.Builder().url(SPUtils.getString("MAIN_URL"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response even when parsing fails, and the 5 s read timeout
        // keeps a stalled server from hanging the test.
        try (Response response = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public static int ledger() {
        try {
            return server("points.info").get("totalPoints").getAsInt();
        } catch (Exception e) {
            // -1 never equals a real point count, so an await on ledger keeps polling until the
            // server answers or time runs out.
            return -1;
        }
    }

    /** The device login that the main screen makes at start. */
    public static void login(String deviceId) throws InterruptedException {
        // Clearing the token first makes the await below wait for this login's token rather than
        // an earlier one.
        DataManager.getInstance().setToken(null);
        WealManager.getInstance().login(deviceId, 8, RuntimeEnvironment.getApplication(), null);
        await(() -> DataManager.getInstance().getToken() != null);
    }

    @Before
    public void setUp() throws Exception {
        PointsServer.start(18080);
        // The program's start: the launcher's splash runs to the main screen, whose presenter logs the device in.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is loaded by name from the launch intent, so the test starts from
        // whatever the manifest declares as the launcher.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MVPMainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MVPMainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("Dynamic")).dismiss();
        await(() -> DataManager.getInstance().getToken() != null);
        TabLayout tabs = main.get().findViewById(com.zalderex.superloveclean.R.id.tab_layout);
        // Tab index 2 is selected; the loop below then finds the WealFragment by type among the
        // activity's fragments, the last match winning.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof WealFragment) fragment = (WealFragment) f;
        }
        assertNotNull("the welfare tab shows", fragment);
    }

    @After
    public void tearDown() {
        PointsServer.stop();
    }

    /** Text of a header view, "" until the list has laid the header out. */
    private String text(int id) {
        TextView view = fragment.getView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Child fragment managers are searched one level deep, for dialogs shown by a fragment
            // such as the tab.
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    private static void pass(long ms) {
        // idleFor advances the looper's clock, so delayed posts due within ms run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent nextStarted(Activity from) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round advances 500 ms of looper time, while the 10 second limit is real time.
            pass(500);
            Intent next = shadowOf(from).getNextStartedActivity();
            // Activities started through the application context land on the application's queue,
            // not the activity's, so both queues are checked.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
    }

    private static Activity startNext(Activity from) throws Exception {
        Intent next = nextStarted(from);
        // The next screen is built with the intent it was started with, so its extras reach it as
        // in the running program.
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The result page's interstitial stand-in is a dialog with a "Close" button; closing it ends the ad. */
    private static void closeAd() throws InterruptedException {
        ArrayList<View> close = new ArrayList<>();
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // findViewsWithText appends to close, so matches from every showing dialog
                // accumulate across polls, and the first one is clicked.
                if (d.isShowing()) d.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
            }
            return !close.isEmpty();
        });
        close.get(0).performClick();
    }

    private String taskButton(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // Position 1 is taken as the first task row; the result is "" until that row has been laid
        // out.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.btn)).getText().toString();
    }

    @Test
    public void signInDoubleByVideoTaskAndWithdrawFromTheStart() throws Exception {
        // The tab checks in: 100 points, shown with the "+100" dialog and the doubling offer.
        await(() -> "100".equals(text(R.id.integral)) && text(R.id.sign).equals(fragment.getString(R.string.sign_double)));
        // The ledger is read from the server, so this checks the tab's 100 against what was
        // actually stored.
        assertEquals(100, ledger());
        assertNotNull(dialog(main.get(), PointsDialog.class));
        dialog(main.get(), PointsDialog.class).dismiss();

        // Doubling by a rewarded video: the first tap plays it, and the "+100" dialog does not come back.
        fragment.getView().findViewById(R.id.sign).performClick();
        // no_remind as the sign button's text marks the doubling as used.
        await(() -> "200".equals(text(R.id.integral)) && text(R.id.sign).equals(fragment.getString(R.string.no_remind)));
        assertEquals(200, ledger());
        assertNull(dialog(main.get(), PointsDialog.class));

        // A task's button runs its tool (junk clean) through to the result page, whose ad grants the task's points.
        RecyclerView list = fragment.getView().findViewById(R.id.listView);
        await(() -> taskButton(list).equals(fragment.getString(R.string.task_go)));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn).performClick();
        // Main is paused and stopped as the platform would do when the tool screen covers it.
        main.pause().stop();
        Activity tool = startNext(main.get());
        assertTrue(tool instanceof RubbishActivity);
        // Two steps: the tool starts a further screen, which starts the result page.
        Activity result = startNext(startNext(tool));
        assertTrue(result instanceof FinishActivity);
        closeAd();
        // 400 is the 200 from signing in and doubling plus the task's 200.
        await(() -> ledger() == 400 && dialog((FragmentActivity) result, PointsCollectedDialog.class) != null);
        result.finish();
        // restart and resume bring the main screen back to the foreground, as returning from the
        // result page would.
        main.restart().resume();

        // The withdraw row, with the account bound (what WXEntryActivity stores after a WeChat authorisation):
        // 300 points and one video for the first amount.
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setOpenId("wx-open-1");
        session.setNickname("Tester");
        fragment.getView().findViewById(R.id.canLayout).performClick();
        main.pause().stop();
        WithdrawActivity withdraw = (WithdrawActivity) startNext(main.get());
        TextView points = withdraw.findViewById(R.id.points);
        await(() -> "400".equals(points.getText().toString()));
        // One second of looper time passes before the tap, so work the page scheduled after
        // loading has run.
        pass(1000);
        withdraw.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(withdraw, WithdrawDialog.class).getView().findViewById(R.id.confirm).performClick();
        await(() -> "100".equals(points.getText().toString()));
        // 400 less the 300 of the first amount leaves 100.
        assertEquals(100, ledger());
        // The server's own withdraw check reports succeed false after this withdraw.
        assertFalse(server("points.withdraw.check").get("succeed").getAsBoolean());
        // The same WithdrawDialog is expected to switch its title to withdraw_success once the
        // withdraw completes.
        await(() -> {
            WithdrawDialog done = dialog(withdraw, WithdrawDialog.class);
            return done != null && done.getView() != null && ((TextView) done.getView().findViewById(R.id.title)).getText()
                    .toString().equals(withdraw.getString(R.string.withdraw_success));
        });
        // A second tap finds the 100 points left too few.
        withdraw.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(withdraw, PointNotEnoughDialog.class));

        // Back on the tab, it shows the ledger and the task waiting to be doubled.
        withdraw.finish();
        main.restart().resume();
        await(() -> "100".equals(text(R.id.integral)) && taskButton(list).equals(fragment.getString(R.string.task_double)));
    }

    @Test
    public void aSecondSignInTheSameDayIsAnsweredAsDone() throws Exception {
        // Waits for both the sign-in credit and its dialog, so the dismiss below has a dialog to
        // dismiss.
        await(() -> "100".equals(text(R.id.integral)) && dialog(main.get(), PointsDialog.class) != null);
        RecyclerView days = fragment.getView().findViewById(R.id.signRecycler);
        // Seven day cells are expected in the sign-in row before continuing.
        await(() -> days.getAdapter().getItemCount() == 7);
        dialog(main.get(), PointsDialog.class).dismiss();

        // Coming back to the tab checks in again.
        main.pause().resume();
        // This direct check-in by the test is itself a second attempt that day and is answered
        // with succeed false; the pause and resume above make the tab try again too.
        assertFalse(server("points.checkin").get("succeed").getAsBoolean());
        // Alternating looper time and real sleep gives the tab's own repeated check-in time to be
        // answered and handled before the checks below.
        pass(300);
        Thread.sleep(300);
        pass(300);
        // The points stay at 100 and no points dialog opens, so a refused check-in neither credits
        // nor announces points.
        assertEquals("100", text(R.id.integral));
        assertNull(dialog(main.get(), PointsDialog.class));
        assertEquals(100, ledger());
        // todayCheckedIn being true shows that the day's first check-in stays recorded.
        assertTrue(server("points.checkin.info").get("todayCheckedIn").getAsBoolean());
    }
}
