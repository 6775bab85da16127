/*
 * Sorts a tile size in pixels into SMALL, MEDIUM or LARGE. The bounds are given in dp and
 * converted once by ViewUtilsKt.dpToPx when the enum loads. SMALL is open below and LARGE is open
 * above.
 */
package com.torsano.size;

import kotlin.ranges.IntRange;


import app.inject.ViewUtilsKt;

public enum SizeClass {
    SMALL(new IntRange(Integer.MIN_VALUE, ViewUtilsKt.dpToPx(299))),
    MEDIUM(new IntRange(ViewUtilsKt.dpToPx(300), ViewUtilsKt.dpToPx(399))),
    LARGE(new IntRange(ViewUtilsKt.dpToPx(400), Integer.MAX_VALUE));
    
    public final IntRange sizeRange;

    SizeClass(IntRange intRange) {
        sizeRange = intRange;
    }

    /**
     * The size class whose range holds the given tile size in pixels.
     */
    public static SizeClass getFromTileSize(int tileSize) {
        // Scans the constants in declaration order and returns the first range that holds the
        // size.
        for (SizeClass sizeClass : values()) {
            if (sizeClass.sizeRange.contains(tileSize)) {
                return sizeClass;
            }
        }
        // Reached only for sizes between ranges. If dpToPx doubled, SMALL would end at 598 and
        // MEDIUM would start at 600, so 599 would fall through to MEDIUM.
        return MEDIUM;
    }
}
