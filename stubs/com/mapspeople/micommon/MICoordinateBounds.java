/* Stand-in for the MapsPeople micommon library (not served): a south-west/north-east box. */
package com.mapspeople.micommon;

import java.util.Objects;

public class MICoordinateBounds {
    private final MICoordinate southWest;
    private final MICoordinate northEast;

    public MICoordinateBounds(MICoordinate southWest, MICoordinate northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public MICoordinate getSouthWest() { return southWest; }

    public MICoordinate getNorthEast() { return northEast; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MICoordinateBounds)) return false;
        MICoordinateBounds b = (MICoordinateBounds) o;
        return Objects.equals(southWest, b.southWest) && Objects.equals(northEast, b.northEast);
    }

    @Override
    public int hashCode() { return Objects.hash(southWest, northEast); }
}
