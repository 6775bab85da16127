/*
 * Holds a fixed latitude/longitude rectangle given by two corners. It offers a containment test, a
 * centre, an area and a conversion to the coordinate bounds type of the shared map library.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;
import com.quadarix.core.models.MPLatLng;

/** A rectangle of the map, from its south-west to its north-east corner. */
public class MPMapExtend {
    private final MPLatLng southWest;
    private final MPLatLng northEast;

    public MPMapExtend(@NonNull MPLatLng southWest, @NonNull MPLatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    @NonNull
    public MPLatLng getSouthWest() { return southWest; }

    @NonNull
    public MPLatLng getNorthEast() { return northEast; }

    /** The area in square degrees; 0 for a point. */
    double area() {
        // Absolute differences keep the result non-negative even when the corners are swapped. For
        // example, corners (0,0) and (2,3) give 2 × 3 = 6.
        return Math.abs(northEast.getLat() - southWest.getLat()) * Math.abs(northEast.getLng() - southWest.getLng());
    }

    boolean contains(@NonNull MPLatLng p) {
        // Edges are inclusive and each axis is compared on its own, so a point can be inside only
        // when southWest is numerically below northEast on both axes.
        return p.getLat() >= southWest.getLat() && p.getLat() <= northEast.getLat()
                && p.getLng() >= southWest.getLng() && p.getLng() <= northEast.getLng();
    }

    @NonNull
    MPLatLng getCenter() {
        // Takes the midpoint of each axis. For example, corners (0,0) and (2,4) give (1,2).
        return new MPLatLng((southWest.getLat() + northEast.getLat()) / 2, (southWest.getLng() + northEast.getLng()) / 2);
    }

    @NonNull
    MICoordinateBounds toBounds() {
        // Both corners are passed latitude first, the same order MPLatLng uses.
        return new MICoordinateBounds(new MICoordinate(southWest.getLat(), southWest.getLng()),
                new MICoordinate(northEast.getLat(), northEast.getLng()));
    }
}
