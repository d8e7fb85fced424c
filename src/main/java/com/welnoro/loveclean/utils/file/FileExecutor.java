package com.welnoro.loveclean.utils.file;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the file scans and deletions; tasks run in the order queued.
 */
public class FileExecutor {

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    private FileExecutor() {
        throw new IllegalStateException("Utility class: " + FileExecutor.class.getName());
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Drops the tasks still waiting; a task already running finishes.
     */
    public static void removeAll() {
        EXECUTOR.getQueue().clear();
    }
}
