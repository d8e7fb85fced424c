/*
 * Classifies a path by the lowercase text after its last dot, looked up in fixed sets of image,
 * video and audio extensions, and turns the result into a Chinese label or the uppercase
 * extension. All methods go through the private extension helper, which returns an empty string
 * for null, for no dot, or for a dot that sits only in a directory name.
 */
package com.welnoro.loveclean.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells a file's kind from its name's extension.
 */
public class MediaFileUtil {

    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "wbmp", "heic", "heif"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "avi", "mov", "ts", "flv", "wmv"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "aac", "amr", "wav", "ogg", "flac", "silk", "slk"));

    private MediaFileUtil() {
        throw new IllegalStateException("Utility class: " + MediaFileUtil.class.getName());
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // For example "/a.b/c" has its last dot before the last slash and so has no extension,
        // while "/x/Photo.JPG" gives "jpg". A trailing dot gives an empty string.
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(extension(path));
    }

    /**
     * 图片, 视频 or 音频 for those kinds, else the extension in capitals, or 文件 without one.
     */
    public static String getFileTypeStr(String path) {
        if (isImageFileType(path)) {
            return "图片";
        }
        if (isVideoFileType(path)) {
            return "视频";
        }
        if (AUDIO.contains(extension(path))) {
            return "音频";
        }
        String extension = extension(path);
        // For example "notes.txt" gives "TXT" and "README" gives 文件.
        return extension.isEmpty() ? "文件" : extension.toUpperCase(Locale.ROOT);
    }
}
