package com.quadarix.core;

/** A point of the projected world that WorldProjection maps onto. */
class WorldPoint {
    final double x;
    final double y;

    WorldPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
