package com.mitarel.weallibrary.mvp.ui.activity;

import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.await;
import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.loadVideo;
import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.login;
import static com.mitarel.weallibrary.mvp.ui.fragment.WealFragmentTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.SessionManager;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing against the loopback points server: the video count, then the ledger and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private ActivityController<WithdrawActivity> controller;

    @Before
    public void setUp() throws Exception {
        PointsServer.start(18080);
        MitaRelUtils.release();
        SPUtils.pushString("REWARDED_ID", "rewarded-withdraw");
        loadVideo("rewarded-withdraw");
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

    /** Points the way a user earns them: the day's sign-in (100), then a task (200). */
    private void earn(boolean task) throws InterruptedException {
        WealManager.getInstance().pointsCheckin(null);
        if (task) WealManager.getInstance().pointsAction("1", null);
        await(() -> {
            try {
                return server("points.info").get("totalPoints").getAsInt() == (task ? 300 : 100);
            } catch (Exception e) {
                return false;
            }
        });
    }

    private TextView text(int id) {
        return controller.get().findViewById(id);
    }

    private <T extends Fragment> T dialog(Class<T> type) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void withdrawAfterTheVideoTakesThePointsFromTheLedger() throws Exception {
        earn(true);
        controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        await(() -> "300".equals(text(R.id.points).getText().toString()));

        text(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawDialog need = dialog(WithdrawDialog.class);
        assertNotNull(need);
        need.getView().findViewById(R.id.confirm).performClick();

        await(() -> "0".equals(text(R.id.points).getText().toString()));
        assertEquals(0, server("points.info").get("totalPoints").getAsInt());
        assertFalse(server("points.withdraw.check").get("succeed").getAsBoolean());
        await(() -> dialog(WithdrawDialog.class) != null && dialog(WithdrawDialog.class).getView() != null
                && ((TextView) dialog(WithdrawDialog.class).getView().findViewById(R.id.title)).getText().toString()
                .equals(controller.get().getString(R.string.withdraw_success)));
    }

    @Test
    public void tooFewPointsShowTheShortfallAndLeaveTheLedger() throws Exception {
        earn(false);
        controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        await(() -> "100".equals(text(R.id.points).getText().toString()));

        text(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(PointNotEnoughDialog.class));
        assertEquals(100, server("points.info").get("totalPoints").getAsInt());
    }
}
