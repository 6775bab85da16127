package com.quadarix.core;

/** The floors a filter covers, from min to max. */
class FloorRange {
    final float min;
    final float max;

    FloorRange(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
