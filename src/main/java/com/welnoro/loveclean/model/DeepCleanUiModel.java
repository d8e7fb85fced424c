package com.welnoro.loveclean.model;

/**
 * One category row of an IM scan: the path of a sample file, the category label and its size in
 * bytes.
 */
public class DeepCleanUiModel {

    private final String imagePath;
    private final String type;
    private final long size;

    public DeepCleanUiModel(String imagePath, String type, long size) {
        this.imagePath = imagePath;
        this.type = type;
        this.size = size;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }
}
