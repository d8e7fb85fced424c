package com.welnoro.loveclean.model;

import com.zalderex.superloveclean.R;

/**
 * One file offered for cleaning: name, path, size in bytes, last-modified time, whether it is
 * selected, and the icon shown for files that have no picture of their own.
 */
public class CleanUpUiModel {

    private final String fileName;
    private final String filePath;
    private final long fileSize;
    private final long lastModified;
    private boolean selected;
    private final int defaultDrawable = R.drawable.ic_clean_file_default;

    public CleanUpUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean selected) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.selected = selected;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }
}
