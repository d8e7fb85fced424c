package com.welnoro.loveclean.model;

import java.io.File;
import java.util.List;

/**
 * One junk category of a scan: its title, size in bytes, the files found and a row per file or
 * package.
 */
public class RubbishUiModel {

    private String text;
    private boolean status;
    private int type;
    private long mb;
    private List<File> fileList;
    private List<RubbishFileModel> list;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Size in bytes, despite the name.
     */
    public long getMb() {
        return mb;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public List<RubbishFileModel> getList() {
        return list;
    }

    public void setList(List<RubbishFileModel> list) {
        this.list = list;
    }
}
