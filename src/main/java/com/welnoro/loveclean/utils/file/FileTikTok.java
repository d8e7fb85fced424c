package com.welnoro.loveclean.utils.file;

import android.os.Environment;

import androidx.core.util.Pair;

import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TikTok's cache in three categories, each a folder of the app's data: the cache (3001), the
 * short-video cache (3002) and the short-video files (3003). scanner() sums them, posting 1010
 * (current file, running total) per file; clearFolder() deletes one category's files.
 */
public class FileTikTok {

    public static final int EVENT_CACHE = 3001;
    public static final int EVENT_VIDEO_CACHE = 3002;
    public static final int EVENT_VIDEO_FILE = 3003;

    private static final String APP_DATA = "/Android/data/com.ss.android.ugc.aweme/";
    private static final String[] FOLDERS = {"cache", "files/videocache", "files/video"};

    /**
     * Set by stop(): the scan ends and posts no more progress.
     */
    public static volatile boolean flag = false;

    private static final AtomicInteger stopCount = new AtomicInteger();

    private static long totalLength = 0;

    private static File folder(int ev) {
        return new File(Environment.getExternalStorageDirectory() + APP_DATA + FOLDERS[ev - EVENT_CACHE]);
    }

    /**
     * Runs on FileExecutor; back gets (total, cache, short-video cache, short-video files) in
     * bytes.
     */
    public static void scanner(final CallBack back) {
        final int gen = stopCount.get();
        flag = false;
        totalLength = 0;
        FileExecutor.execute(() -> {
            long[] sizes = new long[4];
            for (int ev = EVENT_CACHE; ev <= EVENT_VIDEO_FILE && gen == stopCount.get(); ev++) {
                for (File file : listFiles(folder(ev))) {
                    if (gen != stopCount.get()) {
                        break;
                    }
                    sizes[ev - EVENT_CACHE + 1] += file.length();
                    sizes[0] += file.length();
                    EventBus.getDefault().post(new EventBusMessage<>(EventType.TIKTOK_PROGRESS, new Pair<>(file, sizes[0])));
                }
            }
            totalLength = sizes[0];
            back.result(sizes);
        });
    }

    /**
     * Deletes every file of the category on FileExecutor; back gets the bytes freed. An unknown
     * category does nothing.
     */
    public static void clearFolder(int ev, final CallBack back) {
        if (ev < EVENT_CACHE || ev > EVENT_VIDEO_FILE) {
            return;
        }
        FileExecutor.execute(() -> {
            long freed = 0;
            for (File file : listFiles(folder(ev))) {
                long length = file.length();
                if (file.delete()) {
                    freed += length;
                }
            }
            if (back != null) {
                back.result(freed);
            }
        });
    }

    public static void stop() {
        stopCount.incrementAndGet();
        flag = true;
    }

    /**
     * The files under a folder, breadth first.
     */
    private static LinkedList<File> listFiles(File root) {
        LinkedList<File> files = new LinkedList<>();
        LinkedList<File> dirs = new LinkedList<>();
        dirs.add(root);
        while (!dirs.isEmpty()) {
            File[] children = dirs.removeFirst().listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    dirs.add(child);
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }

    public interface CallBack {
        void result(long... sizes);
    }
}
