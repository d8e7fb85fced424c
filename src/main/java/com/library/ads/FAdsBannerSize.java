package com.library.ads;

/**
 * Banner size in dp; 0 means full width or wrapped height.
 */
public class FAdsBannerSize {

    private final int width;
    private final int height;

    public FAdsBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
