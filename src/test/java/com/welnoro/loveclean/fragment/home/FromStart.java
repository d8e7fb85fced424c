package com.welnoro.loveclean.fragment.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zalderex.superloveclean.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** A user's way through the app from its main screen: screens it opens, prompts it answers. */
public class FromStart {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The main screen as the splash opens it; the consent dialog is agreed to. */
    MVPMainActivity main() throws ReflectiveOperationException {
        // The permission library's request thread outlives a test and may still wait on the
        // last one's screens; each test starts it afresh, as each start of the app does.
        Field requests = Class.forName("com.yanzhenjie.permission.bridge.RequestManager").getDeclaredField("sManager");
        requests.setAccessible(true);
        requests.set(null, null);
        // The screens loop their animations: frames then come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        MVPMainActivity main = open(MVPMainActivity.class, null);
        DialogFragment consent = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dynamic");
        ((CheckBox) consent.requireDialog().findViewById(R.id.checkbox)).setChecked(true);
        consent.requireDialog().findViewById(R.id.dialog_positive_button).performClick();
        return main;
    }

    /** Answers the system's permission prompt that the app opened. */
    void answerPrompt(boolean allow) {
        Activity bridge = open(BridgeActivity.class, waitForStart(BridgeActivity.class));
        String[] asked = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, asked, results);
        // The answer goes back by broadcast to the library's request thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.get();
    }

    <T extends Activity> T openNext(Class<T> type) {
        return open(type, waitForStart(type));
    }

    /** The user switches to another app from the screen on top and comes back to it. */
    void leaveAndReturn() {
        opened.get(0).pause().stop();
        opened.get(0).restart().resume();
    }

    void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the clock on until the app starts the given screen; other starts are passed over. */
    static Intent waitForStart(Class<? extends Activity> target) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static File write(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
