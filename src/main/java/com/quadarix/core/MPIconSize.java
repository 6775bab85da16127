package com.quadarix.core;

/** The size of a location icon in pixels. */
public class MPIconSize {
    private final int width;
    private final int height;

    public MPIconSize(int width, int height) {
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
