package com.library.ads;

/**
 * Native ad sizes in dp; 0 means full width or wrapped height.
 */
public enum FAdsNativeSize {
    WRAP_CONTENT(0, 0),
    NATIVE_375x126(375, 126),
    NATIVE_375x255(375, 255);

    private final int width;
    private final int height;

    FAdsNativeSize(int width, int height) {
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
