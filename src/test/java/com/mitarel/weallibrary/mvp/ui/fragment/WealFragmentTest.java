package com.mitarel.weallibrary.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitarel.weallibrary.DataManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.mvp.ui.dialog.PointsDialog;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.utils.RedEnvelopeUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.nbmediation.sdk.core.NmManager;

import loopback.PointsServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The welfare tab against the loopback points server: what the screen shows is what the ledger
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WealFragmentTest {
    private ActivityController<AppCompatActivity> controller;
    private WealFragment fragment;

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Asks the server itself, as a client of its own. */
    public static JsonObject server(String action) throws Exception {
        String body = "{\"token\":\"" + DataManager.getInstance().getToken() + "\",\"action\":\"" + action + "\",\"data\":{}}";
        Request request = new Request.Builder().url(SPUtils.getString("MAIN_URL"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The device login that the main screen makes at start. */
    public static void login(String deviceId) throws InterruptedException {
        DataManager.getInstance().setToken(null);
        WealManager.getInstance().login(deviceId, 8, RuntimeEnvironment.getApplication(), null);
        await(() -> DataManager.getInstance().getToken() != null);
    }

    @Before
    public void setUp() throws Exception {
        PointsServer.start(18080);
        MitaRelUtils.release();
        SPUtils.pushString("REWARDED_ID", "rewarded-weal");
        loadVideo("rewarded-weal");
        login("device-weal");
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = WealFragment.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        PointsServer.stop();
    }

    /** A video is loaded for the placement, as the ad SDK has one after its first request. */
    public static void loadVideo(String placement) {
        NmManager.getInstance().isRewardedVideoReady(placement);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of a header view, "" until the list has laid the header out. */
    private String text(int id) {
        TextView view = fragment.getView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private String integral() {
        return text(R.id.integral);
    }

    private int pointsDialogs() {
        int n = 0;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) if (f instanceof PointsDialog) n++;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) if (f instanceof PointsDialog) n++;
        return n;
    }

    @Test
    public void signInShowsTheLedgerAndAVideoDoublesIt() throws Exception {
        await(() -> "100".equals(integral()) && text(R.id.sign).equals(fragment.getString(R.string.sign_double)));
        assertEquals(100, server("points.info").get("totalPoints").getAsInt());
        assertEquals(1, pointsDialogs());

        fragment.getView().findViewById(R.id.sign).performClick();
        await(() -> "200".equals(integral()));
        assertEquals(200, server("points.info").get("totalPoints").getAsInt());
        await(() -> text(R.id.sign).equals(fragment.getString(R.string.no_remind)));
    }

    @Test
    public void aSecondSignInTheSameDayIsAnsweredAsDone() throws Exception {
        await(() -> "100".equals(integral()) && pointsDialogs() == 1);
        RecyclerView days = fragment.getView().findViewById(R.id.signRecycler);
        await(() -> days.getAdapter().getItemCount() == 7);

        controller.pause().resume();
        assertFalse(server("points.checkin").get("succeed").getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", integral());
        assertEquals(1, pointsDialogs());
        assertEquals(100, server("points.info").get("totalPoints").getAsInt());
        assertTrue(server("points.checkin.info").get("todayCheckedIn").getAsBoolean());
    }

    @Test
    public void aTaskRunsItsToolAndItsPointsAreTaken() throws Exception {
        await(() -> "100".equals(integral()));
        RecyclerView list = fragment.getView().findViewById(R.id.listView);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn).performClick();

        Context context = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        if (started == null) started = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RubbishActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("WELFARE_TASKS", false));

        // The result page of the tool grants the points of the stored task.
        RedEnvelopeUtils.getPointAndContinueWatchVideo((Integer) SharePreferenceUtil.get(context, "TASK_ID", 0));
        await(() -> {
            try {
                return server("points.info").get("totalPoints").getAsInt() == 300;
            } catch (Exception e) {
                return false;
            }
        });

        controller.pause().resume();
        await(() -> "300".equals(integral()));
        await(() -> list.findViewHolderForAdapterPosition(1) != null && ((TextView) list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.btn)).getText().toString().equals(fragment.getString(R.string.task_double)));
    }
}
