/*
 * Scans external storage for removable files and deletes them on request. scanner resets the
 * shared static state, then hands a walk of the storage root to FileExecutor. Loose files are
 * sorted by handleFile into empty, log and apk lists, while getFolder recurses and gathers each
 * Android/data child's cache folder into cacheList. Every hit adds to totalLength and posts a
 * progress event, and when the walk ends four summary models go to the CallBack. clearFolder(int,
 * CallBack) deletes one of those lists afterwards, while stop() sets flag and empties everything.
 */
package com.welnoro.loveclean.utils.file;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.core.util.Pair;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.RubbishFileModel;
import com.welnoro.loveclean.model.RubbishUiModel;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FileRubbish {
    /**
     * Scan results shared across calls. Lists are filled under the FileRubbish.class lock;
     * cacheList keys are directory names under Android/data, and each value holds the files found
     * under that directory's cache folder.
     */
    private static HashMap<String,List<File>> cacheList=new HashMap<>();
    private static ArrayList<File> nullList=new ArrayList<>();
    private static ArrayList<File> logList=new ArrayList<>();
    private static ArrayList<File> apkList=new ArrayList<>();
    //缓存长度
    private static long totalLength = 0;

    //缓存扫表
    public static final int EVENT_CACHE = 3001;
    //空文件
    public static final int EVENT_NULL = 3002;
    //缓存日志
    public static final int EVENT_LOG = 3003;
    //安装包
    public static final int EVENT_APK = 3004;

    //停止扫描
    public static volatile boolean  flag = false;

    /**
     * Captured once at class load. handleFile and getFolder build an exact path comparison and a
     * regular expression from it.
     */
    private static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 清除文件夹
     * @param ev
     * @param back
     */
    public static void clearFolder(int ev, final CallBack back){
        // Any value other than the four EVENT_ constants does nothing and never invokes the
        // callback.
        switch (ev){
            case FileRubbish.EVENT_CACHE:
                clearFolder(cacheList,back);
                break;
            case FileRubbish.EVENT_NULL:
                clearFolder(nullList,back);
                break;
            case FileRubbish.EVENT_LOG:
                clearFolder(logList,back);
                break;
            case FileRubbish.EVENT_APK:
                clearFolder(apkList,back);
                break;
            default:
                break;
        }
    }

    /**
     * 清除文件夹
     * @param hashMap hashMap
     * @param back 回调
     */
    private static void clearFolder(final HashMap<String, List<File>> hashMap, final CallBack back ){
        // Deletion runs inside FileExecutor, and the callback fires from there with an empty list
        // once every listed file has been passed to the recursive clearFolder.
        FileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (hashMap != null &&  hashMap.size() > 0){
                    //迭代器
                    for (Map.Entry<String, List<File>> entry : hashMap.entrySet()) {
                        String key = entry.getKey();
                        // The cast holds for values stored by getFolder, because traverseFolder1
                        // always builds an ArrayList.
                        ArrayList<File> list = (ArrayList<File>) entry.getValue();

                        for (int i = 0;i < list.size();i++){
                            // The current time is used as the cutoff, so every file inside a
                            // directory that was modified before this instant is deleted.
                            FileRubbish.clearFolder(new File(list.get(i).getAbsolutePath()),System.currentTimeMillis());
                        }
                    }
                }
                if (back != null){
                    back.result(new ArrayList<RubbishUiModel>());
                }
            }
        });
    }

    /**
     * 清除文件夹
     * @param arrayList arrayList
     * @param back 回调
     */
    private static void clearFolder(final ArrayList<File> arrayList, final CallBack back){
        FileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (arrayList != null &&  arrayList.size() > 0){
                    for (int i = 0;i < arrayList.size();i++){
                        FileRubbish.clearFolder(new File(arrayList.get(i).getAbsolutePath()),System.currentTimeMillis());
                    }
                }
                if (back != null){
                    back.result(new ArrayList<RubbishUiModel>());
                }
            }
        });
    }

    /**
     * 清除文件夹，以及下面的文件
     *
     * @param file 要删除的文件夹
     */
    public static void clearFolder(File file,long day) {
        // The cutoff applies only to files found inside a directory: those modified before day are
        // deleted and subdirectories are recursed. The directory itself is then deleted, which
        // File.delete only manages once it is empty. A path that is itself a file is deleted
        // without checking day.
        if (null == file || !file.exists()) {
            return;
        }
        // Grants owner write permission before deleting; the boolean result is ignored.
        file.setWritable(true);
        if (file.isDirectory()) {// 处理目录
            File files[] = file.listFiles();
            // listFiles returns null for an unreadable directory. Treating that as empty still
            // lets the delete of the directory itself be attempted.
            if (files == null) {
                files = new File[0];
            }
            for (File sonFile : files) {// 递归
                if (sonFile.isDirectory()) {
                    clearFolder(sonFile,day);
                } else if (sonFile.isFile() && sonFile.lastModified() < day) {
                    sonFile.delete();
                }
            }
            file.delete();
        } else {// 如果是文件，删除
            file.delete();
        }
    }

    /**
     * Uses the same class lock as handleFile, so it cannot interleave with a classification in
     * progress. Once flag is set, later handleFile, getFolder and sendEvent calls return early.
     */
    public static synchronized void stop(){
        try {
            flag = true;
            totalLength = 0;
            cacheList.clear();
            nullList.clear();
            logList.clear();
            apkList.clear();
            FileExecutor.removeAll();
        }  catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *
     * 遍历文件夹 //广度优先
     * @param srcPath filePath
     */
    public static List<File> traverseFolder1(String srcPath) {
        // Breadth-first walk that uses list as a FIFO queue. Top-level files are collected first,
        // then each queued directory is expanded in turn. Every file found grows the shared
        // totalLength and posts a progress event. A missing srcPath yields an empty list, and
        // directories whose listing is null are skipped.
        List<File> fileList = new ArrayList<>();
        File file = new File(srcPath);
        //存在
        if (file.exists()) {
            LinkedList<File> list = new LinkedList<>();
            //遍历
            File[] files = file.listFiles();
            if (files == null) {
                files = new File[0];
            }
            for (File file2 : files) {
                //文件夹
                if (file2.isDirectory()) {
                    list.add(file2);
                } else {
                    fileList.add(file2);
                    //长度
                    totalLength += file2.length();
                    sendEvent(file2,totalLength);
                }
            }
            File temp_file;
            while (!list.isEmpty()) {
                temp_file = list.removeFirst();
                files = temp_file.listFiles();
                if (files == null) {
                    continue;
                }
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        list.add(file2);
                    } else {
                        fileList.add(file2);
                        //长度
                        totalLength += file2.length();
                        sendEvent(file2,totalLength);
                    }
                }
            }
        }
        return fileList;
    }

    /**
     *
     * @param context 上下文
     * @param back 回调
     */
    public static void scanner(final Context context, final CallBack back){
        // Resets under the class lock so results from an earlier scan are gone before new work
        // starts. Setting flag back to false re-enables classification and events.
        synchronized (FileRubbish.class) {
            flag = false;
            totalLength = 0;
            cacheList.clear();
            nullList.clear();
            logList.clear();
            apkList.clear();
        }

        final File folder = Environment.getExternalStorageDirectory();
        // 文件夹存在
        if (folder != null && folder.exists()){
            //当前文件夹下所有的文件和文件夹
            final File[] rootFiles = folder.listFiles();
            //存储卡目录为空
            if(rootFiles == null || rootFiles.length == 0){
                // When the storage root is unreadable or empty, the callback fires at once on the
                // caller's thread with an empty list, instead of from FileExecutor.
                stop();
                back.result(new ArrayList<RubbishUiModel>());
                return;
            }

            if (rootFiles != null && rootFiles.length > 0){
                FileExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for(int i=0; i < rootFiles.length; i++){
                            //文件
                            if(rootFiles[i].isFile()){
                                FileRubbish.getFile(rootFiles[i]);
                            }else if(rootFiles[i].isDirectory()){//文件夹
                                // Directories picked out by unFolder are never scanned, whether at
                                // the root or deeper down.
                                if (unFolder(rootFiles[i])){
                                    continue;
                                }
                                FileRubbish.getFolder(rootFiles[i]);
                            }
                        }
                        // Raising flag before the summary is built stops late handleFile and
                        // sendEvent work from changing the lists that are read below.
                        flag = true;

                        ArrayList<RubbishUiModel> list = new ArrayList<>();

                        RubbishUiModel cacheModel;
                        RubbishUiModel nullModel;
                        RubbishUiModel logModel;
                        RubbishUiModel apkModel;
                        // Reads the summaries under the class lock so a concurrent stop() cannot
                        // clear a list partway through a read.
                        synchronized (FileRubbish.class) {
                            cacheModel = getCacheLength(context, "缓存垃圾",cacheList);
                            nullModel = getLength(context,"空白文件",nullList);
                            logModel = getLength(context,"系统日志",logList);
                            apkModel = getLength(context,"无用安装包",apkList);
                        }

                        // The callback always receives exactly four entries, in the order cache,
                        // empty, log, apk.
                        list.add(cacheModel);
                        list.add(nullModel);
                        list.add(logModel);
                        list.add(apkModel);

                        back.result(list);
                    }
                });
            }
        }else {
            // With no external storage folder, the result is the same immediate empty list as in
            // the empty-root case.
            stop();
            back.result(new ArrayList<RubbishUiModel>());
        }
    }

    public interface CallBack{
        void result(ArrayList<RubbishUiModel> list);
    }

    /**
     * Builds the cache summary. Each key is looked up as an installed package to get its icon and
     * label, and the byte lengths of its files are summed into a child row. Files are added to
     * fileList before the lookup, so a key that is not an installed package makes getPackageInfo
     * throw. That key's files then stay in fileList but add nothing to the size or children.
     */
    private static RubbishUiModel getCacheLength(Context context, String title, HashMap<String, List<File>> hashMap){
        RubbishUiModel rubbishModel = new RubbishUiModel();
        rubbishModel.setText(title);
        rubbishModel.setStatus(true);
        rubbishModel.setType(1);

        // An empty map yields a summary with only the title, status and type set.
        if ((hashMap == null) || (hashMap.size() == 0)){
            return rubbishModel;
        }

        ArrayList<File> fileList = new ArrayList<>();
        fileList.clear();
        long totalLength = 0;
        ArrayList<RubbishFileModel> childList = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();
        //迭代器
        for (Map.Entry<String, List<File>> entry : hashMap.entrySet()) {
            try {
                fileList.addAll(entry.getValue());
                String key = entry.getKey();
                PackageInfo packageInfo = packageManager.getPackageInfo(key, 0);
                if (packageInfo != null) {
                    RubbishFileModel cacheModel = new RubbishFileModel();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                    String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();

                    cacheModel.setIcon(icon);
                    cacheModel.setName(name);
                    cacheModel.setStatus(true);
                    ArrayList<File> list = (ArrayList<File>) entry.getValue();

                    if (list != null && list.size() > 0){
                        long length = 0;
                        for (int i = 0;i < list.size();i++){
                            length += list.get(i).length();
                        }
                        totalLength += length;

                        //单个长度
                        cacheModel.setSize(length);
                    }
                    // Only child rows with a positive size are kept.
                    if (cacheModel.getSize() > 0){
                        childList.add(cacheModel);
                    }
                }
            } catch (Exception e) {

            }
        }
        // The summed byte total is passed to setMb, e.g. packages with 300 and 200 bytes give 500;
        // a total of 0 passes 0.
        if (totalLength > 0){
            rubbishModel.setMb(totalLength);
        }else {
            rubbishModel.setMb(0);
        }

        rubbishModel.setFileList(fileList);
        rubbishModel.setList(childList);
        return rubbishModel;
    }

    /**
     * Summary for a flat list, with one child row per entry holding its name and byte length. The
     * icon is the folder icon for directories, the apk icon for names ending in ".apk", and the
     * generic file icon otherwise.
     */
    private static RubbishUiModel getLength(Context context, String title, ArrayList<File> list){
        RubbishUiModel rubbishModel = new RubbishUiModel();
        rubbishModel.setText(title);
        rubbishModel.setStatus(false);
        rubbishModel.setType(1);

        if ((list == null) || (list.size() == 0)){
            return rubbishModel;
        }

        ArrayList<RubbishFileModel> childList = new ArrayList<>();
        long totalLength = 0;
        for (int i = 0; i < list.size(); i++) {
            RubbishFileModel cacheModel = new RubbishFileModel();
            //名字
            cacheModel.setName(list.get(i).getName());
            //单个长度
            long length = list.get(i).length();
            totalLength += length;
            cacheModel.setSize(length);
            cacheModel.setStatus(true);
            cacheModel.setIcon(list.get(i).isDirectory()?context.getResources().getDrawable(R.drawable.ic_folder):(list.get(i).getName().endsWith(".apk")?context.getResources().getDrawable(R.drawable.ic_apk):context.getResources().getDrawable(R.drawable.ic_file)));

            childList.add(cacheModel);
        }

        if (totalLength > 0){
            rubbishModel.setMb(totalLength);
        }else {
            rubbishModel.setMb(0);
        }

        rubbishModel.setFileList(list);
        rubbishModel.setList(childList);
        return rubbishModel;
    }

    private static void getFile(File file){
        //安卓文件
        if(file == null || !file.isFile() ){
            return;
        }
        handleFile(file);
    }

    /**
     * The first matching rule wins. A 0-byte file, or one whose last-modified time is further
     * ahead of now than the fixed threshold, goes to nullList. Otherwise a thumbnail-cache path, a
     * ".log" ending or a name containing "log.txt" goes to logList, and then ".apk" endings go to
     * apkList. An empty "a.log" is therefore listed as empty, not as a log. An unmatched file
     * still posts a progress event, with totalLength unchanged.
     */
    private static synchronized void handleFile(File file) {
        if (flag){
            return;
        }
        String filePath = file.getAbsolutePath();
        long lastModif = file.lastModified();//获取到文件最后修改的时间
        long nowTime = System.currentTimeMillis();//当前时间
        //空文件
        if(file.length() == 0 || (lastModif - nowTime) > 1471228928L){//判断是否是空文件
            nullList.add(file);
            //长度
            totalLength += file.length();
            sendEvent(file,totalLength);
        }else if(filePath.matches(rootPath + "/DCIM/.thumbnails(.*?)") || filePath.endsWith(".log") || filePath.contains("log.txt")) {//判断是否是日志文件
            logList.add(file);
            //长度
            totalLength += file.length();
            sendEvent(file,totalLength);
        }else if(filePath.endsWith(".apk")){//判断是否是安装包
            apkList.add(file);
            //长度
            totalLength += file.length();
            sendEvent(file,totalLength);
        } else {
            //长度
            sendEvent(file,totalLength);
        }
    }

    /**
     * Depth-first recursion over a directory. Files go through getFile, subdirectories not
     * rejected by unFolder are recursed, and an empty or unreadable directory is itself added to
     * nullList. flag is checked on entry, so a stop() halts the descent at the next directory.
     */
    private  static void getFolder(File folder) {
        if (flag){
            return;
        }
        //安卓文件
        if (folder == null || !folder.isDirectory()) {
            return;
        }

        String folderPath = folder.getAbsolutePath();

        // Android/data is not recursed normally: for each child, only its cache subfolder is
        // walked. That list, which is empty when no cache folder exists, is stored under the
        // child's name and replaces any earlier entry.
        if(folderPath.equalsIgnoreCase(rootPath + "/Android/data")){//判断是否是android/data目录

            File[] filesInfo = folder.listFiles();
            if(filesInfo != null && filesInfo.length > 0){
                for (File temp : filesInfo) {
                    List<File> cache = traverseFolder1(folderPath+ "/" + temp.getName() + "/cache");
                    synchronized (FileRubbish.class) {
                        cacheList.put(temp.getName(),cache);
                    }

                }
            }else {//androiddata目录为空
                synchronized (FileRubbish.class) {
                    // flag is re-checked inside the lock because stop() may have run after the
                    // check at the top of the method.
                    if (flag){
                        return;
                    }
                    nullList.add(folder);
                    //长度
                    totalLength += folder.length();
                    sendEvent(folder,totalLength);
                }
            }
            return;
        }
        //分析文件
        File[] files = folder.listFiles();
        if(files != null && files.length > 0){
            for(int j=0; j < files.length; j++){
                if (files[j].isFile()){
                    getFile(files[j]);
                } else if (files[j].isDirectory()){
                    if (unFolder(files[j])){
                        continue;
                    }
                    getFolder(files[j]);
                }
            }
        }else {//空目录
            synchronized (FileRubbish.class) {
                // Same re-check as above, because the recursion may have taken long enough for
                // stop() to run.
                if (flag){
                    return;
                }
                nullList.add(folder);
                //长度
                totalLength += folder.length();
                sendEvent(folder,totalLength);
            }
        }
    }

    //腾讯文件
    private static boolean unFolder(File file ){
        // Compares only the entry's own name, not its path. The first literal is matched ignoring
        // case, the others case-sensitively, and the prefix test also covers any name that begins
        // with that package prefix.
        String name = file.getName();
        return name.equalsIgnoreCase("Tencent") || name.equals("com.tencent.mm") || name.equals("com.tencent.mobileqq") || file.getName().startsWith("com.tencent");
    }

    /**
     * 发送事件
     */
    public static void sendEvent(File file,long totalLength) {
        // After flag is set, whether because the scan finished or was stopped, no more progress is
        // posted. Otherwise each event on the default EventBus carries the file just seen and the
        // running byte total.
        if (flag){
            return;
        }
        EventBus.getDefault().post(new EventBusMessage<File,Long>(EventType.PROGRESS, new Pair<File,Long>(file,totalLength)));
    }
}
