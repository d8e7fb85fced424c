/*
 * File helpers for scanning, measuring, deleting and copying files on storage. scanDirNoRecursion
 * walks a directory tree breadth first without recursion and reports the size of each non-empty
 * file it finds through an optional callback. getFileListSize and deleteFiles work on such file
 * lists, and deleteFiles reports each freed size through the same kind of callback. The class has
 * only static members and cannot be instantiated.
 */
package com.welnoro.loveclean.utils;

import androidx.annotation.Nullable;

import com.android.kingclean.common.utils.action.Action1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImHelper {

    public final static String FILE_COPY_PATH = "/Android/data/com.tencent.mm/MicroMsg/favorite/";
    public final static String IMAGE_COPY_PATH = "/DCIM/loveclean/";

    private ImHelper(){
        // Throwing here also blocks creating an instance through reflection.
        throw new IllegalStateException("Utility class: " + ImHelper.class.getName());
    }

    public static long getFileListSize(List<File> list) {
        long totalSize = 0;
        for(File file : list) {
            // A file that no longer exists has length 0, so it adds nothing to the total.
            totalSize += file.length();
        }
        return totalSize;
    }

    public static List<String> getFilesAllName(String path){
        File file=new File(path);
        File[] files=file.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; the result is
        // then an empty list that cannot be changed.
        if (files == null){
            return Collections.emptyList();
        }
        List<String> s = new ArrayList<>();
        for(File f : files){
            if(f.isDirectory()){//检查此路径名的文件是否是一个目录(文件夹)
                s.add(f.getName());//文件夹名
            }
        }
        return s;
    }

    public static LinkedList<File> scanDirNoRecursion(String path, @Nullable Action1<Long> action1) {
        // dirLink works as a first-in, first-out queue, so directories are visited level by level;
        // fileLink keeps the files in the order they were found.
        LinkedList<File> dirLink = new LinkedList<>();
        LinkedList<File> fileLink = new LinkedList<>();

        File file=new File(path);
        File[] files=file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    dirLink.add(f);
                } else {
                    // Zero-length files are neither collected nor reported.
                    if (f.length() != 0){
                        fileLink.add(f);
                        // The callback gets each file's size as it is found, so sizes 10 and then
                        // 20 produce calls with 10 and then 20, and a caller can keep a running
                        // total.
                        if(action1 != null) {
                            action1.invoke(f.length());
                        }
                    }
                }
            }
        }

        while (!dirLink.isEmpty()) {
            File currFile = dirLink.removeFirst();
            // An entry queued as a directory may no longer be one when it is taken from the queue;
            // it is then handled as a file.
            if (currFile.isDirectory()) {
                File[] currFiles = currFile.listFiles();
                if (currFiles != null) {
                    for (File f : currFiles) {
                        if (f.isDirectory()) {
                            dirLink.add(f);
                        } else {
                            if (f.length() != 0) {
                                fileLink.add(f);
                                if(action1 != null) {
                                    action1.invoke(f.length());
                                }
                            }
                        }
                    }
                }
            } else {
                if (currFile.length() != 0) {
                    fileLink.add(currFile);
                    if(action1 != null) {
                        action1.invoke(currFile.length());
                    }
                }
            }
        }
        return fileLink;
    }

    public static void deleteFiles(List<File> fileList, @Nullable Action1<Long> action1) {
        for (File file  : fileList) {
            // Missing files are skipped and not reported.
            if (file.exists()) {
                // the size has to be read before the file is gone
                long length = file.length();
                // The callback runs only when delete succeeds, so the reported sizes add up to the
                // bytes actually removed.
                if (file.delete() && action1 != null) {
                    action1.invoke(length);
                }
            }
        }
    }

    public static void copyFileUsingFileChannels(File source, File dest) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            // FileOutputStream truncates dest, so the copy replaces any earlier content.
            outputChannel = new FileOutputStream(dest).getChannel();
            // Transfers the source's full size into dest, starting at position 0.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            // Failures are only logged, and the caller gets no signal that the copy did not
            // finish.
            e.printStackTrace();
        } finally {
            // Each channel is closed in its own try, so a failure closing one still lets the other
            // close; if opening dest fails, the input channel is still closed.
            if(inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
