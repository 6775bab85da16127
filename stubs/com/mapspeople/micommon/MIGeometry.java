/* Stand-in for the MapsPeople micommon library (not served): a point with its bounding box. */
package com.mapspeople.micommon;

import java.util.Objects;

public class MIGeometry {
    private final MICoordinate position;
    private final MICoordinateBounds bounds;

    public MIGeometry(MICoordinate position, MICoordinateBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    public MICoordinate getPosition() { return position; }

    public MICoordinateBounds getBounds() { return bounds; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MIGeometry)) return false;
        MIGeometry g = (MIGeometry) o;
        return Objects.equals(position, g.position) && Objects.equals(bounds, g.bounds);
    }

    @Override
    public int hashCode() { return Objects.hash(position, bounds); }
}
