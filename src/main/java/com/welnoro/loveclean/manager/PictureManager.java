/*
 * Finds image files under four fixed folders of external storage (the DCIM thumbnail cache,
 * Android/data and two screenshot folders), keeping one list per folder and their combined byte
 * size. executeScan zeroes the total and queues scanCachePicture on FileExecutor. That task walks
 * each folder with scanDirNoRecursion, whose callback onScannedFile adds each file's length and
 * posts a progress event; a done event follows the last folder. The lists and the total live in
 * the single shared instance from getInstance, so readers see whatever the latest scan left.
 */
package com.welnoro.loveclean.manager;

import android.os.Environment;
import android.util.Log;

import androidx.core.util.Pair;

import com.welnoro.loveclean.utils.MediaFileUtil;
import com.android.kingclean.common.utils.action.Action1;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileExecutor;

import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片管理器
 */

public class PictureManager {

    /**
     * Null until the first scan assigns it. Each scan replaces this list and the three below
     * rather than appending to them.
     */
    private LinkedList<File> thumbnailPics;
    private LinkedList<File> dataPics;
    private LinkedList<File> dcimScreens;
    private LinkedList<File> picturesScreens;
    /**
     * Running byte sum over all four folders. Example: images of 100 and 250 bytes raise it to
     * 100, then 350, and the done event carries 350.
     */
    private long totalSize;


    /**
     * Holder idiom: the instance is built when InnerHolder is first loaded, which happens on the
     * first call here.
     */
    public static PictureManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public LinkedList<File> getThumbnailPics() {
        return thumbnailPics;
    }

    public LinkedList<File> getDataPics() {
        return dataPics;
    }

    public LinkedList<File> getDcimScreens() {
        return dcimScreens;
    }

    public LinkedList<File> getPicturesScreens() {
        return picturesScreens;
    }

    private PictureManager() {
    }

    /**
     * The scan runs as a FileExecutor task. totalSize is reset here on the calling thread, before
     * the task is queued.
     */
    public void executeScan() {
        resetStatus();
        FileExecutor.execute(PictureManager.this::scanCachePicture);
    }


    private void resetStatus() {
        totalSize = 0;
    }

    /**
     * Hands off to FileExecutor.removeAll; the lists and total already collected are left as they
     * are.
     */
    public void remove() {
        FileExecutor.removeAll();
    }

    /**
     * Folders are scanned one after another in this order, so the lists fill in sequence and
     * progress events arrive grouped by folder.
     */
    private void scanCachePicture() {
        //缓存的缩略图所在位置
        String strThumbnailPicturePath = MessageFormat.format("{0}/DCIM/.thumbnails", Environment.getExternalStorageDirectory());
        //APP安装后，除了自己生成的数据外其他数据的目录
        String strAppDataPath = MessageFormat.format("{0}/Android/data/", Environment.getExternalStorageDirectory());
        //截屏所在目录
        String strDcimScreensPath = MessageFormat.format("{0}/DCIM/Screenshots", Environment.getExternalStorageDirectory());
        //另一个截屏所在目录
        String strPictureScreensPath = MessageFormat.format("{0}/Pictures/Screenshots", Environment.getExternalStorageDirectory());

        thumbnailPics = scanDirNoRecursion(strThumbnailPicturePath, this::onScannedFile);
        dataPics = scanDirNoRecursion(strAppDataPath, this::onScannedFile);
        dcimScreens = scanDirNoRecursion(strDcimScreensPath, this::onScannedFile);
        picturesScreens = scanDirNoRecursion(strPictureScreensPath, this::onScannedFile);
        //图片扫描完成
        EventBus.getDefault().post(new EventBusMessage<>(EventType.PICTURE_SCANNED_DONE, new Pair<>(totalSize, "")));
    }

    /**
     * Runs for every matched image during the walk; the event carries the running total, not this
     * file's size.
     */
    private void onScannedFile(File file) {
        totalSize += file.length();
        //实时扫出来更新tab大小
        EventBus.getDefault().post(new EventBusMessage<>(EventType.PICTURE_SCANNED_ACTION, new Pair<>(totalSize, "")));
    }

    /**
     * 扫描图片
     */
    public static LinkedList<File> scanDirNoRecursion(String dir, Action1<File> callBack) {
        // dirs works as a FIFO queue (removeFirst, add at the end), so the walk is breadth-first
        // and needs no recursion however deep the tree.
        LinkedList<File> dirs = new LinkedList<>();
        LinkedList<File> files = new LinkedList<>();

        File parentDir = new File(dir);
        // listFiles returns null when the path is missing, is not a directory or can't be read, so
        // an absent folder just yields an empty list.
        File[] currentFiles = parentDir.listFiles();
        if (null != currentFiles) {
            for (File tmp : currentFiles) {
                if (tmp.isDirectory()) {
                    dirs.add(tmp);
                } else if (MediaFileUtil.isImageFileType(tmp.getAbsolutePath())) {

                    files.add(tmp);
                    if (null != callBack) {
                        Log.d("hzh", "file 1: " + tmp.getAbsolutePath());
                        callBack.invoke(tmp);
                    }
                }
            }
        }
        while (!dirs.isEmpty()) {
            File tmpDir = dirs.removeFirst();
            if (tmpDir.isDirectory()) {
                File[] tmpArr = tmpDir.listFiles();
                if (null == tmpArr) {
                    continue;
                }
                for (File tmp : tmpArr) {
                    if (tmp.isDirectory()) {
                        dirs.add(tmp);
                    } else if (MediaFileUtil.isImageFileType(tmp.getAbsolutePath())) {
                        files.add(tmp);
                        if (null != callBack) {
                            Log.d("hzh", "file 2: " + tmp.getAbsolutePath());
                            callBack.invoke(tmp);
                        }
                    }
                }
            } else {
                // Only directories are ever queued, so this branch runs only when a queued entry
                // is no longer a directory by the time it is taken off.
                if (MediaFileUtil.isImageFileType(tmpDir.getAbsolutePath())) {
                    files.add(tmpDir);
                    if (null != callBack) {
                        Log.d("hzh", "file 3: " + tmpDir.getAbsolutePath());
                        callBack.invoke(tmpDir);
                    }
                }
            }
        }
        // Top-level images come first, then each deeper level in turn; the callback has already
        // seen every one of them.
        return files;
    }

    private static final class InnerHolder {
        private static final PictureManager INSTANCE = new PictureManager();
    }


}
