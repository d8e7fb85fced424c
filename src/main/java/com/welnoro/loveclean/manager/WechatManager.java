/*
 * Scans WeChat's folders on external storage for clearable files grouped by category, and deletes
 * or copies files on request. scan queues one FileExecutor task that resets state, sums the cache
 * folder (assuredScan), then walks the account's image, video, voice and emoji folders and the
 * data folder's download folder (deepScan). Each file found adds to totalCleanSize and posts a
 * progress event, and each non-empty category posts its own done event. deleteCache depends on
 * cacheList from an earlier scan, while deleteWechatFile and copyWechatFile work only from the UI
 * models passed in.
 */
package com.welnoro.loveclean.manager;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.core.util.Pair;

import com.welnoro.loveclean.model.WechatUiModel;
import com.welnoro.loveclean.utils.ImHelper;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信垃圾管理器
 */

public class WechatManager extends ImManager {

    /**
     * Chinese labels for the emoji, image, video, voice and download categories, kept as string
     * constants.
     */
    public static final class CleanType {

        public static final String EMOJI = "表情";
        public static final String IMAGE = "图片";
        public static final String VIDEO = "视频";
        public static final String VOICE = "语音";
        public static final String DOWNLOAD = "下载";

        /**
         * Throwing, not just being private, also blocks creation through reflection.
         */
        private CleanType() {
            throw new IllegalStateException("Utility class: " + CleanType.class.getName());
        }
    }

    /**
     * Bytes found by the current scan across the cache and deep folders; deleteCache subtracts the
     * cache part it removes.
     */
    private long totalCleanSize;
    private LinkedList<File> cacheList;
    /**
     * Unlike the other lists this one starts empty, not null, and is cleared rather than replaced
     * on each scan; after deepScan it holds both the image2 files and the video files.
     */
    private List<File> image=new ArrayList<>();
    private LinkedList<File> video;
    private LinkedList<File> download;
    private LinkedList<File> voice2;
    private LinkedList<File> emoji;

    /**
     * Holder idiom. The protected constructor lets subclasses supply their own folder hooks, while
     * this class keeps one shared instance.
     */
    public static WechatManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    public long getTotalCleanSize() {
        return totalCleanSize;
    }

    public LinkedList<File> getVoice2() {
        return voice2;
    }

    public LinkedList<File> getEmoji() {
        return emoji;
    }

    public LinkedList<File> getDownload() {
        return download;
    }

    public List<File> getImage() {
        return image;
    }

    public LinkedList<File> getVideo() {
        return video;
    }

    public LinkedList<File> getCacheList() {
        return cacheList;
    }

    protected WechatManager() {

    }

    /**
     * Where the app keeps its cache, and its data folder holding the account folder, both under
     * the storage root; then which of the data folder's folders is the account's (WeChat names it
     * by a long hash), and the category folders: image, video and voice and emoji under the
     * account folder, download under the data folder.
     */
    protected String cacheDir() {
        return "/Android/data/com.tencent.mm/cache/";
    }

    protected String dataDir() {
        return "/Android/data/com.tencent.mm/MicroMsg/";
    }

    /**
     * Account folders are told apart only by a name longer than 16 characters.
     */
    protected boolean isAccountDir(String name) {
        return name.length() > 16;
    }

    protected String[] categoryDirs() {
        return new String[]{"image2", "video", "Download", "voice2", "emoji"};
    }

    //扫描微信垃圾
    public void scan(){
        // The three steps run in this order inside one task, so the reset always comes before
        // either scan adds to the totals.
        FileExecutor.execute(() -> {
            cleanScan();
            assuredScan();
            deepScan();
        });
    }



    private void cleanScan(){
        //重置状态
        totalCleanSize =0;
        image.clear();
    }

    //安全查杀
    private void assuredScan() {
        String data = Environment.getExternalStorageDirectory() + cacheDir();
        // This progress event carries the running total in both slots, whereas onScannedFile sends
        // the single file's size and then the total.
        cacheList = ImHelper.scanDirNoRecursion(data, fileSize -> {
            totalCleanSize += fileSize;
            EventBus.getDefault().post(new EventBusMessage<Long, Long>(EventType.WECHAT_ASSURED_SCANNED_FILE, new Pair<>(totalCleanSize, totalCleanSize)));
        });
    }

    /**
     * 深度查杀
     */
    private void deepScan() {
        // The final done event sends totalCleanSize minus the cache size, so it reports
        // deep-folder bytes only. Example: 30 MB of cache and 70 MB in the deep folders make the
        // total 100 MB and the event 70 MB.
        String subData = Environment.getExternalStorageDirectory() + dataDir();
        List<String> name = ImHelper.getFilesAllName(subData);
        String path = null;
        // Every qualifying name overwrites path, so the last match in the listing wins; with no
        // match path stays null and the built paths contain the text "null".
        for (String filename : name)
            if (isAccountDir(filename))
                path = filename;
        //图片
        LinkedList<File> image2 = ImHelper.scanDirNoRecursion(subData + "/" + path + "/" + categoryDirs()[0], fileSize -> WechatManager.this.onScannedFile(fileSize));
        //视频
        video = ImHelper.scanDirNoRecursion(subData + "/" + path + "/" + categoryDirs()[1], this::onScannedFile);
        image.addAll(image2);
        image.addAll(video);
        // Because image already includes the video files, this size and the image done event count
        // image and video bytes together.
        long size = ImHelper.getFileListSize(image);
        // Each category's done event is sent only for a positive size and carries the size plus
        // the first file, so get(0) never runs on an empty list.
        if (size > 0) {
            EventBus.getDefault().post(new EventBusMessage<Long, File>(
                    EventType.WECHAT_IMAGE_DONE_ACTION, new Pair<Long, File>(size, image.get(0))));
        }
        size = ImHelper.getFileListSize(video);
        //视频扫描完成
        if (size > 0) {
            EventBus.getDefault()
                    .post(new EventBusMessage<Long, File>(EventType.WECHAT_VIDEO_DONE_ACTION, new Pair<Long, File>(size, video.get(0))));
        }
        //下载
        download = ImHelper.scanDirNoRecursion(subData + "/" + categoryDirs()[2], WechatManager.this::onScannedFile);
        size = ImHelper.getFileListSize(download);
        if (size > 0)
            EventBus.getDefault().post(new EventBusMessage<Long, File>(
                    EventType.WECHAT_DOWNLOAD_DONE_ACTION, new Pair<Long, File>(size, download.get(0))));
        //语音
        voice2 = ImHelper.scanDirNoRecursion(subData + "/" + path + "/" + categoryDirs()[3], this::onScannedFile);
        size = ImHelper.getFileListSize(voice2);
        if (size > 0) {
            EventBus.getDefault().post(new EventBusMessage<Long, File>(
                    EventType.WECHAT_VOICE_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(voice2), voice2.get(0))));
        }
        //emoji表情
        emoji = ImHelper.scanDirNoRecursion(subData + "/" + path + "/" + categoryDirs()[4], WechatManager.this::onScannedFile);
        size = ImHelper.getFileListSize(emoji);
        if (size > 0) {
            EventBus.getDefault().post(new EventBusMessage<Long, File>(
                    EventType.WECHAT_EMOJI_DONE_ACTION, new Pair<Long, File>(size, emoji.get(0))));
        }
        //微信文件深扫扫描完成
        EventBus.getDefault().post(
                new EventBusMessage<>(EventType.WECHAT_DEEP_SCAN_DONE,
                        new Pair<>(totalCleanSize - ImHelper.getFileListSize(cacheList), "")));
    }


    //实时扫描的文件
    private void onScannedFile(Long fileSize) {
        // Called for each file in the deep folders and feeds the same total that the cache scan
        // updates.
        totalCleanSize += fileSize;
        EventBus.getDefault().post(new EventBusMessage<Long, Long>(EventType.WECHAT_SCANNED_FILE, new Pair<>(fileSize, totalCleanSize)));
    }


    //删除缓存
    public void deleteCache(){
        FileExecutor.execute(() -> {
            // The deletion callback is ignored. The freed size is worked out from cacheList before
            // the delete call.
            long cleanCacheSize = ImHelper.getFileListSize(cacheList);
            //删除文件
            ImHelper.deleteFiles(getCacheList(), fileSize -> {

            });
            totalCleanSize -= cleanCacheSize;
            // Needs cacheList to have been set by an earlier scan; it is null until assuredScan
            // runs.
            cacheList.clear();
            EventBus.getDefault()
                    .post(new EventBusMessage<Long, Long>(EventType.WECHAT_CLEAN_ASSURED_DONE, new Pair<Long, Long>(ImHelper.getFileListSize(cacheList), totalCleanSize)));
        });

    }

    //删除文件
    public void deleteWechatFile(List<WechatUiModel> list){
        FileExecutor.execute(() -> {
            //清理的文件数
            int cleanFileCount = 0;
            //大小
            long cleanFileSize = 0;
            // Only selected entries are touched. A file counts only if it exists and delete
            // returns true, and the size added is the model's recorded size. Example: three
            // selected with one already gone gives a count of 2.
            for (WechatUiModel wechatUiModel : list) {
                if (wechatUiModel.isSelected()) {
                    File file = new File(wechatUiModel.getFilePath());
                    if (file.exists()) {
                        boolean result = file.delete();
                        if (result) {
                            cleanFileCount++;
                            cleanFileSize += wechatUiModel.getFileSize();
                        }
                    }
                }
            }
            EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_DELETE_SELECTED_DONE, new Pair<>(cleanFileCount, cleanFileSize)));

        });

    }

    //保存文件
    public void copyWechatFile(Context context,List<WechatUiModel> list, final String copyPath) {
        FileExecutor.execute(() -> {
            // copyPath is joined straight to the storage root, and then to each file name with no
            // separator added, so it must begin and end with one.
            String saveDirPath = Environment.getExternalStorageDirectory() + copyPath;
            File saveDir = new File(saveDirPath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            int saveFileCount = 0;
            for (WechatUiModel wechatUiModel : list) {
                if (wechatUiModel.isSelected()) {
                    // Counted before the copy runs, so the total is the number of selected
                    // entries, not of confirmed copies.
                    saveFileCount++;
                    File file = new File(wechatUiModel.getFilePath());
                    ImHelper.copyFileUsingFileChannels(file, new File(saveDirPath + wechatUiModel.getFileName()));
                    // Asks the media scanner to index each copy so the media store picks it up.
                    MediaScannerConnection.scanFile(context, new String[]{saveDirPath + wechatUiModel.getFileName()}, new String[]{
                            "image/jpeg", "image/gif", "image/png", "image/x-ms-bmp", "image/vnd.wap.wbmp"}, null);
                }
            }
            EventBus.getDefault().post(new EventBusMessage<String, Integer>(EventType.WECHAT_COPY_SELECTED_DONE, new Pair<String, Integer>(saveDirPath, saveFileCount)));
        });
    }

    /**
     * Hands off to FileExecutor.removeAll; scanned lists and totals stay as they are.
     */
    public void remove() {
        FileExecutor.removeAll();
    }

    private static final class InnerHolder {
        private static final WechatManager INSTANCE = new WechatManager();
    }

}
