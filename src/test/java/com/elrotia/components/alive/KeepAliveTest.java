/*
 * Checks that the application start has enqueued unique work named "keepLive" and a platform job
 * for it. It then runs that work directly and waits for LocalService to be started. The wait polls
 * up to 100 times, 50 ms apart, idling the main looper and draining the started-services queue
 * each round, so it gives up after about five seconds.
 */
package com.elrotia.components.alive;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.elrotia.components.alive.service.LocalService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    /** The program's start queues the keep-alive worker; when the platform runs its job, the worker starts LocalService. */
    @Test
    public void startQueuesTheWorkerAndItsRunStartsTheKeepAliveService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("keepLive").get();
        assertEquals(1, infos.size());
        // A pending JobScheduler job shows WorkManager handed the work to the platform scheduler.
        assertFalse(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());

        // What SystemJobService does when the platform's job fires.
        WorkManagerImpl.getInstance(app).startWork(infos.get(0).getId().toString());
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Each polled intent is removed from the queue, so unrelated services started first
            // are skipped and not seen again.
            for (Intent next = shadowOf(app).getNextStartedService(); next != null && started == null;
                    next = shadowOf(app).getNextStartedService()) {
                if (LocalService.class.getName().equals(next.getComponent().getClassName())) {
                    started = next;
                }
            }
        }
        assertNotNull(started);
    }
}
