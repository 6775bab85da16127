package com.quadarix.core;

/** Where a marker icon is anchored relative to its point. */
public enum MPAlign {
    CENTER,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
