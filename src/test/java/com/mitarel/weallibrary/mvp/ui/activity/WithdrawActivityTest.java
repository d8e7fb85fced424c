/*
 * Each test runs against the loopback points server started fresh on port 18080. setUp logs a
 * device in and stores a bound account in SessionManager, and tearDown stops the server. The
 * helpers come from WealFragmentTest: await polls a condition for up to 10 seconds while idling
 * the main looper. ledger reads the total straight from the server, or -1 when it cannot be
 * reached. Points are put on the ledger before WithdrawActivity is built, so its points text can
 * be awaited against the ledger.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.await;
import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.ledger;
import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.mvp.ui.dialog.PointNotEnoughDialog;
import com.mitarel.weallibrary.mvp.ui.dialog.WithdrawDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import loopback.PointsServer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing against the loopback points server with too few points: the shortfall shows and the
 * ledger stays. (A withdraw that goes through runs from the start in WealFragmentTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private ActivityController<WithdrawActivity> controller;

    @Before
    public void setUp() throws Exception {
        PointsServer.start(18080);
        MitaRelUtils.release();
        login("device-withdraw");
        // What WXEntryActivity stores after a WeChat authorisation.
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setOpenId("wx-open-1");
        session.setNickname("Tester");
    }

    @After
    public void tearDown() {
        PointsServer.stop();
    }

    /** Points the way a user earns them: the day's sign-in (100). */
    private void earn() throws InterruptedException {
        // The callback is null; the test waits on the ledger rather than on the call's result.
        WealManager.getInstance().pointsCheckin(null);
        await(() -> ledger() == 100);
    }

    private TextView text(int id) {
        return controller.get().findViewById(id);
    }

    /**
     * Searches only the activity's top-level fragments, unlike the helper in WealFragmentTest,
     * which also searches child fragments.
     */
    private <T extends Fragment> T dialog(Class<T> type) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void tooFewPointsShowTheShortfallAndLeaveTheLedger() throws Exception {
        earn();
        controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        // Waits for the screen to show the ledger's 100 before submitting, so the check runs
        // against loaded points.
        await(() -> "100".equals(text(R.id.points).getText().toString()));

        text(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(PointNotEnoughDialog.class));
        // The ledger is read from the server after the dialog shows, so an unchanged 100 means no
        // withdraw was made.
        assertEquals(100, ledger());

        // Back leaves the shortfall shown, and so does turning the phone.
        dialog(PointNotEnoughDialog.class).requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(PointNotEnoughDialog.class));
        // recreate rebuilds the activity; finding the dialog again means the fragment manager
        // restored it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(PointNotEnoughDialog.class));
    }

    @Test
    public void theChosenAmountIsWithdrawnAfterItsVideos() throws Exception {
        // Two withdraw rewards of 500: the second amount, 1000 points after two videos.
        WealManager.getInstance().pointsExecute("WITHDRAW_REWARD", null);
        WealManager.getInstance().pointsExecute("WITHDRAW_REWARD", null);
        await(() -> ledger() == 1000);
        controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        await(() -> "1000".equals(text(R.id.points).getText().toString()));
        RecyclerView amounts = controller.get().findViewById(R.id.coinsList);
        // Position 1 is the second amount in the list; its holder must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Each round taps submit, confirms in the withdraw dialog, and backgrounds and restores
        // the page; the real sleep gives work off the main thread time to finish.
        for (int video = 0; video < 2; video++) {
            text(R.id.submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dialog(WithdrawDialog.class).getView().findViewById(R.id.confirm).performClick();
            // The video covers the page while it plays.
            controller.pause().stop().restart().resume();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A ledger of 0 shows the whole 1000 was taken after both videos.
        await(() -> ledger() == 0);
    }

    @Test
    public void submitWithoutTheTaskListShowsNothing() throws Exception {
        // With the server stopped before the activity is built, nothing it requests can arrive,
        // and submit must not show the shortfall dialog.
        PointsServer.stop();
        controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        text(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(PointNotEnoughDialog.class));
    }
}
