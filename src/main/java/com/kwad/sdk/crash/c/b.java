/*
 * Lays out per-instance crash file names and hands batches of existing dump files to a subclass. A
 * random id, fixed once in the static initializer, prefixes the .dump, .log and .jtrace names that
 * a(File, e, c) builds in the given directory together with the counter d_3, so all instances in
 * the process share one prefix. b() lists .dump files and, when more than two exist, passes them
 * to the abstract a(File[], CountDownLatch) and waits up to one second. b(File) passes a dump's
 * grandparent directory and the static directory set by a(File) to g.a.
 */
package com.kwad.sdk.crash.c;

import com.kwad.sdk.crash.e;
import com.kwad.sdk.crash.utils.g;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class b {

    /**
     * Random UUID created once per class load, so every instance in the process writes its files
     * under the same prefix.
     */
    public static final String a_4;

    public static File b;

    protected AtomicInteger d_3;

    protected File e;
    protected File f_3;
    protected File g_4;
    protected File h;
    protected File i;
    protected e c_3;
    protected com.kwad.sdk.crash.report.c j;

    static {
        a_4 = UUID.randomUUID().toString();
    }

    public b() {
        d_3 = new AtomicInteger();
    }

    /**
     * Must run before b(File) can do anything, because b(File) returns at once while this static
     * is null.
     */
    public static void a(File exDir) {
        b = exDir;
        if (!exDir.exists()) {
            b.mkdirs();
        }
    }

    public final com.kwad.sdk.crash.report.c a() {
        return j;
    }

    public void a(File dir, e config, com.kwad.sdk.crash.report.c reportInfo) {
        e = dir;
        if (!dir.exists()) {
            e.mkdirs();
        }

        // d_3 is only read here, not changed; with a fresh counter at 0 the three names are
        // <uuid>-0.dump, <uuid>-0.log and <uuid>-0.jtrace.
        f_3 = new File(e, a_4 + "-" + d_3 + ".dump");
        g_4 = new File(e, a_4 + "-" + d_3 + ".log");
        h = new File(e, a_4 + "-" + d_3 + ".jtrace");
        this.c_3 = config;
        this.j = reportInfo;
    }

    protected abstract int c();

    protected abstract void a(File[] files, CountDownLatch countDownLatch);

    void b() {
        File[] dump = e.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".dump");
            }
        });

        // listFiles returns null when e is not a readable directory, and 0 to 2 dumps are left
        // alone. The latch holds one count per file, so await returns once the subclass has
        // counted down for every file, or after one second; its result is not checked.
        if (dump != null && dump.length > 2) {
            CountDownLatch countDownLatch = new CountDownLatch(dump.length);
            a(dump, countDownLatch);
            try {
                countDownLatch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                com.kwad.sdk.core.d.a.b(e);
            }
        }
    }

    void b(File dest) {
        if (b == null) {
            return;
        }

        if (!b.exists()) {
            b.mkdirs();
        }

        try {
            // Copies from dest's grandparent, so dest must have both a parent and a grandparent
            // directory.
            g.a(dest.getParentFile().getParentFile(), b);
        } catch (IOException e) {
            com.kwad.sdk.core.d.a.b(e);
        }
    }
}
